package com.selnodor.eco.presenter;

import java.util.List;

/**
 * Returns whatever mapList6000 produces for the bound presenter; the input must be a List or the
 * cast throws.
 */
final class ListMapper6000 implements a.a.d.e {
  private final ContentLoader presenter;

  private ListMapper6000(ContentLoader presenter) {
    this.presenter = presenter;
  }

  public static a.a.d.e create(ContentLoader presenter) {
    return new ListMapper6000(presenter);
  }

  @Override public Object a(Object arg1) throws Exception {
    return ContentLoader.mapList6000(presenter, (List) arg1);
  }
}
