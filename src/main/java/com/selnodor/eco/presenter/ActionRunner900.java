package com.selnodor.eco.presenter;

/**
 * Calls runAction900 with the bound presenter; any exception it throws propagates to the caller.
 */
final class ActionRunner900 implements a.a.d.a_2 {
  private final ContentLoader presenter;

  private ActionRunner900(ContentLoader presenter) {
    this.presenter = presenter;
  }

  public static a.a.d.a_2 create(ContentLoader presenter) {
    return new ActionRunner900(presenter);
  }

  @Override public void a() throws Exception {
    ContentLoader.runAction900(presenter);
  }
}
