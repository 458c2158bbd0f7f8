/*
 * Binds ActionsFragment's views from an inflated layout and clears them again. The constructor
 * finds each required view by id, casts it to the field's type and stores it on the target. The
 * four image buttons also keep a local reference and get a debouncing click listener that calls
 * target.buttonClick. unbind can succeed only once: it nulls the target's fields and detaches the
 * four listeners, and a second call throws.
 */
package com.selnodor.eco.fragments;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnodor.eco.R;

public class ActionsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and the repeat-call check reads exactly that.
   */
  private ActionsFragment target;

  /**
   * The button views are kept here so unbind can still remove their click listeners after the
   * target's fields are nulled.
   */
  private View toggleFavoriteView;
  private View changeLanguageView;
  private View openSearchView;
  private View showFavoritesView;

  public ActionsFragment_ViewBinding(final ActionsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description text if the id is missing from the layout, so
    // every id bound here must exist in the inflated view.
    view = Utils.findRequiredView(source, R.id.toggle_favorite, "field 'toogleFavorite' and method 'buttonClick'");
    target.toogleFavorite = Utils.castView(view, R.id.toggle_favorite, "field 'toogleFavorite'", ImageButton.class);
    toggleFavoriteView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the main thread has
    // re-enabled it, so a fast double press calls buttonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam checks that the clicked view is an ImageButton before handing it to the
        // fragment. The names in its arguments only feed its error message.
        target.buttonClick(Utils
          .castParam(v, "doClick", 0, "buttonClick", 0, ImageButton.class));
      }
    });
    target.toogleFavorite_txt = Utils.findRequiredViewAsType(source, R.id.toggle_favorite_txt, "field 'toogleFavorite_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_language, "field 'changeLanguage' and method 'buttonClick'");
    target.changeLanguage = Utils.castView(view, R.id.change_language, "field 'changeLanguage'", ImageButton.class);
    changeLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonClick(Utils
          .castParam(v, "doClick", 0, "buttonClick", 0, ImageButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.open_search, "field 'openSearch' and method 'buttonClick'");
    target.openSearch = Utils.castView(view, R.id.open_search, "field 'openSearch'", ImageButton.class);
    openSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonClick(Utils
          .castParam(v, "doClick", 0, "buttonClick", 0, ImageButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.show_favorites, "field 'showFavorites' and method 'buttonClick'");
    target.showFavorites = Utils.castView(view, R.id.show_favorites, "field 'showFavorites'", ImageButton.class);
    showFavoritesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonClick(Utils
          .castParam(v, "doClick", 0, "buttonClick", 0, ImageButton.class));
      }
    });
    target.show_favorites_txt = Utils.findRequiredViewAsType(source, R.id.show_favorites_txt, "field 'show_favorites_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    ActionsFragment target = this.target;
    // The target is copied into a local first, so its fields can still be cleared after
    // this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toogleFavorite = null;
    target.toogleFavorite_txt = null;
    target.changeLanguage = null;
    target.openSearch = null;
    target.showFavorites = null;
    target.show_favorites_txt = null;

    // Removing the listeners drops each anonymous class's captured reference to the fragment.
    toggleFavoriteView.setOnClickListener(null);
    toggleFavoriteView = null;
    changeLanguageView.setOnClickListener(null);
    changeLanguageView = null;
    openSearchView.setOnClickListener(null);
    openSearchView = null;
    showFavoritesView.setOnClickListener(null);
    showFavoritesView = null;
  }
}
