/*
 * RxJava Consumer that casts its argument to Throwable and hands it, with the presenter bound by
 * create(), to ContentLoader.handleError4400; any other type throws ClassCastException.
 */
package com.selnodor.eco.presenter;

import io.reactivex.functions.Consumer;

final class ErrorHandler4400 implements Consumer {
  private final ContentLoader presenter;

  private ErrorHandler4400(ContentLoader presenter) {
    this.presenter = presenter;
  }

  public static Consumer create(ContentLoader presenter) {
    return new ErrorHandler4400(presenter);
  }

  @Override public void accept(Object arg1) throws Exception {
    ContentLoader.handleError4400(presenter, (Throwable) arg1);
  }
}
