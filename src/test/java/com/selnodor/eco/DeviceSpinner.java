/*
 * Robolectric shadow for AbsSpinner whose setSelection calls the framework's own method through a
 * @Direct reflector instead of ShadowAdapterView's, so selection callbacks come only on change and
 * after layout, as on a device.
 */
package com.selnodor.eco;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.widget.AbsSpinner;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAdapterView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Lets AbsSpinner run as on a device: a selection is reported once, when it changes, after layout
 * (Robolectric's own shadow reports every setSelection at once, even of the selected item).
 */
@Implements(AbsSpinner.class)
public class DeviceSpinner extends ShadowAdapterView {
    @RealObject
    private AbsSpinner spinner;

    @Implementation
    protected void setSelection(int position) {
        // @Direct reaches the real AbsSpinner.setSelection, so this shadow isn't entered again.
        reflector(AbsSpinnerReflector.class, spinner).setSelection(position);
    }

    @ForType(AbsSpinner.class)
    interface AbsSpinnerReflector {
        @Direct
        void setSelection(int position);
    }
}
