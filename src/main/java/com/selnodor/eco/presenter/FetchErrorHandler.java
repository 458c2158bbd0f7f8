/*
 * An RxJava Consumer that casts each received value to Throwable and passes it, with its owning
 * ContentLoader, to ContentLoader.handleFetchError; any other type fails the cast.
 */
package com.selnodor.eco.presenter;

import io.reactivex.functions.Consumer;

final class FetchErrorHandler implements Consumer {
    private final ContentLoader owner;

    private FetchErrorHandler(final ContentLoader contentLoader) {
        this.owner = contentLoader;
    }

    public static Consumer create(final ContentLoader contentLoader) {
        return new FetchErrorHandler(contentLoader);
    }

    @Override
    public void accept(Object arg) throws Exception {
        ContentLoader.handleFetchError(this.owner, (Throwable) arg);
    }
}
