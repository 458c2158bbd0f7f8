/*
 * RxJava Action whose run() calls ContentLoader.runAction2200 with the presenter captured by
 * create(); the private constructor leaves create() as the only way in.
 */
package com.selnodor.eco.presenter;

import io.reactivex.functions.Action;

final class ActionRunner2200 implements Action {
  private final ContentLoader presenter;

  private ActionRunner2200(ContentLoader presenter) {
    this.presenter = presenter;
  }

  public static Action create(ContentLoader presenter) {
    return new ActionRunner2200(presenter);
  }

  @Override public void run() throws Exception {
    ContentLoader.runAction2200(presenter);
  }
}
