package com.selnodor.eco.presenter;

/**
 * Passes the error to handleError2300 with the bound presenter; the argument must be a Throwable.
 */
final class ErrorHandler2300 implements a.a.d.d_2 {
  private final ContentLoader presenter;

  private ErrorHandler2300(ContentLoader presenter) {
    this.presenter = presenter;
  }

  public static a.a.d.d_2 create(ContentLoader presenter) {
    return new ErrorHandler2300(presenter);
  }

  @Override public void a(Object arg1) throws Exception {
    ContentLoader.handleError2300(presenter, (Throwable) arg1);
  }
}
