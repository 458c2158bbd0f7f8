/*
 * RxJava Action whose run() calls ContentLoader.runAction2800 with the presenter captured by
 * create(); the private constructor leaves create() as the only way in.
 */
package com.selnodor.eco.presenter;

import io.reactivex.functions.Action;

final class ActionRunner2800 implements Action {
  private final ContentLoader presenter;

  private ActionRunner2800(ContentLoader presenter) {
    this.presenter = presenter;
  }

  public static Action create(ContentLoader presenter) {
    return new ActionRunner2800(presenter);
  }

  @Override public void run() throws Exception {
    ContentLoader.runAction2800(presenter);
  }
}
