/*
 * A ConstraintLayout that ignores clearFocus while it has no parent and passes the call to
 * ConstraintLayout's normal handling once it is attached to one.
 */
package com.selnodor.eco.adapters;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;

public class FocusFixConstraintLayout extends ConstraintLayout {
    public FocusFixConstraintLayout(Context context) {
        super(context);
    }

    public FocusFixConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FocusFixConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void clearFocus() {
        // When the layout has been detached or not yet added, clearFocus does nothing, so its
        // focus state stays as it was.
        if (getParent() != null) {
            super.clearFocus();
        }
    }
}
