/*
 * onSuccess hands over the result as a plain Object, so each receiver must cast it to the type its
 * load produces.
 */
package com.selnodor.eco.listener;

/**
 * What a load reports to the screen that asked for it: it started, its result, its failure, and
 * that it is over.
 */
public interface ResultCallback {
    void onStart();

    void onSuccess(Object result);

    void onFailure(Throwable throwable);

    void onFinish();
}
