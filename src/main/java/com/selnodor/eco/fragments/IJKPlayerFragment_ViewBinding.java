package com.selnodor.eco.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnodor.eco.R;

/**
 * Binds the channel-number label. The channel_number id must exist, or construction throws.
 */
public class IJKPlayerFragment_ViewBinding implements Unbinder {
  private IJKPlayerFragment target;

  public IJKPlayerFragment_ViewBinding(IJKPlayerFragment target, View source) {
    this.target = target;

    target.channelNumber = Utils.findRequiredViewAsType(source, R.id.channel_number, "field 'channelNumber'", TextView.class);
  }

  /**
   * Can run only once. It clears the only bound field.
   */
  @Override
  public void unbind() {
    IJKPlayerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.channelNumber = null;
  }
}
