/*
 * Boots the app on a landscape television configuration and checks the menu it lands on: the six
 * menu buttons, the clock and date, the weather text, the login warning toast and a loader that is
 * not on view.
 */
package com.selnodor.eco.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.selnodor.eco.Portal;
import com.selnodor.eco.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class StartTest {
    /** The app starts to the menu with the header, and its startup login is refused by the stand-in. */
    @Test
    public void startsToTheMenuWithTheHeader() throws Exception {
        MainActivity activity = Portal.startApp();
        // The condition needs both a toast and non-empty weather text, because the assertions
        // below read each of them.
        Portal.await(() -> ShadowToast.shownToastCount() > 0 && ((TextView) activity.findViewById(R.id.weather_text)).length() > 0);

        for (int id : new int[]{R.id.button_tv, R.id.button_vod, R.id.button_tvseries, R.id.button_music, R.id.button_radio, R.id.button_settings}) {
            assertTrue(activity.findViewById(id).isShown());
        }
        assertTrue(activity.findViewById(R.id.time).isShown());
        assertTrue(activity.findViewById(R.id.date).isShown());
        assertEquals("21°", ((TextView) activity.findViewById(R.id.weather_text)).getText().toString());
        // The toast's first two characters are dropped, so only the rest must equal the
        // login-failed warning.
        assertEquals(activity.getString(R.string.warning_login_failed), ShadowToast.getTextOfLatestToast().substring(2));
        // The loader passes either by being absent from the layout or by being present but hidden.
        assertTrue(activity.findViewById(R.id.dot_loader) == null || !activity.findViewById(R.id.dot_loader).isShown());
    }
}
