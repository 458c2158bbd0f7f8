/*
 * Wraps one private SharedPreferences file named "iptv", opened from the application context; the
 * constructor opens it, so every method can use it at once.
 */
package com.selnodor.eco.selection;

import android.content.Context;
import android.content.SharedPreferences;

import com.preferences.Preferences;

/**
 * The app's stored values: the user code under "code", list positions and the last items played.
 */
public class PreferenceStore {
    private static final String NAME = "iptv";
    private final Context context;
    private SharedPreferences preferences;

    public PreferenceStore(Context context) {
        this.context = context.getApplicationContext();
        init();
    }

    /** Opens the store. */
    public void init() {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** Opens the store again, so values written through another handle are read. */
    public void refresh() {
        init();
    }

    public void save(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    /** The stored int, or 0. */
    public int getInt(String key) {
        // A missing key and a stored 0 both read as 0.
        return preferences.getInt(key, 0);
    }

    public String getUserCode() {
        return preferences.getString("code", "");
    }

    public Preferences getPreferences() {
        return new Preferences(preferences);
    }
}
