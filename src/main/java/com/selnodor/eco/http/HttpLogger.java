/*
 * Writes each message to the debug log under the tag HttpLogger.
 */
package com.selnodor.eco.http;

import android.util.Log;

/**
 * Logs the URLs that the app's own requests send.
 */
public class HttpLogger {
    private static final String TAG = "HttpLogger";

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
