/*
 * An RxJava Function that casts each input to a List and returns the result of
 * ContentLoader.mapLoadList for the owning loader and that list; a non-List input fails the cast.
 */
package com.selnodor.eco.presenter;

import io.reactivex.functions.Function;

import java.util.List;

final class LoadListMapper implements Function {
    private final ContentLoader owner;

    private LoadListMapper(final ContentLoader contentLoader) {
        this.owner = contentLoader;
    }

    public static Function create(final ContentLoader contentLoader) {
        return new LoadListMapper(contentLoader);
    }

    @Override
    public Object apply(Object arg) throws Exception {
        return ContentLoader.mapLoadList(this.owner, (List) arg);
    }
}
