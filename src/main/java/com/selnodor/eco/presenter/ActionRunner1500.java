/*
 * RxJava Action whose run() calls ContentLoader.runAction1500 with the presenter captured by
 * create(); the private constructor leaves create() as the only way in.
 */
package com.selnodor.eco.presenter;

import io.reactivex.functions.Action;

final class ActionRunner1500 implements Action {
  private final ContentLoader presenter;

  private ActionRunner1500(ContentLoader presenter) {
    this.presenter = presenter;
  }

  public static Action create(ContentLoader presenter) {
    return new ActionRunner1500(presenter);
  }

  @Override public void run() throws Exception {
    ContentLoader.runAction1500(presenter);
  }
}
