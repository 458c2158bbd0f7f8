package com.selnodor.eco.presenter;

import a.a.d.d_2;

final class PlaylistErrorHandler implements d_2 {
    private final ContentLoader owner;

    private PlaylistErrorHandler(final ContentLoader contentLoader) {
        this.owner = contentLoader;
    }

    public static d_2 create(final ContentLoader contentLoader) {
        return new PlaylistErrorHandler(contentLoader);
    }

    @Override
    public void a(Object arg) throws Exception {
        // Hands the playlist error to ContentLoader; a non-Throwable argument throws
        // ClassCastException here.
        ContentLoader.handlePlaylistError(this.owner, (Throwable) arg);
    }
}
