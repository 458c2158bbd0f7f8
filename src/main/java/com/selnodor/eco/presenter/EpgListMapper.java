package com.selnodor.eco.presenter;

import a.a.d.e;

import java.util.List;

final class EpgListMapper implements e {
    private final ContentLoader owner;

    private EpgListMapper(final ContentLoader contentLoader) {
        this.owner = contentLoader;
    }

    public static e create(final ContentLoader contentLoader) {
        return new EpgListMapper(contentLoader);
    }

    @Override
    public Object a(Object arg) throws Exception {
        // Returns whatever ContentLoader.mapEpgList produces; a non-List argument throws
        // ClassCastException before mapping.
        return ContentLoader.mapEpgList(this.owner, (List) arg);
    }
}
