// Stand-in for Picasso under the shrunk name the app uses: loads an image URL (or a resource) into
// an ImageView, fetching and decoding off the main thread.
package com.d.b;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class t {
    private static t instance;
    final Context context;
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    final ExecutorService executor = Executors.newFixedThreadPool(2);
    /** The latest request for each view, so a recycled view shows only its newest image. */
    final Map<ImageView, x> targets = new WeakHashMap<>();

    private t(Context context) {
        this.context = context.getApplicationContext();
    }

    /** with(Context) */
    public static synchronized t a(Context context) {
        if (instance == null) {
            instance = new t(context);
        }
        return instance;
    }

    /** load(String) */
    public x a(String url) {
        return new x(this, url, 0);
    }

    /** load(int) */
    public x a(int resourceId) {
        return new x(this, null, resourceId);
    }
}
