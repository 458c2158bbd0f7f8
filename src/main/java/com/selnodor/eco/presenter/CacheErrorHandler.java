package com.selnodor.eco.presenter;

import a.a.d.d_2;

final class CacheErrorHandler implements d_2 {
    private final ContentLoader owner;

    private CacheErrorHandler(final ContentLoader contentLoader) {
        this.owner = contentLoader;
    }

    public static d_2 create(final ContentLoader contentLoader) {
        return new CacheErrorHandler(contentLoader);
    }

    @Override
    public void a(Object arg) throws Exception {
        // Hands the cache error to ContentLoader; a non-Throwable argument throws
        // ClassCastException here.
        ContentLoader.handleCacheError(this.owner, (Throwable) arg);
    }
}
