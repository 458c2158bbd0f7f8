/*
 * An RxJava Action that, when run, passes its owning ContentLoader to the static
 * ContentLoader.onPlaylistComplete, so a completion callback reaches the loader it was made for.
 */
package com.selnodor.eco.presenter;

import io.reactivex.functions.Action;

final class PlaylistCompleteAction implements Action {
    private final ContentLoader owner;

    private PlaylistCompleteAction(final ContentLoader contentLoader) {
        this.owner = contentLoader;
    }

    public static Action create(final ContentLoader contentLoader) {
        return new PlaylistCompleteAction(contentLoader);
    }

    @Override
    public void run() throws Exception {
        ContentLoader.onPlaylistComplete(this.owner);
    }
}
