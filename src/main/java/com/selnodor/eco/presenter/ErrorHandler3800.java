package com.selnodor.eco.presenter;

/**
 * Passes the error to handleError3800 with the bound presenter; the argument must be a Throwable.
 */
final class ErrorHandler3800 implements a.a.d.d_2 {
  private final ContentLoader presenter;

  private ErrorHandler3800(ContentLoader presenter) {
    this.presenter = presenter;
  }

  public static a.a.d.d_2 create(ContentLoader presenter) {
    return new ErrorHandler3800(presenter);
  }

  @Override public void a(Object arg1) throws Exception {
    ContentLoader.handleError3800(presenter, (Throwable) arg1);
  }
}
