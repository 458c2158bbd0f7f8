/*
 * An RxJava Consumer that casts each received value to Throwable and passes it, with its owning
 * ContentLoader, to ContentLoader.handleScanError; any other type fails the cast.
 */
package com.selnodor.eco.presenter;

import io.reactivex.functions.Consumer;

final class ScanErrorHandler implements Consumer {
    private final ContentLoader owner;

    private ScanErrorHandler(final ContentLoader contentLoader) {
        this.owner = contentLoader;
    }

    public static Consumer create(final ContentLoader contentLoader) {
        return new ScanErrorHandler(contentLoader);
    }

    @Override
    public void accept(Object arg) throws Exception {
        ContentLoader.handleScanError(this.owner, (Throwable) arg);
    }
}
