// Stand-in for DBFlow's FlowManager: init keeps the application context for the database layer.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

public class FlowManager {
    private static Context context;

    public static void init(Context applicationContext) {
        context = applicationContext.getApplicationContext();
    }
}
