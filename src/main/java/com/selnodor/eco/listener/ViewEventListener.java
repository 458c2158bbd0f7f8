/*
 * BaseFragment casts its host activity to this, so the activity must implement it.
 */
package com.selnodor.eco.listener;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * The activity's side of the screens' views: focus, clicks, list items and category buttons are
 * handed to it.
 */
public interface ViewEventListener {
    /**
     * SeriesAdapter sends the item position as action and 0 as value.
     */
    void onViewChanged(View view, int action, int value);

    void onViewText(View view, String value);

    /**
     * SeriesAdapter passes the focus state as isChecked and the item position as type.
     */
    void onViewToggled(View view, boolean isChecked, int type);

    void onItemClick(AdapterView<?> parent, View view, int position, long id);

    void onRadioButtonChecked(RadioButton radioButton, boolean isChecked, int position);

    void onRadioGroupChecked(RadioGroup group, int checkedId);

    void onItemLongClick(AdapterView<?> parent, View view, int position, long id);
}
