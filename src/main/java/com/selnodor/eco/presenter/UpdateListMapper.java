package com.selnodor.eco.presenter;

import a.a.d.e;

import java.util.List;

final class UpdateListMapper implements e {
    private final ContentLoader owner;

    private UpdateListMapper(final ContentLoader contentLoader) {
        this.owner = contentLoader;
    }

    public static e create(final ContentLoader contentLoader) {
        return new UpdateListMapper(contentLoader);
    }

    @Override
    public Object a(Object arg) throws Exception {
        // Returns whatever ContentLoader.mapUpdateList produces; a non-List argument throws
        // ClassCastException before any mapping happens.
        return ContentLoader.mapUpdateList(this.owner, (List) arg);
    }
}
