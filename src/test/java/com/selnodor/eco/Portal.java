package com.selnodor.eco;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Test helper: starts the portal stand-in where the JVM's proxy setting points, and waits on the main looper. */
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
