package com.selnodor.eco.presenter;

/**
 * Holds no presenter, so one shared instance serves every caller; the argument must be a
 * Throwable.
 */
final class ErrorHandler1400 implements a.a.d.d_2 {
  private static final ErrorHandler1400 INSTANCE = new ErrorHandler1400();

  private ErrorHandler1400() {
  }

  public static a.a.d.d_2 getInstance() {
    return INSTANCE;
  }

  @Override public void a(Object arg1) throws Exception {
    ContentLoader.handleError1400((Throwable) arg1);
  }
}
