/*
 * Holds one shared instance, created when the class loads and returned by getInstance.
 */
package com.selnodor.eco.selection;

/**
 * The app's configuration, shared by its screens.
 */
public class AppConfig {
    private static final AppConfig instance = new AppConfig();

    public static AppConfig getInstance() {
        return instance;
    }
}
