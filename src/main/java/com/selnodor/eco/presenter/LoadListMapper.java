package com.selnodor.eco.presenter;

import a.a.d.e;

import java.util.List;

final class LoadListMapper implements e {
    private final ContentLoader owner;

    private LoadListMapper(final ContentLoader contentLoader) {
        this.owner = contentLoader;
    }

    public static e create(final ContentLoader contentLoader) {
        return new LoadListMapper(contentLoader);
    }

    @Override
    public Object a(Object arg) throws Exception {
        // Returns whatever ContentLoader.mapLoadList produces; a non-List argument throws
        // ClassCastException before mapping.
        return ContentLoader.mapLoadList(this.owner, (List) arg);
    }
}
