package com.selnodor.eco.presenter;

/**
 * Calls runAction1500 with the bound presenter; any exception it throws propagates to the caller.
 */
final class ActionRunner1500 implements a.a.d.a_2 {
  private final ContentLoader presenter;

  private ActionRunner1500(ContentLoader presenter) {
    this.presenter = presenter;
  }

  public static a.a.d.a_2 create(ContentLoader presenter) {
    return new ActionRunner1500(presenter);
  }

  @Override public void a() throws Exception {
    ContentLoader.runAction1500(presenter);
  }
}
