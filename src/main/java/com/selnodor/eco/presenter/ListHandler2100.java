/*
 * RxJava Consumer that casts each value to a raw List and hands it, with the presenter bound by
 * create(), to ContentLoader.handleList2100.
 */
package com.selnodor.eco.presenter;

import java.util.List;
import io.reactivex.functions.Consumer;

final class ListHandler2100 implements Consumer {
  private final ContentLoader presenter;

  private ListHandler2100(ContentLoader presenter) {
    this.presenter = presenter;
  }

  public static Consumer create(ContentLoader presenter) {
    return new ListHandler2100(presenter);
  }

  @Override public void accept(Object arg1) throws Exception {
    ContentLoader.handleList2100(presenter, (List) arg1);
  }
}
