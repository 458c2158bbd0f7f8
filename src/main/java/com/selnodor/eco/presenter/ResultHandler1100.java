package com.selnodor.eco.presenter;

import io.reactivex.functions.Consumer;
import okhttp3.ResponseBody;

/**
 * Hands the result and the bound presenter to handleResult1100; the argument must be a ResponseBody.
 */
final class ResultHandler1100 implements Consumer {
  private final ContentLoader presenter;

  private ResultHandler1100(ContentLoader presenter) {
    this.presenter = presenter;
  }

  public static Consumer create(ContentLoader presenter) {
    return new ResultHandler1100(presenter);
  }

  @Override public void accept(Object arg1) throws Exception {
    ContentLoader.handleResult1100(presenter, (ResponseBody) arg1);
  }
}
