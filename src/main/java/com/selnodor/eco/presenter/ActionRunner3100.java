/*
 * RxJava Action whose run() calls ContentLoader.runAction3100 with the presenter captured by
 * create(); the private constructor leaves create() as the only way in.
 */
package com.selnodor.eco.presenter;

import io.reactivex.functions.Action;

final class ActionRunner3100 implements Action {
  private final ContentLoader presenter;

  private ActionRunner3100(ContentLoader presenter) {
    this.presenter = presenter;
  }

  public static Action create(ContentLoader presenter) {
    return new ActionRunner3100(presenter);
  }

  @Override public void run() throws Exception {
    ContentLoader.runAction3100(presenter);
  }
}
