/*
 * An RxJava Function that casts each input to a List and returns the result of
 * ContentLoader.mapFetchList for the owning loader and that list; a non-List input fails the cast.
 */
package com.selnodor.eco.presenter;

import io.reactivex.functions.Function;

import java.util.List;

final class FetchListMapper implements Function {
    private final ContentLoader owner;

    private FetchListMapper(final ContentLoader contentLoader) {
        this.owner = contentLoader;
    }

    public static Function create(final ContentLoader contentLoader) {
        return new FetchListMapper(contentLoader);
    }

    @Override
    public Object apply(Object arg) throws Exception {
        return ContentLoader.mapFetchList(this.owner, (List) arg);
    }
}
