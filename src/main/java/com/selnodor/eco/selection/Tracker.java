package com.selnodor.eco.selection;

import android.support.v4.app.h;

import com.selnodor.eco.player.FragmentNavigator;

/**
 * The screens' navigator on the activity's fragment manager.
 */
public class Tracker extends FragmentNavigator {
    private static Tracker instance;
    private final h activity;

    private Tracker(h activity) {
        super(activity.getSupportFragmentManager());
        this.activity = activity;
    }

    /** One tracker per activity: a new activity gets a new one. */
    public static synchronized Tracker getInstance(h activity) {
        if (instance == null || instance.activity != activity) {
            instance = new Tracker(activity);
        }
        return instance;
    }
}
