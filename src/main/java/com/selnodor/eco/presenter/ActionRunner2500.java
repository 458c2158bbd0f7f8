package com.selnodor.eco.presenter;

/**
 * Calls runAction2500 with the bound presenter; any exception it throws propagates to the caller.
 */
final class ActionRunner2500 implements a.a.d.a_2 {
  private final ContentLoader presenter;

  private ActionRunner2500(ContentLoader presenter) {
    this.presenter = presenter;
  }

  public static a.a.d.a_2 create(ContentLoader presenter) {
    return new ActionRunner2500(presenter);
  }

  @Override public void a() throws Exception {
    ContentLoader.runAction2500(presenter);
  }
}
