/*
 * An RxJava Action that, when run, passes its owning ContentLoader to the static
 * ContentLoader.onParseComplete, so a completion callback reaches the loader it was made for.
 */
package com.selnodor.eco.presenter;

import io.reactivex.functions.Action;

final class ParseCompleteAction implements Action {
    private final ContentLoader owner;

    private ParseCompleteAction(final ContentLoader contentLoader) {
        this.owner = contentLoader;
    }

    public static Action create(final ContentLoader contentLoader) {
        return new ParseCompleteAction(contentLoader);
    }

    @Override
    public void run() throws Exception {
        ContentLoader.onParseComplete(this.owner);
    }
}
