package com.selnodor.eco.presenter;

import a.a.d.d_2;

final class EpgErrorHandler implements d_2 {
    private final ContentLoader owner;

    private EpgErrorHandler(final ContentLoader contentLoader) {
        this.owner = contentLoader;
    }

    public static d_2 create(final ContentLoader contentLoader) {
        return new EpgErrorHandler(contentLoader);
    }

    @Override
    public void a(Object arg) throws Exception {
        // Hands the EPG error to ContentLoader; a non-Throwable argument throws ClassCastException
        // here.
        ContentLoader.handleEpgError(this.owner, (Throwable) arg);
    }
}
