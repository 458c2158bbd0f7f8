/*
 * An RxJava Consumer that casts each received value to Throwable and passes it, with its owning
 * ContentLoader, to ContentLoader.handleParseError; any other type fails the cast.
 */
package com.selnodor.eco.presenter;

import io.reactivex.functions.Consumer;

final class ParseErrorHandler implements Consumer {
    private final ContentLoader owner;

    private ParseErrorHandler(final ContentLoader contentLoader) {
        this.owner = contentLoader;
    }

    public static Consumer create(final ContentLoader contentLoader) {
        return new ParseErrorHandler(contentLoader);
    }

    @Override
    public void accept(Object arg) throws Exception {
        ContentLoader.handleParseError(this.owner, (Throwable) arg);
    }
}
