/*
 * An RxJava Consumer that casts each emitted value to a List and passes it with its owning
 * ContentLoader to ContentLoader.acceptLoadList; instances come only from the static create
 * factory.
 */
package com.selnodor.eco.presenter;

import io.reactivex.functions.Consumer;

import java.util.List;

final class ListLoadConsumer implements Consumer {
    private final ContentLoader owner;

    private ListLoadConsumer(final ContentLoader contentLoader) {
        this.owner = contentLoader;
    }

    public static Consumer create(final ContentLoader contentLoader) {
        return new ListLoadConsumer(contentLoader);
    }

    @Override
    public void accept(Object arg) throws Exception {
        ContentLoader.acceptLoadList(this.owner, (List) arg);
    }
}
