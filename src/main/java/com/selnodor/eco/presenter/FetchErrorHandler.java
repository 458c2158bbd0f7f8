package com.selnodor.eco.presenter;

import a.a.d.d_2;

final class FetchErrorHandler implements d_2 {
    private final ContentLoader owner;

    private FetchErrorHandler(final ContentLoader contentLoader) {
        this.owner = contentLoader;
    }

    public static d_2 create(final ContentLoader contentLoader) {
        return new FetchErrorHandler(contentLoader);
    }

    @Override
    public void a(Object arg) throws Exception {
        // Hands the fetch error to ContentLoader; a non-Throwable argument throws
        // ClassCastException here.
        ContentLoader.handleFetchError(this.owner, (Throwable) arg);
    }
}
