/*
 * Switches the process-wide default Locale and the resources' configuration to the given locale;
 * strings loaded afterwards come from the matching resources, while text already on screen stays
 * as it was.
 */
package com.selnodor.eco.data;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Applies a language to the app's resources.
 */
public class LocaleUpdater {
    public static void apply(Context context, Locale locale) {
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
