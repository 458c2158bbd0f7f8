/*
 * An RxJava Action that, when run, passes its owning ContentLoader to
 * ContentLoader.onLoadComplete, tying a completion signal to the loader it was made for.
 */
package com.selnodor.eco.presenter;

import io.reactivex.functions.Action;

final class LoadCompleteAction implements Action {
    private final ContentLoader owner;

    private LoadCompleteAction(final ContentLoader contentLoader) {
        this.owner = contentLoader;
    }

    public static Action create(final ContentLoader contentLoader) {
        return new LoadCompleteAction(contentLoader);
    }

    @Override
    public void run() throws Exception {
        ContentLoader.onLoadComplete(this.owner);
    }
}
