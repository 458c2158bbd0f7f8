/*
 * An RxJava Function that casts each input to a List and returns whatever ContentLoader.mapEpgList
 * gives for the owning loader and that list; a non-List input fails the cast.
 */
package com.selnodor.eco.presenter;

import io.reactivex.functions.Function;

import java.util.List;

final class EpgListMapper implements Function {
    private final ContentLoader owner;

    private EpgListMapper(final ContentLoader contentLoader) {
        this.owner = contentLoader;
    }

    public static Function create(final ContentLoader contentLoader) {
        return new EpgListMapper(contentLoader);
    }

    @Override
    public Object apply(Object arg) throws Exception {
        return ContentLoader.mapEpgList(this.owner, (List) arg);
    }
}
