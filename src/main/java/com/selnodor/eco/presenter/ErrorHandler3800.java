/*
 * RxJava Consumer that casts its argument to Throwable and hands it, with the presenter bound by
 * create(), to ContentLoader.handleError3800; any other type throws ClassCastException.
 */
package com.selnodor.eco.presenter;

import io.reactivex.functions.Consumer;

final class ErrorHandler3800 implements Consumer {
  private final ContentLoader presenter;

  private ErrorHandler3800(ContentLoader presenter) {
    this.presenter = presenter;
  }

  public static Consumer create(ContentLoader presenter) {
    return new ErrorHandler3800(presenter);
  }

  @Override public void accept(Object arg1) throws Exception {
    ContentLoader.handleError3800(presenter, (Throwable) arg1);
  }
}
