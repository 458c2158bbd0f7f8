package com.selnodor.eco.presenter;

/**
 * Hands the result and the bound presenter to handleResult1100; the argument must be a b.ad.
 */
final class ResultHandler1100 implements a.a.d.d_2 {
  private final ContentLoader presenter;

  private ResultHandler1100(ContentLoader presenter) {
    this.presenter = presenter;
  }

  public static a.a.d.d_2 create(ContentLoader presenter) {
    return new ResultHandler1100(presenter);
  }

  @Override public void a(Object arg1) throws Exception {
    ContentLoader.handleResult1100(presenter, (b.ad) arg1);
  }
}
