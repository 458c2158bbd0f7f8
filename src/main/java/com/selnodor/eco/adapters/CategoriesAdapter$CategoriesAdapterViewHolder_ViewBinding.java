/*
 * Gives a CategoriesAdapterViewHolder its name TextView from a category row and clears that field
 * again on unbind, under ButterKnife's Unbinder contract. ButterKnife.bind in the holder finds
 * this class by the holder's binary name with a _ViewBinding suffix.
 */
package com.selnodor.eco.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnodor.eco.R;

public class CategoriesAdapter$CategoriesAdapterViewHolder_ViewBinding implements Unbinder {
  private CategoriesAdapter.CategoriesAdapterViewHolder target;

  public CategoriesAdapter$CategoriesAdapterViewHolder_ViewBinding(
      CategoriesAdapter.CategoriesAdapterViewHolder target, View source) {
    this.target = target;

    // Throws if the row has no list_item_category_name view or if that view is not a TextView.
    target.name = Utils.findRequiredViewAsType(source, R.id.list_item_category_name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    CategoriesAdapter.CategoriesAdapterViewHolder target = this.target;
    // Nulling target right after this check makes a second unbind throw instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
