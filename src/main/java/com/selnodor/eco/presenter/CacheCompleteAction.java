/*
 * An RxJava Action that, when run, passes its owning ContentLoader to the static
 * ContentLoader.onCacheComplete, so a completion callback reaches the loader it was made for.
 */
package com.selnodor.eco.presenter;

import io.reactivex.functions.Action;

final class CacheCompleteAction implements Action {
    private final ContentLoader owner;

    private CacheCompleteAction(final ContentLoader contentLoader) {
        this.owner = contentLoader;
    }

    public static Action create(final ContentLoader contentLoader) {
        return new CacheCompleteAction(contentLoader);
    }

    @Override
    public void run() throws Exception {
        ContentLoader.onCacheComplete(this.owner);
    }
}
