package com.selnodor.eco.presenter;

/**
 * Passes the error to handleError4800 with the bound presenter; the argument must be a Throwable.
 */
final class ErrorHandler4800 implements a.a.d.d_2 {
  private final ContentLoader presenter;

  private ErrorHandler4800(ContentLoader presenter) {
    this.presenter = presenter;
  }

  public static a.a.d.d_2 create(ContentLoader presenter) {
    return new ErrorHandler4800(presenter);
  }

  @Override public void a(Object arg1) throws Exception {
    ContentLoader.handleError4800(presenter, (Throwable) arg1);
  }
}
