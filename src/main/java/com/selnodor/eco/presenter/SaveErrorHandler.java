package com.selnodor.eco.presenter;

import a.a.d.d_2;

final class SaveErrorHandler implements d_2 {
    private final ContentLoader owner;

    private SaveErrorHandler(final ContentLoader contentLoader) {
        this.owner = contentLoader;
    }

    public static d_2 create(final ContentLoader contentLoader) {
        return new SaveErrorHandler(contentLoader);
    }

    @Override
    public void a(Object arg) throws Exception {
        // Hands the save error to ContentLoader; a non-Throwable argument throws
        // ClassCastException here.
        ContentLoader.handleSaveError(this.owner, (Throwable) arg);
    }
}
