/*
 * Per-activity singleton navigator: getInstance replaces the instance whenever a different
 * activity object is passed, so it uses the fragment manager of whichever activity asked last.
 */
package com.selnodor.eco.selection;

import android.support.v4.app.FragmentActivity;

import com.selnodor.eco.player.FragmentNavigator;

/**
 * The screens' navigator on the activity's fragment manager.
 */
public class Tracker extends FragmentNavigator {
    private static Tracker instance;
    private final FragmentActivity activity;

    private Tracker(FragmentActivity activity) {
        super(activity.getSupportFragmentManager());
        this.activity = activity;
    }

    /** One tracker per activity: a new activity gets a new one. */
    public static synchronized Tracker getInstance(FragmentActivity activity) {
        // Identity comparison: only the very same activity object reuses the navigator.
        if (instance == null || instance.activity != activity) {
            instance = new Tracker(activity);
        }
        return instance;
    }
}
