/*
 * Application-wide singleton that turns the portal's date text into a Date and sizes the small
 * player from the display metrics; both methods work from fresh input on each call and keep
 * nothing. The tests clear the instance field by reflection, so that field's name must stay.
 */
package com.selnodor.eco.selection;

import android.content.Context;
import android.util.DisplayMetrics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Settings worked out on the device: the portal's dates and the small player's size.
 */
public class AppSettings {
    private static AppSettings instance;
    private final Context context;

    private AppSettings(Context context) {
        // Keeping the application context rather than the caller's means the singleton never holds
        // on to an activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized AppSettings getInstance(Context context) {
        if (instance == null) {
            instance = new AppSettings(context);
        }
        return instance;
    }

    /**
     * Reads the portal's "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd" date. A date that can't be read
     * gives the epoch, so a subscription with it counts as expired.
     */
    public Date parseDate(String text) {
        // The full pattern must go first: parse(String) may stop before the end of the text, so
        // the date-only pattern would accept a full timestamp and drop its time.
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"}) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
                format.setLenient(false);
                return format.parse(text);
            } catch (ParseException | NullPointerException e) {
                // try the next pattern
            }
        }
        // Null text lands here too, since the NullPointerException is caught like a parse failure.
        return new Date(0);
    }

    /** The small player's "width" and "height" in pixels: 16:9, under half the screen's width. */
    public HashMap<String, Float> getValues() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float width = metrics.widthPixels * 0.45f;
        HashMap<String, Float> values = new HashMap<>();
        values.put("width", width);
        // For a 1920-pixel-wide screen: width 1920 * 0.45 = 864, height 864 * 9 / 16 = 486.
        values.put("height", width * 9 / 16);
        return values;
    }
}
