/*
 * ButterKnife binding that sets PlayerFragment.channelNumber from the source view, throwing if
 * channel_number is missing or is not a TextView.
 */
package com.selnodor.eco.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnodor.eco.R;

public class PlayerFragment_ViewBinding implements Unbinder {
  private PlayerFragment target;

  public PlayerFragment_ViewBinding(PlayerFragment target, View source) {
    this.target = target;

    target.channelNumber = Utils.findRequiredViewAsType(source, R.id.channel_number, "field 'channelNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is cleared on the first.
    PlayerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.channelNumber = null;
  }
}
