/*
 * RxJava Function that casts its input to a raw List and returns ContentLoader.mapList3400's
 * result for that list and the presenter bound by create().
 */
package com.selnodor.eco.presenter;

import java.util.List;
import io.reactivex.functions.Function;

final class ListMapper3400 implements Function {
  private final ContentLoader presenter;

  private ListMapper3400(ContentLoader presenter) {
    this.presenter = presenter;
  }

  public static Function create(ContentLoader presenter) {
    return new ListMapper3400(presenter);
  }

  @Override public Object apply(Object arg1) throws Exception {
    return ContentLoader.mapList3400(presenter, (List) arg1);
  }
}
