package com.selnodor.eco.presenter;

/**
 * Calls runAction1900 with the bound presenter; any exception it throws propagates to the caller.
 */
final class ActionRunner1900 implements a.a.d.a_2 {
  private final ContentLoader presenter;

  private ActionRunner1900(ContentLoader presenter) {
    this.presenter = presenter;
  }

  public static a.a.d.a_2 create(ContentLoader presenter) {
    return new ActionRunner1900(presenter);
  }

  @Override public void a() throws Exception {
    ContentLoader.runAction1900(presenter);
  }
}
