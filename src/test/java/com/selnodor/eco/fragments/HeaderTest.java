/*
 * Checks the header shown above the screens: its weather text, its network icon, and a title that
 * changes with the screen. It also checks how the header's connectivity receiver behaves across
 * pause, resume and network broadcasts. Both tests run a landscape television configuration with
 * the DeviceSpinner and DeviceBack shadows. They read the icon through icon(), which compares
 * drawable resource ids rather than pixels.
 */
package com.selnodor.eco.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnodor.eco.DeviceBack;
import com.selnodor.eco.DeviceSpinner;
import com.selnodor.eco.Portal;
import com.selnodor.eco.R;
import com.selnodor.eco.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television", shadows = {DeviceSpinner.class, DeviceBack.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HeaderTest {
    // Returns the resource id the network icon's drawable was created from, as Robolectric's
    // shadow records it, so it can be compared with R.drawable constants.
    private static int icon(MainActivity activity) {
        return shadowOf(((ImageView) activity.findViewById(R.id.network_icon)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theHeaderShowsTheWeatherTheNetworkAndTheScreensTitle() throws Exception {
        MainActivity activity = Portal.startSubscribedApp();
        Portal.await(() -> ((TextView) activity.findViewById(R.id.weather_text)).length() > 0);
        assertEquals("21°", ((TextView) activity.findViewById(R.id.weather_text)).getText().toString());
        assertEquals(R.drawable.ic_network_connected, icon(activity));
        Portal.picture(activity, "header");

        // Opening settings sets the header title to the settings string; back then returns to the
        // menu before the TV button is used.
        activity.findViewById(R.id.button_settings).performClick();
        Portal.settle();
        assertEquals(activity.getString(R.string.settings), ((TextView) activity.findViewById(R.id.header_language)).getText().toString());
        Portal.press(activity, android.view.KeyEvent.KEYCODE_BACK);
        activity.findViewById(R.id.button_tv).performClick();
        // The title is read only after the channel list exists and the UI has settled, when it
        // must say "Live TV - All".
        Portal.await(() -> activity.findViewById(R.id.channel_list) != null);
        Portal.settle();
        assertEquals("Live TV - All", ((TextView) activity.findViewById(R.id.header_language)).getText().toString());
    }

    @Test
    public void aConnectivityChangeRedrawsTheIcon() throws Exception {
        MainActivity activity = Portal.startApp();
        Portal.await(() -> ((ImageView) activity.findViewById(R.id.network_icon)).getDrawable() != null);
        HeaderFragment header = (HeaderFragment) activity.tracker.findFragment("fragment_header");
        // Two pause and resume rounds: if a resume registered a receiver that the pause had not
        // removed, the count below would be above one.
        for (int pause = 0; pause < 2; pause++) {
            header.onPause();
            header.onResume();
        }
        Portal.settle();
        assertEquals("one watcher after each pause and resume", 1, shadowOf(activity.getApplication()).getRegisteredReceivers().stream()
                .filter(receiver -> receiver.intentFilter.hasAction(ConnectivityManager.CONNECTIVITY_ACTION)).count());
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A disconnected Wi-Fi network is made active and the connectivity broadcast is sent; the
        // receiver must swap in the disconnected icon.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Portal.await(() -> icon(activity) == R.drawable.ic_network_disconnected);

        // A connected Ethernet network, not Wi-Fi, must then bring back the connected icon, so the
        // icon follows the connection state and not the network type.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_ETHERNET, 0, true, NetworkInfo.State.CONNECTED));
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Portal.await(() -> icon(activity) == R.drawable.ic_network_connected);
        // The content description changes with the icon and here starts with "connected".
        assertTrue(((ImageView) activity.findViewById(R.id.network_icon)).getContentDescription().toString().startsWith("connected"));
    }
}
