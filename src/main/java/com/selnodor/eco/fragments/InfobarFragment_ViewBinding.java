/*
 * Binds the seven InfobarFragment fields by id and type and nulls them again on unbind. A second
 * unbind throws. No listeners are attached.
 */
package com.selnodor.eco.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnodor.eco.R;

public class InfobarFragment_ViewBinding implements Unbinder {
  private InfobarFragment target;

  public InfobarFragment_ViewBinding(InfobarFragment target, View source) {
    this.target = target;

    // A missing id or a wrong view type fails here with the quoted field name, so the infobar
    // layout must contain all seven views.
    target.infobarChannelNumber = Utils.findRequiredViewAsType(source, R.id.infobar_channel_number, "field 'infobarChannelNumber'", TextView.class);
    target.infobarChannelLogo = Utils.findRequiredViewAsType(source, R.id.infobar_channel_logo, "field 'infobarChannelLogo'", ImageView.class);
    target.infobarChannelName = Utils.findRequiredViewAsType(source, R.id.infobar_channel_name, "field 'infobarChannelName'", TextView.class);
    target.infobarLanguageCategory = Utils.findRequiredViewAsType(source, R.id.infobar_language_category, "field 'infobarLanguageCategory'", TextView.class);
    target.infobarTime = Utils.findRequiredViewAsType(source, R.id.infobar_time, "field 'infobarTime'", TextClock.class);
    target.infobarDay = Utils.findRequiredViewAsType(source, R.id.infobar_day, "field 'infobarDay'", TextClock.class);
    target.infobarDate = Utils.findRequiredViewAsType(source, R.id.infobar_date, "field 'infobarDate'", TextClock.class);
  }

  @Override
  public void unbind() {
    InfobarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields is what makes a repeat call throw.
    this.target = null;

    target.infobarChannelNumber = null;
    target.infobarChannelLogo = null;
    target.infobarChannelName = null;
    target.infobarLanguageCategory = null;
    // With the clocks set to null, updateInfobar skips setting their time zone.
    target.infobarTime = null;
    target.infobarDay = null;
    target.infobarDate = null;
  }
}
