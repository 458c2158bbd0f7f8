package com.selnodor.eco.presenter;

/**
 * Passes the error to handleError1200 with the bound presenter; the argument must be a Throwable.
 */
final class ErrorHandler1200 implements a.a.d.d_2 {
  private final ContentLoader presenter;

  private ErrorHandler1200(ContentLoader presenter) {
    this.presenter = presenter;
  }

  public static a.a.d.d_2 create(ContentLoader presenter) {
    return new ErrorHandler1200(presenter);
  }

  @Override public void a(Object arg1) throws Exception {
    ContentLoader.handleError1200(presenter, (Throwable) arg1);
  }
}
