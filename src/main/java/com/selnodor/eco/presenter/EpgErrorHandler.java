/*
 * An RxJava Consumer that casts each received value to Throwable and passes it, with its owning
 * ContentLoader, to ContentLoader.handleEpgError; any other type fails the cast.
 */
package com.selnodor.eco.presenter;

import io.reactivex.functions.Consumer;

final class EpgErrorHandler implements Consumer {
    private final ContentLoader owner;

    private EpgErrorHandler(final ContentLoader contentLoader) {
        this.owner = contentLoader;
    }

    public static Consumer create(final ContentLoader contentLoader) {
        return new EpgErrorHandler(contentLoader);
    }

    @Override
    public void accept(Object arg) throws Exception {
        ContentLoader.handleEpgError(this.owner, (Throwable) arg);
    }
}
