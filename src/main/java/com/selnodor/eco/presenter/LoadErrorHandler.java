package com.selnodor.eco.presenter;

import a.a.d.d_2;

final class LoadErrorHandler implements d_2 {
    private final ContentLoader owner;

    private LoadErrorHandler(final ContentLoader contentLoader) {
        this.owner = contentLoader;
    }

    public static d_2 create(final ContentLoader contentLoader) {
        return new LoadErrorHandler(contentLoader);
    }

    @Override
    public void a(Object arg) throws Exception {
        // Hands the error to ContentLoader for the owner; a non-Throwable argument throws
        // ClassCastException here.
        ContentLoader.handleLoadError(this.owner, (Throwable) arg);
    }
}
