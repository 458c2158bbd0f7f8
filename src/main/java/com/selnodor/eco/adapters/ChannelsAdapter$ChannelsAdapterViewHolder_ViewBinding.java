/*
 * Gives a ChannelsAdapterViewHolder the five views of a channel row (name, number, logo, favorite
 * marker and container) and nulls them again on unbind, under ButterKnife's Unbinder contract.
 * ButterKnife.bind in the holder finds this class by the holder's binary name plus _ViewBinding.
 */
package com.selnodor.eco.adapters;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnodor.eco.R;

public class ChannelsAdapter$ChannelsAdapterViewHolder_ViewBinding implements Unbinder {
  private ChannelsAdapter.ChannelsAdapterViewHolder target;

  public ChannelsAdapter$ChannelsAdapterViewHolder_ViewBinding(
      ChannelsAdapter.ChannelsAdapterViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or of another view type, so the channel row layout
    // must contain all five views.
    target.name = Utils.findRequiredViewAsType(source, R.id.list_item_channel_name, "field 'name'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.list_item_channel_number, "field 'number'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.list_item_channel_icon, "field 'icon'", ImageView.class);
    target.favorite = Utils.findRequiredViewAsType(source, R.id.list_item_favorite_icon, "field 'favorite'", ImageView.class);
    // The container is typed as ConstraintLayout; the adapter sets the row background on it.
    target.listViewItem = Utils.findRequiredViewAsType(source, R.id.channel_list_item_container, "field 'listViewItem'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ChannelsAdapter.ChannelsAdapterViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of nulling twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.number = null;
    target.icon = null;
    target.favorite = null;
    target.listViewItem = null;
  }
}
