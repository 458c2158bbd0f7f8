package com.selnodor.eco.presenter;

import a.a.d.a_2;

final class ParseCompleteAction implements a_2 {
    private final ContentLoader owner;

    private ParseCompleteAction(final ContentLoader contentLoader) {
        this.owner = contentLoader;
    }

    public static a_2 create(final ContentLoader contentLoader) {
        return new ParseCompleteAction(contentLoader);
    }

    @Override
    public void a() throws Exception {
        // Completion callback with no value; it only forwards to ContentLoader for the owning
        // loader.
        ContentLoader.onParseComplete(this.owner);
    }
}
