package com.selnodor.eco.presenter;

import a.a.d.d_2;

final class ParseErrorHandler implements d_2 {
    private final ContentLoader owner;

    private ParseErrorHandler(final ContentLoader contentLoader) {
        this.owner = contentLoader;
    }

    public static d_2 create(final ContentLoader contentLoader) {
        return new ParseErrorHandler(contentLoader);
    }

    @Override
    public void a(Object arg) throws Exception {
        // Hands the parse error to ContentLoader; a non-Throwable argument throws
        // ClassCastException here.
        ContentLoader.handleParseError(this.owner, (Throwable) arg);
    }
}
