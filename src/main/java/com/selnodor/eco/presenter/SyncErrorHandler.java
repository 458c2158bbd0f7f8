package com.selnodor.eco.presenter;

import a.a.d.d_2;

final class SyncErrorHandler implements d_2 {
    private final ContentLoader owner;

    private SyncErrorHandler(final ContentLoader contentLoader) {
        this.owner = contentLoader;
    }

    public static d_2 create(final ContentLoader contentLoader) {
        return new SyncErrorHandler(contentLoader);
    }

    @Override
    public void a(Object arg) throws Exception {
        // Hands the sync error to ContentLoader; a non-Throwable argument throws
        // ClassCastException here.
        ContentLoader.handleSyncError(this.owner, (Throwable) arg);
    }
}
