package com.selnodor.eco.presenter;

/**
 * Passes the error to handleError2600 with the bound presenter; the argument must be a Throwable.
 */
final class ErrorHandler2600 implements a.a.d.d_2 {
  private final ContentLoader presenter;

  private ErrorHandler2600(ContentLoader presenter) {
    this.presenter = presenter;
  }

  public static a.a.d.d_2 create(ContentLoader presenter) {
    return new ErrorHandler2600(presenter);
  }

  @Override public void a(Object arg1) throws Exception {
    ContentLoader.handleError2600(presenter, (Throwable) arg1);
  }
}
