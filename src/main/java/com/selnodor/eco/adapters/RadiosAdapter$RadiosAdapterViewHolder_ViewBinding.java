/*
 * Gives a RadiosAdapterViewHolder the six views of a radio row (name, number, pause and play
 * icons, favorite icon and container) and nulls them again on unbind, under ButterKnife's Unbinder
 * contract. ButterKnife.bind in the holder finds this class by the holder's binary name plus
 * _ViewBinding.
 */
package com.selnodor.eco.adapters;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnodor.eco.R;

public class RadiosAdapter$RadiosAdapterViewHolder_ViewBinding implements Unbinder {
  private RadiosAdapter.RadiosAdapterViewHolder target;

  public RadiosAdapter$RadiosAdapterViewHolder_ViewBinding(
      RadiosAdapter.RadiosAdapterViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or of another view type, so the radio row layout
    // must contain all six views.
    target.name = Utils.findRequiredViewAsType(source, R.id.list_item_radio_name, "field 'name'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.list_item_radio_number, "field 'number'", TextView.class);
    // The pause and play ids are shared with the music row; the name, number, favorite and
    // container ids are specific to radio.
    target.pause = Utils.findRequiredViewAsType(source, R.id.list_item_pause_icon, "field 'pause'", ImageView.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.list_item_play_icon, "field 'play'", ImageView.class);
    target.fav = Utils.findRequiredViewAsType(source, R.id.radio_list_fav_icon, "field 'fav'", ImageView.class);
    target.listViewItem = Utils.findRequiredViewAsType(source, R.id.radio_list_item_container, "field 'listViewItem'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    RadiosAdapter.RadiosAdapterViewHolder target = this.target;
    // Clearing target first means a second unbind throws instead of silently nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.number = null;
    target.pause = null;
    target.play = null;
    target.fav = null;
    target.listViewItem = null;
  }
}
