package com.selnodor.eco.presenter;

import a.a.d.a_2;

final class LoadCompleteAction implements a_2 {
    private final ContentLoader owner;

    private LoadCompleteAction(final ContentLoader contentLoader) {
        this.owner = contentLoader;
    }

    public static a_2 create(final ContentLoader contentLoader) {
        return new LoadCompleteAction(contentLoader);
    }

    @Override
    public void a() throws Exception {
        // Completion callback with no value; it only forwards to ContentLoader for the owner.
        ContentLoader.onLoadComplete(this.owner);
    }
}
