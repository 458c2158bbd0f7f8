/*
 * RxJava Consumer that casts each value to a raw List and hands it, with the presenter bound by
 * create(), to ContentLoader.handleList1300.
 */
package com.selnodor.eco.presenter;

import java.util.List;
import io.reactivex.functions.Consumer;

final class ListHandler1300 implements Consumer {
  private final ContentLoader presenter;

  private ListHandler1300(ContentLoader presenter) {
    this.presenter = presenter;
  }

  public static Consumer create(ContentLoader presenter) {
    return new ListHandler1300(presenter);
  }

  @Override public void accept(Object arg1) throws Exception {
    ContentLoader.handleList1300(presenter, (List) arg1);
  }
}
