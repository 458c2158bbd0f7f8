/*
 * Eagerly created singleton that reads two system properties on every call, with no caching, so a
 * changed property shows at the next call; an absent one gives an empty string.
 */
package com.selnodor.eco.selection;

import android.os.SystemProperties;

/**
 * The device's portal key and check value, as the device's system properties hold them (empty when
 * the device holds none).
 */
public class SecurityInfo {
    private static final SecurityInfo instance = new SecurityInfo();

    public static SecurityInfo getInstance() {
        return instance;
    }

    public String getKey() {
        return SystemProperties.get("ro.portal.key", "");
    }

    public String getCheck() {
        return SystemProperties.get("ro.portal.check", "");
    }
}
