/*
 * RxJava Consumer that casts each value to a raw List and hands it, with the presenter bound by
 * create(), to ContentLoader.handleList2400.
 */
package com.selnodor.eco.presenter;

import java.util.List;
import io.reactivex.functions.Consumer;

final class ListHandler2400 implements Consumer {
  private final ContentLoader presenter;

  private ListHandler2400(ContentLoader presenter) {
    this.presenter = presenter;
  }

  public static Consumer create(ContentLoader presenter) {
    return new ListHandler2400(presenter);
  }

  @Override public void accept(Object arg1) throws Exception {
    ContentLoader.handleList2400(presenter, (List) arg1);
  }
}
