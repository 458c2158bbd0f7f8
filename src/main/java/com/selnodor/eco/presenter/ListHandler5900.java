/*
 * RxJava Consumer that casts each value to a raw List and hands it, with the presenter bound by
 * create(), to ContentLoader.handleList5900.
 */
package com.selnodor.eco.presenter;

import java.util.List;
import io.reactivex.functions.Consumer;

final class ListHandler5900 implements Consumer {
  private final ContentLoader presenter;

  private ListHandler5900(ContentLoader presenter) {
    this.presenter = presenter;
  }

  public static Consumer create(ContentLoader presenter) {
    return new ListHandler5900(presenter);
  }

  @Override public void accept(Object arg1) throws Exception {
    ContentLoader.handleList5900(presenter, (List) arg1);
  }
}
