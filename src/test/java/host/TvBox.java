package host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnodor.eco.DeviceBack;
import com.selnodor.eco.DeviceSpinner;
import com.selnodor.eco.Portal;
import com.selnodor.eco.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

/**
 * The TV box this app runs on, for trying it by hand (not part of the test suite): starts the
 * portal stand-in, starts the application and MainActivity as the manifest declares them on a
 * 960x540 television screen, presses the remote-control keys named in -Dkeys (KeyEvent names
 * without KEYCODE_, comma-separated, e.g. DPAD_RIGHT,DPAD_CENTER) in order, moving focus as the
 * device does (BACK pops the screens, spinners report changed selections), then writes a picture of the screen and its visible texts to -Dout (a path
 * without extension, default target/tvbox/screen).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television", shadows = {DeviceSpinner.class, DeviceBack.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TvBox {
    @Test
    public void run() throws Exception {
        // The box's clock shows the time of day.
        SystemClock.setCurrentTimeMillis(new java.util.Date().getTime());
        Portal.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A remote control, not a touch screen: views take focus.
        ((android.app.Instrumentation) Class.forName("androidx.test.platform.app.InstrumentationRegistry")
                .getMethod("getInstrumentation").invoke(null)).setInTouchMode(false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        for (String name : System.getProperty("keys", "").split(",")) {
            if (!name.trim().isEmpty()) {
                press(activity, KeyEvent.keyCodeFromString("KEYCODE_" + name.trim()));
                settle();
            }
        }
        View screen = activity.getWindow().getDecorView();
        String out = System.getProperty("out", "target/tvbox/screen");
        new File(out).getAbsoluteFile().getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(out + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        try (PrintWriter text = new PrintWriter(out + ".txt")) {
            texts(screen, text);
            if (ShadowToast.shownToastCount() > 0) {
                text.println("last toast: " + ShadowToast.getTextOfLatestToast());
            }
            View focused = screen.findFocus();
            text.println("focus: " + (focused == null ? "none" : name(focused)));
        }
        System.out.println("TV box: screen written to " + out + ".png and " + out + ".txt");
    }

    /** A key press as the remote sends it; arrows the app leaves alone move the focus. */
    private static void press(MainActivity activity, int keyCode) {
        long now = SystemClock.uptimeMillis();
        boolean handled = activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0));
        activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, keyCode, 0));
        int direction = keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? View.FOCUS_LEFT : keyCode == KeyEvent.KEYCODE_DPAD_RIGHT ? View.FOCUS_RIGHT
                : keyCode == KeyEvent.KEYCODE_DPAD_UP ? View.FOCUS_UP : keyCode == KeyEvent.KEYCODE_DPAD_DOWN ? View.FOCUS_DOWN : 0;
        View focused = activity.getWindow().getDecorView().findFocus();
        if (!handled && direction != 0 && focused != null) {
            View next = focused.focusSearch(direction);
            if (next != null) {
                next.requestFocus(direction);
            }
        }
    }

    /** Lets the app's work and the portal's answers finish. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static void texts(View view, PrintWriter out) {
        if (!view.isShown()) {
            return;
        }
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
        return view.getId() == View.NO_ID ? view.getClass().getSimpleName() : view.getResources().getResourceEntryName(view.getId());
    }
}
