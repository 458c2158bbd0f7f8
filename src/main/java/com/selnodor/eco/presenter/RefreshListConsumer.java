package com.selnodor.eco.presenter;

import a.a.d.d_2;

import java.util.List;

final class RefreshListConsumer implements d_2 {
    private final ContentLoader owner;

    private RefreshListConsumer(final ContentLoader contentLoader) {
        this.owner = contentLoader;
    }

    public static d_2 create(final ContentLoader contentLoader) {
        return new RefreshListConsumer(contentLoader);
    }

    @Override
    public void a(Object arg) throws Exception {
        // Passes the refreshed list to ContentLoader for the owner; a non-List argument throws
        // ClassCastException here.
        ContentLoader.acceptRefreshList(this.owner, (List) arg);
    }
}
