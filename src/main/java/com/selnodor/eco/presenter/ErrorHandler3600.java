package com.selnodor.eco.presenter;

/**
 * Passes the error to handleError3600 with the bound presenter; the argument must be a Throwable.
 */
final class ErrorHandler3600 implements a.a.d.d_2 {
  private final ContentLoader presenter;

  private ErrorHandler3600(ContentLoader presenter) {
    this.presenter = presenter;
  }

  public static a.a.d.d_2 create(ContentLoader presenter) {
    return new ErrorHandler3600(presenter);
  }

  @Override public void a(Object arg1) throws Exception {
    ContentLoader.handleError3600(presenter, (Throwable) arg1);
  }
}
