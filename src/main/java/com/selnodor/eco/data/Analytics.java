/*
 * Stores settings and usage counters in one private SharedPreferences file; every static method
 * reopens it by name from the given context, and every write uses apply, so it is queued and not
 * awaited. Readers supply defaults for keys that were never written.
 */
package com.selnodor.eco.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.selnodor.eco.R;

import java.util.Locale;

/**
 * The user's stored choices (language, country code, parental password) and what the app notes
 * about its use (account status, screens opened), kept in the app's preferences.
 */
public class Analytics {
    private static final String PREFERENCES = "analytics";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /** The chosen language code, or the device's when none was chosen. */
    public static String getLanguage(Context context) {
        // Reads the key that saveCountryCode writes, so a saved code becomes the language; with
        // none saved it falls back to the device locale's language.
        return preferences(context).getString("country_code", Locale.getDefault().getLanguage());
    }

    public static int getLanguageIndex(Context context) {
        // 0 when no index was saved.
        return preferences(context).getInt("language_index", 0);
    }

    public static void saveLanguageIndex(Context context, int index) {
        preferences(context).edit().putInt("language_index", index).apply();
    }

    public static void saveCountryCode(Context context, String code) {
        preferences(context).edit().putString("country_code", code).apply();
    }

    public static void saveAccountStatus(Context context, String status) {
        preferences(context).edit().putString("account_status", status).apply();
    }

    /** The message for a login that could not be made, naming the account status when one is known. */
    public static String getErrorMessage(Context context) {
        // With a saved status the result is the message followed by the status in parentheses;
        // with none saved, the message alone.
        String status = preferences(context).getString("account_status", null);
        String message = context.getString(R.string.warning_login_failed);
        return status == null ? message : message + " (" + status + ")";
    }

    public static boolean isPasswordEnabled(Context context) {
        // Off until setPasswordEnabled(true) has been stored.
        return preferences(context).getBoolean("password_enabled", false);
    }

    public static void setPasswordEnabled(Context context, boolean enabled) {
        preferences(context).edit().putBoolean("password_enabled", enabled).apply();
    }

    public static String getPassword(Context context) {
        return preferences(context).getString("password", "");
    }

    public static void savePassword(Context context, String password) {
        preferences(context).edit().putString("password", password).apply();
    }

    /** Whether the popcorn channels are shown in the live list: yes unless stored otherwise. */
    public static boolean isPopcornEnabled(Context context) {
        return preferences(context).getBoolean("popcorn_enabled", true);
    }

    /** Counts each opening of a screen. */
    public static void logScreen(Context context, String screen) {
        SharedPreferences preferences = preferences(context);
        // The key is "screen_" plus the screen name, so each screen keeps its own count: a first
        // call stores 1, a second stores 2.
        preferences.edit().putInt("screen_" + screen, preferences.getInt("screen_" + screen, 0) + 1).apply();
    }
}
