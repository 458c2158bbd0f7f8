/*
 * RxJava Consumer that casts its argument to Throwable and hands it, with the presenter bound by
 * create(), to ContentLoader.handleError3200; any other type throws ClassCastException.
 */
package com.selnodor.eco.presenter;

import io.reactivex.functions.Consumer;

final class ErrorHandler3200 implements Consumer {
  private final ContentLoader presenter;

  private ErrorHandler3200(ContentLoader presenter) {
    this.presenter = presenter;
  }

  public static Consumer create(ContentLoader presenter) {
    return new ErrorHandler3200(presenter);
  }

  @Override public void accept(Object arg1) throws Exception {
    ContentLoader.handleError3200(presenter, (Throwable) arg1);
  }
}
