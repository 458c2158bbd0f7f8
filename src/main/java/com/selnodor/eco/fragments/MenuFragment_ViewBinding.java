/*
 * ButterKnife binding for MenuFragment: the constructor finds six required buttons in the source
 * view, routes each one's clicks to target.buttonClick, and fills target.buttonViews with the same
 * six as a list. unbind undoes this and may run only once per binding.
 */
package com.selnodor.eco.fragments;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnodor.eco.R;

public class MenuFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; it doubles as the flag that makes a second unbind throw.
   */
  private MenuFragment target;

  private View buttonTvView;

  private View buttonVodView;

  private View buttonTvSeriesView;

  private View buttonMusicView;

  private View buttonRadioView;

  private View buttonSettingsView;

  /**
   * source must already contain every bound id; findRequiredView throws IllegalStateException
   * naming the missing view with the description string passed to it.
   */
  public MenuFragment_ViewBinding(final MenuFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_tv, "method 'buttonClick'");
    buttonTvView = view;
    // DebouncingOnClickListener ignores repeat clicks until it re-enables itself on a later
    // main-thread post, so a rapid double press calls buttonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // castParam throws if the clicked view is not a Button, with a message built from the
        // method names and argument positions given.
        target.buttonClick(Utils.castParam(clickedView, "doClick", 0, "buttonClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.button_vod, "method 'buttonClick'");
    buttonVodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.buttonClick(Utils.castParam(clickedView, "doClick", 0, "buttonClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.button_tvseries, "method 'buttonClick'");
    buttonTvSeriesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.buttonClick(Utils.castParam(clickedView, "doClick", 0, "buttonClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.button_music, "method 'buttonClick'");
    buttonMusicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.buttonClick(Utils.castParam(clickedView, "doClick", 0, "buttonClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.button_radio, "method 'buttonClick'");
    buttonRadioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.buttonClick(Utils.castParam(clickedView, "doClick", 0, "buttonClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.button_settings, "method 'buttonClick'");
    buttonSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.buttonClick(Utils.castParam(clickedView, "doClick", 0, "buttonClick", 0, Button.class));
      }
    });
    // The list runs tv, vod, tvseries, music, radio, settings, the same order in which the
    // listeners were attached.
    target.buttonViews = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.button_tv, "field 'buttonViews'", Button.class), Utils.findRequiredViewAsType(source, R.id.button_vod, "field 'buttonViews'", Button.class), Utils.findRequiredViewAsType(source, R.id.button_tvseries, "field 'buttonViews'", Button.class), Utils.findRequiredViewAsType(source, R.id.button_music, "field 'buttonViews'", Button.class), Utils.findRequiredViewAsType(source, R.id.button_radio, "field 'buttonViews'", Button.class), Utils.findRequiredViewAsType(source, R.id.button_settings, "field 'buttonViews'", Button.class));
  }

  @Override
  public void unbind() {
    MenuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each listener drops the anonymous class's reference to target, and nulling the view
    // fields lets the views be collected along with the fragment's layout.
    buttonTvView.setOnClickListener(null);
    buttonTvView = null;
    buttonVodView.setOnClickListener(null);
    buttonVodView = null;
    buttonTvSeriesView.setOnClickListener(null);
    buttonTvSeriesView = null;
    buttonMusicView.setOnClickListener(null);
    buttonMusicView = null;
    buttonRadioView.setOnClickListener(null);
    buttonRadioView = null;
    buttonSettingsView.setOnClickListener(null);
    buttonSettingsView = null;
    // MenuFragment must not use buttonViews after unbind, since the list is gone.
    target.buttonViews = null;
  }
}
