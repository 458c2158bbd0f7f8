// Stand-in for DBFlow's FlowManager: init keeps the application context for the database layer.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

public class FlowManager {
    private static Context context;

    /** init(Context) */
    public static void a(Context applicationContext) {
        context = applicationContext.getApplicationContext();
    }
}
