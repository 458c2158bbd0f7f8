/*
 * A grid layout manager that stops D-pad focus from leaving the grid sideways at either end.
 * Moving left from one of the first two items, or right from one of the last two, returns the
 * focused view, so focus stays where it is. Every other move falls through to GridLayoutManager's
 * own search.
 */
package com.selnodor.eco.adapters;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;
import android.view.View;

public class CustomGridLayoutManager extends GridLayoutManager {

    public CustomGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public CustomGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public View onInterceptFocusSearch(View focused, int direction) {
        // The two-items-per-end rule uses adapter positions: with 10 items, a left move is held at
        // positions 0 and 1 and a right move at 8 and 9.
        int currentPosition = getPosition(focused);
        int totalCount = getItemCount();
        int orient = getOrientation();
        if ((currentPosition == 0 || currentPosition == 1) && direction == View.FOCUS_LEFT ) {
            return focused; // return the current focused view
        }
        else if(((currentPosition == totalCount-1) || (currentPosition == totalCount-2)) && direction == View.FOCUS_RIGHT) {
            return focused; // keep focus on the last or second last view
        }
        // Returning null from the default lets the normal focus finder choose the next view.
        return super.onInterceptFocusSearch(focused, direction);
    }
}
