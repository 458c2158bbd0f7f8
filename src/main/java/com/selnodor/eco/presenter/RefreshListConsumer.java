/*
 * An RxJava Consumer that casts each emitted value to a List and passes it with its owning
 * ContentLoader to ContentLoader.acceptRefreshList; instances come only from the static create
 * factory.
 */
package com.selnodor.eco.presenter;

import io.reactivex.functions.Consumer;

import java.util.List;

final class RefreshListConsumer implements Consumer {
    private final ContentLoader owner;

    private RefreshListConsumer(final ContentLoader contentLoader) {
        this.owner = contentLoader;
    }

    public static Consumer create(final ContentLoader contentLoader) {
        return new RefreshListConsumer(contentLoader);
    }

    @Override
    public void accept(Object arg) throws Exception {
        ContentLoader.acceptRefreshList(this.owner, (List) arg);
    }
}
