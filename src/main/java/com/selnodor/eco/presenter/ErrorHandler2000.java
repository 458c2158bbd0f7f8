/*
 * RxJava Consumer that casts its argument to Throwable and hands it, with the presenter bound by
 * create(), to ContentLoader.handleError2000; any other type throws ClassCastException.
 */
package com.selnodor.eco.presenter;

import io.reactivex.functions.Consumer;

final class ErrorHandler2000 implements Consumer {
  private final ContentLoader presenter;

  private ErrorHandler2000(ContentLoader presenter) {
    this.presenter = presenter;
  }

  public static Consumer create(ContentLoader presenter) {
    return new ErrorHandler2000(presenter);
  }

  @Override public void accept(Object arg1) throws Exception {
    ContentLoader.handleError2000(presenter, (Throwable) arg1);
  }
}
