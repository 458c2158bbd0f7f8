package com.selnodor.eco.presenter;

/**
 * Calls runAction3100 with the bound presenter; any exception it throws propagates to the caller.
 */
final class ActionRunner3100 implements a.a.d.a_2 {
  private final ContentLoader presenter;

  private ActionRunner3100(ContentLoader presenter) {
    this.presenter = presenter;
  }

  public static a.a.d.a_2 create(ContentLoader presenter) {
    return new ActionRunner3100(presenter);
  }

  @Override public void a() throws Exception {
    ContentLoader.runAction3100(presenter);
  }
}
