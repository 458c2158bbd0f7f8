// Stand-in for DBFlow's FlowLog under the shrunk names the app uses: logs through android.util.Log.
package com.raizlabs.android.dbflow.config;

import android.util.Log;

public class e {
    public enum a_2 { V, D, I, W, E, WTF }

    private static final String TAG = "FlowLog";

    /** log(Level, Throwable) */
    public static void a(a_2 level, Throwable throwable) {
        Log.println(level == a_2.WTF ? Log.ASSERT : Log.VERBOSE + level.ordinal(), TAG, Log.getStackTraceString(throwable));
    }

    /** logError(Throwable) */
    public static void a(Throwable throwable) {
        a(a_2.E, throwable);
    }
}
