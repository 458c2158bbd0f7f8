package com.selnodor.eco.presenter;

import a.a.d.a_2;

final class PlaylistCompleteAction implements a_2 {
    private final ContentLoader owner;

    private PlaylistCompleteAction(final ContentLoader contentLoader) {
        this.owner = contentLoader;
    }

    public static a_2 create(final ContentLoader contentLoader) {
        return new PlaylistCompleteAction(contentLoader);
    }

    @Override
    public void a() throws Exception {
        // Completion callback with no value; it only forwards to ContentLoader for the owning
        // loader.
        ContentLoader.onPlaylistComplete(this.owner);
    }
}
