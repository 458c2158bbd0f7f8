/*
 * RxJava Consumer that casts its argument to Throwable and hands it, with the presenter bound by
 * create(), to ContentLoader.handleError5000; any other type throws ClassCastException.
 */
package com.selnodor.eco.presenter;

import io.reactivex.functions.Consumer;

final class ErrorHandler5000 implements Consumer {
  private final ContentLoader presenter;

  private ErrorHandler5000(ContentLoader presenter) {
    this.presenter = presenter;
  }

  public static Consumer create(ContentLoader presenter) {
    return new ErrorHandler5000(presenter);
  }

  @Override public void accept(Object arg1) throws Exception {
    ContentLoader.handleError5000(presenter, (Throwable) arg1);
  }
}
