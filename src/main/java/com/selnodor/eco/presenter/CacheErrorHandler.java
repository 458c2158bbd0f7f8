/*
 * An RxJava Consumer that casts each received value to Throwable and hands it, with its owning
 * ContentLoader, to ContentLoader.handleCacheError; any other type fails the cast.
 */
package com.selnodor.eco.presenter;

import io.reactivex.functions.Consumer;

final class CacheErrorHandler implements Consumer {
    private final ContentLoader owner;

    private CacheErrorHandler(final ContentLoader contentLoader) {
        this.owner = contentLoader;
    }

    public static Consumer create(final ContentLoader contentLoader) {
        return new CacheErrorHandler(contentLoader);
    }

    @Override
    public void accept(Object arg) throws Exception {
        ContentLoader.handleCacheError(this.owner, (Throwable) arg);
    }
}
