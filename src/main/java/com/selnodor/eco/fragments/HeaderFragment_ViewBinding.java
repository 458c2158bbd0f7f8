/*
 * Binds the eight HeaderFragment fields to their views by id and type, and nulls them on unbind. A
 * second unbind throws. No click listeners are set, so unbind has nothing else to detach.
 */
package com.selnodor.eco.fragments;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnodor.eco.R;

public class HeaderFragment_ViewBinding implements Unbinder {
  private HeaderFragment target;

  public HeaderFragment_ViewBinding(HeaderFragment target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing or the view has another
    // type, so the header layout must hold all eight views.
    target.headerFragmentContainer = Utils.findRequiredViewAsType(source, R.id.header_fragment_container, "field 'headerFragmentContainer'", ConstraintLayout.class);
    target.headerLanguage = Utils.findRequiredViewAsType(source, R.id.header_language, "field 'headerLanguage'", TextView.class);
    target.weatherText = Utils.findRequiredViewAsType(source, R.id.weather_text, "field 'weatherText'", TextView.class);
    target.weatherIcon = Utils.findRequiredViewAsType(source, R.id.weather_icon, "field 'weatherIcon'", ImageView.class);
    target.networkIcon = Utils.findRequiredViewAsType(source, R.id.network_icon, "field 'networkIcon'", ImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextClock.class);
    target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", TextClock.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextClock.class);
  }

  @Override
  public void unbind() {
    HeaderFragment target = this.target;
    // this.target is nulled before the fields, so this check turns a repeat unbind into an
    // exception instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerFragmentContainer = null;
    target.headerLanguage = null;
    target.weatherText = null;
    target.weatherIcon = null;
    // Once this is null, HeaderFragment.updateNetworkIcon skips drawing.
    target.networkIcon = null;
    target.time = null;
    target.day = null;
    target.date = null;
  }
}
