package com.selnodor.eco.presenter;

import a.a.d.e;

import java.util.List;

final class FetchListMapper implements e {
    private final ContentLoader owner;

    private FetchListMapper(final ContentLoader contentLoader) {
        this.owner = contentLoader;
    }

    public static e create(final ContentLoader contentLoader) {
        return new FetchListMapper(contentLoader);
    }

    @Override
    public Object a(Object arg) throws Exception {
        // Returns whatever ContentLoader.mapFetchList produces; a non-List argument throws
        // ClassCastException before mapping.
        return ContentLoader.mapFetchList(this.owner, (List) arg);
    }
}
