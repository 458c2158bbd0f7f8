/*
 * Adapts an RxJava Consumer for HeaderFragment: each emitted item is cast to a ReactiveNetwork
 * Connectivity, and its state, type and subtype are passed to updateNetworkIcon. Any other item
 * type throws ClassCastException out of accept.
 */
package com.selnodor.eco.fragments;

import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity;

import io.reactivex.functions.Consumer;

final class HeaderConsumer implements Consumer {
  private final HeaderFragment headerFragment;

  private HeaderConsumer(HeaderFragment headerFragment) {
    this.headerFragment = headerFragment;
  }

  public static Consumer create(HeaderFragment headerFragment) {
    return new HeaderConsumer(headerFragment);
  }

  @Override
  public void accept(Object obj) throws Exception {
    Connectivity connectivity = (Connectivity) obj;
    headerFragment.updateNetworkIcon(connectivity.state(), connectivity.type(), connectivity.subType());
  }
}
