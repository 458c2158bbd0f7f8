// Stand-in for the preferences library the app reads its stored settings through: a read view of
// the app's SharedPreferences.
package com.preferences;

import android.content.SharedPreferences;

public class Preferences {
    private final SharedPreferences preferences;

    public Preferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }
}
