package com.selnodor.eco.presenter;

/**
 * Calls runAction2800 with the bound presenter; any exception it throws propagates to the caller.
 */
final class ActionRunner2800 implements a.a.d.a_2 {
  private final ContentLoader presenter;

  private ActionRunner2800(ContentLoader presenter) {
    this.presenter = presenter;
  }

  public static a.a.d.a_2 create(ContentLoader presenter) {
    return new ActionRunner2800(presenter);
  }

  @Override public void a() throws Exception {
    ContentLoader.runAction2800(presenter);
  }
}
