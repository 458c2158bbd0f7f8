/*
 * A single Robolectric test drives the app as a remote control would and records what results.
 * run() sets the clock and television mode, installs Device and starts the app.
 * pressKeysAndWriteTheScreen then alternates press() and settled() for each key until one of them
 * returns false. Both hand any throwable to restarted(), which looks for a ProcessEnded among its
 * causes, clears every window and starts MainActivity again when that was the activity asked for.
 * Finally every shown window is drawn bottom to top onto one bitmap, and its texts, the last toast
 * and the focus are written beside it.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.TextView;

import com.selnodor.eco.DeviceBack;
import com.selnodor.eco.DeviceSpinner;
import com.selnodor.eco.Portal;
import com.selnodor.eco.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewRootImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.List;

/**
 * The TV box this app runs on, for trying it by hand (not part of the test suite): starts the
 * portal stand-in, starts the application and MainActivity as the manifest declares them on a
 * 960x540 television screen (UiModeManager in television mode), presses the remote-control keys
 * named in -Dkeys (KeyEvent names without KEYCODE_, comma-separated, e.g. DPAD_RIGHT,DPAD_CENTER)
 * in order, each to the top window that takes focus (activity, dialog, drop-down or popup), moving
 * focus inside it as the device does (BACK pops the screens, spinners report changed selections),
 * and starts afresh the activity the app asks for when it ends its process. Then it writes a
 * picture of the screen and the visible texts of its windows to -Dout (a path without extension,
 * default target/tvbox/screen).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television", shadows = {DeviceSpinner.class, DeviceBack.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TvBox {
    /** The app ended its process (System.exit). */
    private static final class ProcessEnded extends Error {
    }

    /** Lets everything through but the end of the process, which the box handles as the device does. */
    private static final class Device extends SecurityManager {
        /**
         * Left empty so every check passes, including the one run() needs to put the JVM's own
         * manager back.
         */
        @Override
        public void checkPermission(java.security.Permission permission) {
        }

        /**
         * The context form is overridden as well, so no check falls back to the default policy.
         */
        @Override
        public void checkPermission(java.security.Permission permission, Object context) {
        }

        @Override
        public void checkExit(int status) {
            // An Error rather than an exception, so catch clauses in the app that catch Exception
            // do not swallow it.
            throw new ProcessEnded();
        }
    }

    @Test
    public void run() throws Exception {
        // The box's clock shows the time of day.
        SystemClock.setCurrentTimeMillis(new java.util.Date().getTime());
        // The UiModeManager then reports television as well as the resource qualifier.
        shadowOf((UiModeManager) RuntimeEnvironment.getApplication().getSystemService(Context.UI_MODE_SERVICE))
                .setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
        // The JVM's own manager is kept and restored in finally, so code that runs later sees it
        // unchanged.
        SecurityManager jvm = System.getSecurityManager();
        System.setSecurityManager(new Device());
        try {
            Portal.startApp();
            pressKeysAndWriteTheScreen();
        } finally {
            System.setSecurityManager(jvm);
        }
    }

    private static void pressKeysAndWriteTheScreen() throws Exception {
        // The start must settle first. Once the app has ended for good, running stays false and
        // the remaining keys are skipped, but the screen is still written.
        boolean running = settled();
        // A missing or empty keys property splits into one empty name, which is skipped.
        for (String name : System.getProperty("keys", "").split(",")) {
            if (running && !name.trim().isEmpty()) {
                // && short-circuits, so settled() runs only after a press that left the app
                // running.
                running = press(KeyEvent.keyCodeFromString("KEYCODE_" + name.trim())) && settled();
            }
        }
        // The list runs from the bottom window to the top in the order they were added, so drawing
        // in this order paints later windows over earlier ones.
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        String out = System.getProperty("out", "target/tvbox/screen");
        // getAbsoluteFile gives a parent even for a bare name such as "screen", whose plain
        // getParentFile would be null.
        new File(out).getAbsoluteFile().getParentFile().mkdirs();
        android.util.DisplayMetrics screen = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        Bitmap bitmap = Bitmap.createBitmap(screen.widthPixels, screen.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        try (PrintWriter text = new PrintWriter(out + ".txt")) {
            for (View window : windows) {
                // Hidden windows are left out of both the picture and the text.
                if (!window.isShown()) {
                    continue;
                }
                // Placed as the device places it; a dialog dims what lies behind it.
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
                if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                    // dimAmount runs from 0 to 1 and becomes the alpha, so 0.6 gives 153. The
                    // colour is painted over everything drawn so far.
                    canvas.drawColor(Color.argb(Math.round(params.dimAmount * 255), 0, 0, 0));
                }
                Rect frame = new Rect();
                // Places a window of its own size within the screen, shifted by x and y.
                // NO_GRAVITY is treated as top-start. A 400 px wide CENTER dialog on the 960 px
                // bitmap gets a left edge of 280.
                Gravity.apply(params.gravity == Gravity.NO_GRAVITY ? Gravity.TOP | Gravity.START : params.gravity, window.getWidth(), window.getHeight(),
                        new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), params.x, params.y, frame, window.getLayoutDirection());
                // save and restore confine the translation to this window.
                canvas.save();
                canvas.translate(frame.left, frame.top);
                window.draw(canvas);
                canvas.restore();
                // Windows of any other type are labelled as popups.
                text.println(params.type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION ? "activity:"
                        : params.type == WindowManager.LayoutParams.TYPE_APPLICATION ? "dialog:" : "popup:");
                texts(window, text);
            }
            // Only the most recent toast is reported.
            if (ShadowToast.shownToastCount() > 0) {
                text.println("last toast: " + ShadowToast.getTextOfLatestToast());
            }
            // Focus is read from the window the keys go to, so a dialog's focus wins over the
            // activity's.
            View window = focusedWindow();
            View focused = window == null ? null : window.findFocus();
            text.print("focus: " + (focused == null ? "none" : name(focused)));
            if (focused instanceof AdapterView && ((AdapterView<?>) focused).getSelectedView() != null) {
                // A list's selected item, which the picture may not mark.
                text.print(", selected item:");
                // The item's texts go to a separate writer, and each newline with its surrounding
                // spaces becomes ", ": "a: X\nb: Y" prints as "a: X, b: Y".
                java.io.StringWriter item = new java.io.StringWriter();
                texts(((AdapterView<?>) focused).getSelectedView(), new PrintWriter(item));
                text.print(" " + item.toString().trim().replaceAll("\\s*\\n\\s*", ", "));
            }
            text.println();
            // running is false only when the app ended without asking for MainActivity.
            if (!running) {
                text.println("the app has ended");
            }
        }
        try (FileOutputStream png = new FileOutputStream(out + ".png")) {
            // PNG is lossless, so the quality argument does not change the file.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("TV box: screen written to " + out + ".png and " + out + ".txt");
    }

    /** The window keys go to: the top one that takes focus. */
    private static View focusedWindow() {
        // Goes from the top down and takes the first shown window that is not marked
        // FLAG_NOT_FOCUSABLE, so such a popup lets keys pass to the window below it. Returns null
        // when no window qualifies.
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View window = windows.get(i);
            if (window.isShown() && (((WindowManager.LayoutParams) window.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) {
                return window;
            }
        }
        return null;
    }

    /**
     * A key press as the remote sends it, to the window in focus; arrows that window leaves alone
     * move the focus inside it. False when the app has ended without asking for an activity.
     */
    private static boolean press(int keyCode) throws Exception {
        try {
            // A null window makes the dispatch throw a NullPointerException, which restarted
            // rethrows because it holds no ProcessEnded.
            View window = focusedWindow();
            // Down and up share one timestamp; only the result of the down event decides whether
            // focus moves.
            long now = SystemClock.uptimeMillis();
            boolean handled = window.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0));
            window.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, keyCode, 0));
            int direction = keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? View.FOCUS_LEFT : keyCode == KeyEvent.KEYCODE_DPAD_RIGHT ? View.FOCUS_RIGHT
                    : keyCode == KeyEvent.KEYCODE_DPAD_UP ? View.FOCUS_UP : keyCode == KeyEvent.KEYCODE_DPAD_DOWN ? View.FOCUS_DOWN : 0;
            View focused = window.findFocus();
            // Only arrows the window left unhandled move focus. A DPAD_RIGHT ignored by a focused
            // button moves to the nearest focusable view on its right.
            if (!handled && direction != 0 && focused != null) {
                View next = focused.focusSearch(direction);
                if (next != null) {
                    next.requestFocus(direction);
                }
            }
            return true;
        } catch (Throwable thrown) {
            // Any throwable, ProcessEnded included, is passed on to decide between restarting,
            // ending and failing.
            return restarted(thrown);
        }
    }

    /** Lets the app's work and the portal's answers finish. False when the app has ended without asking for an activity. */
    private static boolean settled() throws Exception {
        try {
            // Time passes while the box settles, as on the device, so delayed work runs.
            for (int i = 0; i < 40; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
                Thread.sleep(50);
            }
            // The window that takes the keys has the window focus, as on the device.
            View top = focusedWindow();
            for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
                // A focus change is sent only where the state differs, so the window that lost the
                // top also hears about it.
                if (window.hasWindowFocus() != (window == top)) {
                    ((ShadowViewRootImpl) Shadow.extract(window.getViewRootImpl())).callWindowFocusChanged(window == top);
                }
            }
            // Runs the work the focus changes posted.
            shadowOf(Looper.getMainLooper()).idle();
            return true;
        } catch (Throwable thrown) {
            return restarted(thrown);
        }
    }

    /**
     * When the app ends its process after asking for an activity, the device starts it afresh: the
     * old windows go, the app's singletons are dropped and the activity starts.
     */
    private static boolean restarted(Throwable thrown) throws Exception {
        Throwable cause = thrown;
        // The ProcessEnded may arrive wrapped in other exceptions, so the whole cause chain is
        // walked.
        while (cause != null && !(cause instanceof ProcessEnded)) {
            cause = cause.getCause();
        }
        if (cause == null) {
            // Other failures are rethrown: Exceptions as they are, Errors wrapped in a
            // RuntimeException.
            throw thrown instanceof Exception ? (Exception) thrown : new RuntimeException(thrown);
        }
        // The requested activity is read before the windows are cleared.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        // Windows are removed from the top down, and the list is read again after each removal
        // because the removal changes it.
        while (!windows.isEmpty()) {
            WindowManagerGlobal.getInstance().removeView(windows.get(windows.size() - 1), true);
            windows = WindowManagerGlobal.getInstance().getWindowViews();
        }
        // When no activity or another activity was asked for, the box stops; the windows are gone
        // either way.
        if (next == null || !next.getComponent().getClassName().equals(MainActivity.class.getName())) {
            return false;
        }
        Portal.startApp();
        // Returns whatever settled() returns, which may itself go through another restart.
        return settled();
    }

    private static void texts(View view, PrintWriter out) {
        // A hidden view cuts off its whole subtree.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are skipped, and views are visited depth-first in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.println(name(view) + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static String name(View view) {
        try {
            // Views without an id print their class name. An id set by code rather than resources
            // throws NotFoundException, and then the class name and the number are printed
            // instead.
            return view.getId() == View.NO_ID ? view.getClass().getSimpleName() : view.getResources().getResourceEntryName(view.getId());
        } catch (android.content.res.Resources.NotFoundException setByTheCode) {
            return view.getClass().getSimpleName() + " " + view.getId();
        }
    }
}
