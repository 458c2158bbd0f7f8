/*
 * Stateless RxJava Consumer kept as one shared instance; accept casts its argument to Throwable
 * and forwards it to ContentLoader.handleError1400.
 */
package com.selnodor.eco.presenter;

import io.reactivex.functions.Consumer;

final class ErrorHandler1400 implements Consumer {
  private static final ErrorHandler1400 INSTANCE = new ErrorHandler1400();

  private ErrorHandler1400() {
  }

  public static Consumer getInstance() {
    return INSTANCE;
  }

  @Override public void accept(Object arg1) throws Exception {
    ContentLoader.handleError1400((Throwable) arg1);
  }
}
