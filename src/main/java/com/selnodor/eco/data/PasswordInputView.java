/*
 * Makes an EditText that accepts only masked digits, at most LENGTH of them.
 */
package com.selnodor.eco.data;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * A field for a 6-digit PIN: digits only, shown masked, at most six.
 */
public class PasswordInputView extends EditText {
    public static final int LENGTH = 6;

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Replaces any filters set from XML, so typed or pasted input beyond six digits is cut
        // off.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
    }
}
