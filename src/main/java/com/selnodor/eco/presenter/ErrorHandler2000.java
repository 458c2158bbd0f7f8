package com.selnodor.eco.presenter;

/**
 * Passes the error to handleError2000 with the bound presenter; the argument must be a Throwable.
 */
final class ErrorHandler2000 implements a.a.d.d_2 {
  private final ContentLoader presenter;

  private ErrorHandler2000(ContentLoader presenter) {
    this.presenter = presenter;
  }

  public static a.a.d.d_2 create(ContentLoader presenter) {
    return new ErrorHandler2000(presenter);
  }

  @Override public void a(Object arg1) throws Exception {
    ContentLoader.handleError2000(presenter, (Throwable) arg1);
  }
}
