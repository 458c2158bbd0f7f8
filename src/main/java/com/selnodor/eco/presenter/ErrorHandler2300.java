/*
 * RxJava Consumer that casts its argument to Throwable and hands it, with the presenter bound by
 * create(), to ContentLoader.handleError2300; any other type throws ClassCastException.
 */
package com.selnodor.eco.presenter;

import io.reactivex.functions.Consumer;

final class ErrorHandler2300 implements Consumer {
  private final ContentLoader presenter;

  private ErrorHandler2300(ContentLoader presenter) {
    this.presenter = presenter;
  }

  public static Consumer create(ContentLoader presenter) {
    return new ErrorHandler2300(presenter);
  }

  @Override public void accept(Object arg1) throws Exception {
    ContentLoader.handleError2300(presenter, (Throwable) arg1);
  }
}
