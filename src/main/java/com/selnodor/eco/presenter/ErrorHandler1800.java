package com.selnodor.eco.presenter;

/**
 * Holds no presenter, so one shared instance serves every caller; the argument must be a
 * Throwable.
 */
final class ErrorHandler1800 implements a.a.d.d_2 {
  private static final ErrorHandler1800 INSTANCE = new ErrorHandler1800();

  private ErrorHandler1800() {
  }

  public static a.a.d.d_2 getInstance() {
    return INSTANCE;
  }

  @Override public void a(Object arg1) throws Exception {
    ContentLoader.handleError1800((Throwable) arg1);
  }
}
