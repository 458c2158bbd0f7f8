/*
 * Robolectric shadow for Activity whose onBackPressed runs the real framework method through a
 * @Direct reflector instead of ShadowActivity's, so fragment back stacks are popped before the
 * activity finishes.
 */
package com.selnodor.eco;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Lets BACK work as on a device: the fragment back stack is popped first (Robolectric's own shadow
 * only finishes the activity).
 */
@Implements(Activity.class)
public class DeviceBack extends ShadowActivity {
    @RealObject
    private Activity activity;

    @Implementation
    protected void onBackPressed() {
        // @Direct calls the real Activity.onBackPressed, not this shadow again, so there is no
        // recursion.
        reflector(ActivityReflector.class, activity).onBackPressed();
    }

    @ForType(Activity.class)
    interface ActivityReflector {
        @Direct
        void onBackPressed();
    }
}
