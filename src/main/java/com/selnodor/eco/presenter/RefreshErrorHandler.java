package com.selnodor.eco.presenter;

import a.a.d.d_2;

final class RefreshErrorHandler implements d_2 {
    private final ContentLoader owner;

    private RefreshErrorHandler(final ContentLoader contentLoader) {
        this.owner = contentLoader;
    }

    public static d_2 create(final ContentLoader contentLoader) {
        return new RefreshErrorHandler(contentLoader);
    }

    @Override
    public void a(Object arg) throws Exception {
        // Hands the refresh error to ContentLoader; a non-Throwable argument throws
        // ClassCastException here.
        ContentLoader.handleRefreshError(this.owner, (Throwable) arg);
    }
}
