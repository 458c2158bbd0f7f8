package com.selnodor.eco.presenter;

/**
 * Calls runAction2200 with the bound presenter; any exception it throws propagates to the caller.
 */
final class ActionRunner2200 implements a.a.d.a_2 {
  private final ContentLoader presenter;

  private ActionRunner2200(ContentLoader presenter) {
    this.presenter = presenter;
  }

  public static a.a.d.a_2 create(ContentLoader presenter) {
    return new ActionRunner2200(presenter);
  }

  @Override public void a() throws Exception {
    ContentLoader.runAction2200(presenter);
  }
}
