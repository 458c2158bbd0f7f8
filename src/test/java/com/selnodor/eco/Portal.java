package com.selnodor.eco;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import com.selnodor.eco.activities.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/**
 * Test helper: starts the portal stand-in where the JVM's proxy setting points, starts the app as
 * the user would (permissions granted), and waits on the main looper.
 */
public final class Portal {
    private Portal() {
    }

    /** A bind failure means a portal (started by another sandbox or by hand) already listens there. */
    public static void start() throws Exception {
        try {
            portal.PortalServer.start(Integer.getInteger("http.proxyPort", portal.PortalServer.DEFAULT_PORT));
        } catch (java.net.BindException alreadyListening) {
            // use that one
        }
    }

    public static MainActivity startApp() throws Exception {
        start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }
}
