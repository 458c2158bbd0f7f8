package com.selnodor.eco.presenter;

import a.a.d.d_2;

import java.util.List;

final class ListLoadConsumer implements d_2 {
    private final ContentLoader owner;

    private ListLoadConsumer(final ContentLoader contentLoader) {
        this.owner = contentLoader;
    }

    public static d_2 create(final ContentLoader contentLoader) {
        return new ListLoadConsumer(contentLoader);
    }

    @Override
    public void a(Object arg) throws Exception {
        // Passes the loaded list to ContentLoader for the owner; a non-List argument throws
        // ClassCastException.
        ContentLoader.acceptLoadList(this.owner, (List) arg);
    }
}
