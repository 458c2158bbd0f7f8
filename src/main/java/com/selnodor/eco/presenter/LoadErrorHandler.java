/*
 * An RxJava Consumer that casts each received value to Throwable and passes it, with its owning
 * ContentLoader, to ContentLoader.handleLoadError; any other type fails the cast.
 */
package com.selnodor.eco.presenter;

import io.reactivex.functions.Consumer;

final class LoadErrorHandler implements Consumer {
    private final ContentLoader owner;

    private LoadErrorHandler(final ContentLoader contentLoader) {
        this.owner = contentLoader;
    }

    public static Consumer create(final ContentLoader contentLoader) {
        return new LoadErrorHandler(contentLoader);
    }

    @Override
    public void accept(Object arg) throws Exception {
        ContentLoader.handleLoadError(this.owner, (Throwable) arg);
    }
}
