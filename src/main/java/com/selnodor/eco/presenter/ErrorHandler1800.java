/*
 * Stateless RxJava Consumer kept as one shared instance; accept casts its argument to Throwable
 * and forwards it to ContentLoader.handleError1800.
 */
package com.selnodor.eco.presenter;

import io.reactivex.functions.Consumer;

final class ErrorHandler1800 implements Consumer {
  private static final ErrorHandler1800 INSTANCE = new ErrorHandler1800();

  private ErrorHandler1800() {
  }

  public static Consumer getInstance() {
    return INSTANCE;
  }

  @Override public void accept(Object arg1) throws Exception {
    ContentLoader.handleError1800((Throwable) arg1);
  }
}
