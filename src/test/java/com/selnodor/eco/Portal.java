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

    /** The app's singletons, which hold the activity they were made for. */
    private static final String[] SINGLETONS = {"shared.SharedObject", "presenters.MenuPresenter", "presenters.TvPresenter",
            "presenters.RadioPresenter", "presenters.SeriesPresenter", "presenters.MusicPresenter", "presenters.VodPresenter",
            "presenters.SettingsPresenter", "presenter.ContentLoader", "control.ItemFocusHandler", "control.RemoteKeyHandler",
            "control.ClickDispatcher", "control.ItemClickHandler", "selection.WidgetFactory", "selection.AppState",
            "selection.FontCache", "selection.Tracker", "selection.AppSettings", "selection.DeviceInfo", "selection.ContentSelector"};

    /** Starts the app afresh: each test gets its own activity, so the singletons of an earlier one are dropped. */
    public static MainActivity startApp() throws Exception {
        start();
        for (String name : SINGLETONS) {
            java.lang.reflect.Field field = Class.forName("com.selnodor.eco." + name).getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
        }
        BaseActivity.activities.clear();
        BaseActivity.disposables.clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Runs the main looper (frames and timers included) until the condition holds, for at most ten seconds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    /** Runs the main looper for a while: layouts, frames and posted work settle. */
    public static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 300;
        await(() -> System.currentTimeMillis() > end);
    }
}
