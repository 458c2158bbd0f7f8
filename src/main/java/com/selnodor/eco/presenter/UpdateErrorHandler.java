package com.selnodor.eco.presenter;

import a.a.d.d_2;

final class UpdateErrorHandler implements d_2 {
    private final ContentLoader owner;

    private UpdateErrorHandler(final ContentLoader contentLoader) {
        this.owner = contentLoader;
    }

    public static d_2 create(final ContentLoader contentLoader) {
        return new UpdateErrorHandler(contentLoader);
    }

    @Override
    public void a(Object arg) throws Exception {
        // Hands the update error to ContentLoader; a non-Throwable argument throws
        // ClassCastException here.
        ContentLoader.handleUpdateError(this.owner, (Throwable) arg);
    }
}
