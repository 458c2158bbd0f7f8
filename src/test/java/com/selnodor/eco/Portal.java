/*
 * Shared test setup: start launches the portal server, startApp resets the app's singletons and
 * builds MainActivity, startSubscribedApp adds a stored login, and press, picture, await and
 * settle drive the main looper. Every wait runs the paused Robolectric main looper in small steps
 * while background threads go on in real time.
 */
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

    /** A bind failure means a portal started by hand already listens there. */
    public static void start() throws Exception {
        try {
            // The port comes from the http.proxyPort system property, else the server's default,
            // so requests sent through the JVM proxy land on it.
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
        // Each listed class's static instance field is set to null so the next getInstance builds
        // one for the new activity; a class listed here must keep a static field named instance,
        // or getDeclaredField throws.
        for (String name : SINGLETONS) {
            java.lang.reflect.Field field = Class.forName("com.selnodor.eco." + name).getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
        }
        // BaseActivity's shared collections from an earlier test are emptied too.
        BaseActivity.activities.clear();
        BaseActivity.disposables.clear();
        // A remote control, not a touch screen: views take focus as on a TV.
        ((android.app.Instrumentation) Class.forName("androidx.test.platform.app.InstrumentationRegistry")
                .getMethod("getInstrumentation").invoke(null)).setInTouchMode(false);
        // Granted in advance, so startup permission checks pass without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // setup() creates, starts and resumes the activity and makes it visible.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Starts the app with a subscription the test stores itself (the stand-in refuses every login):
     * the user code and a valid login, once the startup login attempt is over.
     */
    private static int subscriber;

    /** Each call gets its own user code, so the portal's favourites of one test don't reach another. */
    public static MainActivity startSubscribedApp() throws Exception {
        MainActivity activity = startApp();
        // A toast and a non-null server list mark the end of the startup login attempt, which must
        // be over before the login below is stored.
        await(() -> org.robolectric.shadows.ShadowToast.shownToastCount() > 0 && activity.repository.getServers() != null);
        // The toast count restarts at zero, so a test's own toasts can be counted.
        org.robolectric.shadows.ShadowToast.reset();
        com.selnodor.eco.model.login.Login login = new com.selnodor.eco.model.login.Login();
        // The counter starts at 0 in the JVM, so codes run 5551, 5552 and so on.
        String code = "555" + (++subscriber);
        login.setUserCode(code);
        login.setStatus("active");
        login.setExpireDate("2099-12-31");
        activity.coordinator.save("code", code);
        activity.repository.withCurrentLogin(login);
        return activity;
    }

    /** Presses a remote-control key: down, then up. */
    public static void press(android.app.Activity activity, int keyCode) throws InterruptedException {
        long now = android.os.SystemClock.uptimeMillis();
        // Down and up share one timestamp; settle then lets the key's effects run.
        activity.dispatchKeyEvent(new android.view.KeyEvent(now, now, android.view.KeyEvent.ACTION_DOWN, keyCode, 0));
        activity.dispatchKeyEvent(new android.view.KeyEvent(now, now, android.view.KeyEvent.ACTION_UP, keyCode, 0));
        settle();
    }

    /** Writes a picture of the activity's screen to target/pictures/<name>.png (tests that take one run in NATIVE graphics). */
    public static void picture(android.app.Activity activity, String name) throws Exception {
        android.view.View screen = activity.getWindow().getDecorView();
        // The view must already be laid out: a zero width or height makes createBitmap throw.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        screen.draw(new android.graphics.Canvas(bitmap));
        java.io.File file = new java.io.File("target/pictures/" + name + ".png");
        file.getParentFile().mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Runs the main looper (frames and timers included) until the condition holds, for at most ten seconds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // The ten-second limit is wall-clock time, not looper time.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Each pass moves the looper's clock 20 ms but sleeps only 10 ms of real time, so
            // looper time runs ahead of real time.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    /** Runs the main looper for a while: layouts, frames and posted work settle. */
    public static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 300;
        // The condition stays false for about 300 ms of real time, which is well inside await's
        // limit, so it can't time out.
        await(() -> System.currentTimeMillis() > end);
    }
}
