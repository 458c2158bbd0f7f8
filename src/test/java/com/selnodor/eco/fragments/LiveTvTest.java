/*
 * Drives the Live TV screen from the menu. It covers channel rows by category, language, search
 * and favourites; playback, full-screen mode and its remote keys; and the last watched channel. It
 * also covers loads that end out of order, a failing popcorn list, a missing login and a stopped
 * portal server. openTv() opens the screen and returns its fragment, and rows() renders the list
 * as "number name" strings. playing() reads the player's URI list in the bracketed form that
 * stream() builds. Two tests swap ContentLoader's static ApiService for a proxy and restore it in
 * finally.
 */
package com.selnodor.eco.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.selnodor.eco.DeviceBack;
import com.selnodor.eco.DeviceSpinner;
import com.selnodor.eco.Portal;
import com.selnodor.eco.R;
import com.selnodor.eco.activities.MainActivity;
import com.selnodor.eco.model.channel.Channel;
import com.selnodor.eco.model.language.Language;
import com.selnodor.eco.presenter.ContentLoader;
import com.selnodor.eco.storage.ApiService;

import io.reactivex.Flowable;
import io.reactivex.subjects.CompletableSubject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television", shadows = {DeviceSpinner.class, DeviceBack.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveTvTest {
    private MainActivity activity;

    @Before
    public void startApp() throws Exception {
        activity = Portal.startSubscribedApp();
    }

    private LiveTvFragment openTv() throws Exception {
        activity.findViewById(R.id.button_tv).performClick();
        Portal.await(() -> activity.findViewById(R.id.channel_list) != null);
        Portal.settle();
        return (LiveTvFragment) activity.tracker.findFragment("fragment_tv");
    }

    private List<String> rows() {
        ListView list = activity.findViewById(R.id.channel_list);
        List<String> rows = new ArrayList<>();
        // Walks the adapter with getCount, so rows that are not laid out count too; each row
        // becomes extra info then name, e.g. "0001 English News 1".
        for (int i = 0; i < list.getCount(); i++) {
            Channel channel = (Channel) list.getItemAtPosition(i);
            rows.add(channel.getExtraInfo() + " " + channel.getName());
        }
        return rows;
    }

    private static String playing(LiveTvFragment tv) {
        // The URI list's toString comes wrapped in square brackets, which is why stream() builds
        // the same bracketed form.
        return tv.getPlayer().getPlayerController().player.mediaSource.uris.toString();
    }

    private static String stream(String id) {
        // Builds the expected bracketed URI for a channel id; id 104, for example, is what row
        // "0004 English Sport 2" plays below.
        return "[http://media-portal.example/v7/stream/ch" + id + ".m3u8]";
    }

    private void chooseChannel(int position) throws Exception {
        ListView list = activity.findViewById(R.id.channel_list);
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        Portal.settle();
    }

    private void chooseCategory(String name) throws Exception {
        // Every touchable in the category group is scanned, and any RadioButton whose label
        // matches exactly is clicked; a label that matches nothing leaves the category unchanged.
        for (View button : activity.findViewById(R.id.categories_radio_group).getTouchables()) {
            if (button instanceof RadioButton && ((RadioButton) button).getText().toString().equals(name)) {
                button.performClick();
            }
        }
        Portal.settle();
    }

    @Test
    public void channelsArePlayedAndGoFullScreen() throws Exception {
        LiveTvFragment tv = openTv();
        assertEquals(List.of("0001 English News 1", "0002 English News 2", "0005 French News 1", "0006 French News 2"), rows());
        Portal.picture(activity, "tv");

        chooseCategory("Movies");
        assertEquals("the popcorn channels come after the live ones", List.of("0009 PopCorn 1", "0010 PopCorn 2"), rows());
        chooseCategory("Sport");
        assertEquals(List.of("0003 English Sport 1", "0004 English Sport 2", "0007 French Sport 1", "0008 French Sport 2"), rows());

        // Row 1 of Sport is "0004 English Sport 2". Choosing it plays id 104 and stores it as
        // last_watched_channel_id, but the screen stays out of full mode.
        chooseChannel(1);
        assertEquals(stream("104"), playing(tv));
        assertEquals("104", activity.coordinator.getPreferences().getString("last_watched_channel_id", ""));
        assertFalse(activity.cache.isPlayerFullMode());

        // The default zone is set to New York before the same row is chosen a second time, which
        // enters full mode. This shows that the info bar clock takes the zone current when it
        // opens.
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("America/New_York"));
        chooseChannel(1);
        assertEquals("America/New_York", ((android.widget.TextClock) activity.findViewById(R.id.infobar_time)).getTimeZone());
        java.util.TimeZone.setDefault(zone);
        assertTrue(activity.cache.isPlayerFullMode());
        assertTrue(activity.findViewById(R.id.infobar_channel_name).isShown());
        assertEquals("English Sport 2", ((TextView) activity.findViewById(R.id.infobar_channel_name)).getText().toString());
        assertEquals("0004", ((TextView) activity.findViewById(R.id.infobar_channel_number)).getText().toString());
        // In full mode the info bar shows the channel's name and number, and the header container
        // is hidden.
        assertFalse(activity.findViewById(R.id.header_fragment_container).isShown());

        Portal.press(activity, KeyEvent.KEYCODE_ENTER);
        assertFalse(activity.cache.isPlayerFullMode());
        assertTrue(activity.findViewById(R.id.channel_list).isShown());
    }

    /**
     * The popcorn list's answer comes, then the channel answers asked for so far, then the popcorn
     * load's end, then the channel answers asked for after it: Live TV still opens whole.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void liveTvOpensWhateverOrderItsLoadsEndIn() throws Exception {
        // popcornEnd holds back the popcorn request's completion after its list is sent;
        // heldChannels collects one gate per other getChannels request.
        CompletableSubject popcornEnd = CompletableSubject.create();
        List<CompletableSubject> heldChannels = new ArrayList<>();
        interceptApi((real, method, args) -> {
            Flowable<Object> answer = (Flowable<Object>) method.invoke(real, args);
            if (!method.getName().equals("getChannels")) {
                return answer;
            }
            if (args[0].toString().endsWith("popcorn.php")) {
                // The popcorn answer emits its list at once but completes only when popcornEnd
                // does.
                return answer.<Object>flatMap(list -> Flowable.just(list).concatWith(popcornEnd));
            }
            CompletableSubject held = CompletableSubject.create();
            heldChannels.add(held);
            // Each other channel request is held: it subscribes to the real answer only after its
            // gate completes.
            return held.andThen(Flowable.just(0)).<Object>flatMap(start -> answer);
        });
        try {
            activity.findViewById(R.id.button_tv).performClick();
            Portal.await(() -> activity.repository.getFeaturedChannels() != null);
            Portal.settle();
            // Round one releases the requests made so far and then ends the popcorn load; round
            // two releases the requests made after that. The list is copied because releasing a
            // gate can add new gates. The second popcornEnd.onComplete has no effect, since a
            // CompletableSubject completes once.
            for (int step = 0; step < 2; step++) {
                new ArrayList<>(heldChannels).forEach(CompletableSubject::onComplete);
                Portal.settle();
                popcornEnd.onComplete();
                Portal.settle();
            }
            Portal.await(() -> activity.findViewById(R.id.channel_list) != null);
            Portal.settle();
            assertEquals(List.of("0001 English News 1", "0002 English News 2", "0005 French News 1", "0006 French News 2"), rows());
            assertEquals(stream("101"), playing((LiveTvFragment) activity.tracker.findFragment("fragment_tv")));
        } finally {
            // apiService is static, so the proxy serves every later load until the real service is
            // set back here, even when an assertion fails.
            apiService().set(null, realService);
        }
    }

    @Test
    public void liveTvOpensWithTheChannelsAloneWhenThePopcornListFails() throws Exception {
        // Only the popcorn list request fails, with an IOException; every other call reaches the
        // real service.
        interceptApi((real, method, args) -> method.getName().equals("getChannels") && args[0].toString().endsWith("popcorn.php")
                ? Flowable.error(new java.io.IOException("HTTP 500")) : method.invoke(real, args));
        try {
            LiveTvFragment tv = openTv();
            assertEquals(List.of("0001 English News 1", "0002 English News 2", "0005 French News 1", "0006 French News 2"), rows());
            assertEquals(stream("101"), playing(tv));
        } finally {
            apiService().set(null, realService);
        }
    }

    // Holds the ApiService that ContentLoader had before interceptApi replaced it; the finally
    // blocks restore from it.
    private Object realService;

    private static Field apiService() throws NoSuchFieldException {
        Field field = ContentLoader.class.getDeclaredField("apiService");
        field.setAccessible(true);
        return field;
    }

    /** Puts a proxy before ContentLoader's ApiService that answers through {@code handler}, given the real service. */
    private void interceptApi(InvocationHandler handler) throws Exception {
        // The real service is read before the proxy goes in, so restoring puts back the value from
        // before this test.
        realService = apiService().get(null);
        // The proxy ignores its own argument and hands the saved real service to the handler as
        // the first argument, with method and arguments unchanged.
        apiService().set(null, Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class<?>[]{ApiService.class},
                (proxy, method, args) -> handler.invoke(realService, method, args)));
    }

    @Test
    public void remoteKeysSwitchChannelsInFullScreen() throws Exception {
        LiveTvFragment tv = openTv();
        // Choosing row 1 twice plays id 104 and enters full mode, where the remote keys switch
        // channels.
        chooseChannel(1);
        chooseChannel(1);
        // From 104, up plays 105, and page down then plays 102.
        Portal.press(activity, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals(stream("105"), playing(tv));
        Portal.press(activity, KeyEvent.KEYCODE_PAGE_DOWN);
        assertEquals(stream("102"), playing(tv));

        // The digits 0, 0, 0, 8 show "0008" at once but leave 102 playing; 108 plays only after
        // the main looper idles for two seconds.
        for (int key : new int[]{KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_8}) {
            Portal.press(activity, key);
        }
        assertEquals("0008", ((TextView) activity.findViewById(R.id.channel_number)).getText().toString());
        assertEquals(stream("102"), playing(tv));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Portal.settle();
        assertEquals(stream("108"), playing(tv));
    }

    @Test
    public void theChannelPlaysAgainWhenTheAppReturns() throws Exception {
        LiveTvFragment tv = openTv();
        PlayerFragment player = tv.getPlayer();
        // The lifecycle calls run in the order Android uses when the app leaves and returns, and
        // channel 101 must be playing afterwards.
        player.onPause();
        player.onStop();
        player.onStart();
        player.onResume();
        assertEquals(stream("101"), playing(tv));
    }

    @Test
    public void theLastChannelPlaysAgainWhenTheScreenReopens() throws Exception {
        openTv();
        // Row 2 of the opening list is "0005 French News 1". A single choice plays it without full
        // mode, and back returns to the menu.
        chooseChannel(2);
        Portal.press(activity, KeyEvent.KEYCODE_BACK);
        assertTrue(activity.findViewById(R.id.button_tv).isShown());
        LiveTvFragment tv = openTv();
        assertEquals(stream("105"), playing(tv));
    }

    /** A popcorn channel stored as a favourite is not shown as one while popcorn is on. */
    @Test
    public void languageSearchAndFavouritesOnlyNarrowTheList() throws Exception {
        // 102 and 901 are added as favourites through the portal before the screen opens; only 102
        // is expected in the favourites list below.
        for (String id : new String[]{"102", "901"}) {
            new java.net.URL("http://media-portal.example/v7/fav.php?page=add&itemtype=1&itemid=" + id + "&usercode="
                    + activity.coordinator.getUserCode()).openStream().close();
        }
        openTv();
        // Green opens a language grid in the activity's popup window; the index of FRENCH is found
        // and clicked.
        Portal.press(activity, KeyEvent.KEYCODE_PROG_GREEN);
        GridView languages = (GridView) activity.cache.getPopupWindow().getContentView();
        int french = -1;
        for (int i = 0; i < languages.getCount(); i++) {
            if (((Language) languages.getItemAtPosition(i)).getName().equals("FRENCH")) {
                french = i;
            }
        }
        languages.performItemClick(null, french, french);
        Portal.settle();
        assertEquals(List.of("0005 French News 1", "0006 French News 2"), rows());

        // Yellow opens search. "sport 1" lists both the English and the French match, even though
        // French was chosen just before.
        Portal.press(activity, KeyEvent.KEYCODE_PROG_YELLOW);
        ((EditText) activity.cache.getPopupWindow().getContentView().findViewById(R.id.search_input)).setText("sport 1");
        Portal.settle();
        assertEquals(List.of("0003 English Sport 1", "0007 French Sport 1"), rows());
        activity.cache.getPopupWindow().dismiss();

        Portal.press(activity, KeyEvent.KEYCODE_PROG_BLUE);
        assertTrue(activity.cache.isFavoritesOnly());
        assertEquals(List.of("0002 English News 2"), rows());
    }

    private void focusRow(int position) throws Exception {
        ListView list = activity.findViewById(R.id.channel_list);
        list.requestFocus();
        // Focus goes to the list, and down is pressed until the selection reaches the wanted row.
        while (list.getSelectedItemPosition() < position) {
            Portal.press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        }
    }

    /** The red key marks the row the remote is on, not the channel that plays. */
    @Test
    public void theRedKeyTogglesTheFavouriteOnThePortal() throws Exception {
        LiveTvFragment tv = openTv();
        focusRow(1);
        assertEquals(stream("101"), playing(tv));
        Portal.press(activity, KeyEvent.KEYCODE_PROG_RED);
        // Channel.isSelected carries the favourite mark. Red must set it on row 1, the focused
        // row, while 101 still plays, and that row's favourite icon becomes visible.
        Portal.await(() -> ((Channel) ((ListView) activity.findViewById(R.id.channel_list)).getItemAtPosition(1)).isSelected());
        ListView list = activity.findViewById(R.id.channel_list);
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.list_item_favorite_icon).getVisibility());
        // Blue twice: favourites-only first shows just row 1's channel, then the full list
        // returns.
        Portal.press(activity, KeyEvent.KEYCODE_PROG_BLUE);
        assertEquals(List.of("0002 English News 2"), rows());
        Portal.press(activity, KeyEvent.KEYCODE_PROG_BLUE);

        // Leaving and reopening reloads the list, so the mark on row 1 now comes from the portal.
        Portal.press(activity, KeyEvent.KEYCODE_BACK);
        openTv();
        Channel second = (Channel) ((ListView) activity.findViewById(R.id.channel_list)).getItemAtPosition(1);
        assertTrue("the portal keeps the favourite", second.isSelected());
        assertFalse(((Channel) ((ListView) activity.findViewById(R.id.channel_list)).getItemAtPosition(0)).isSelected());

        focusRow(1);
        Portal.press(activity, KeyEvent.KEYCODE_PROG_RED);
        Portal.await(() -> !second.isSelected());
        Portal.press(activity, KeyEvent.KEYCODE_BACK);
        openTv();
        assertFalse(((Channel) ((ListView) activity.findViewById(R.id.channel_list)).getItemAtPosition(1)).isSelected());
    }

    @Test
    public void withoutAValidLoginTheTvButtonSaysSoAndLoadsNothing() throws Exception {
        // With the repository's login cleared, the TV button shows a toast ending with the login
        // warning and adds no Live TV fragment.
        activity.repository.withCurrentLogin(null);
        activity.findViewById(R.id.button_tv).performClick();
        Portal.await(() -> ShadowToast.shownToastCount() > 0);
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(activity.getString(R.string.warning_login_failed)));
        Portal.settle();
        assertNull(activity.tracker.findFragment("fragment_tv"));
    }

    @Test
    public void aFailedLoadTellsTheUserAndTheMenuStaysUsable() throws Exception {
        // With the portal server stopped, the TV load fails. The toast must contain "Something
        // went wrong", the menu buttons stay visible, and no Live TV fragment is added.
        portal.PortalServer.stop();
        try {
            activity.findViewById(R.id.button_tv).performClick();
            Portal.await(() -> ShadowToast.shownToastCount() > 0);
            assertTrue(ShadowToast.getTextOfLatestToast().contains("Something went wrong"));
            Portal.settle();
            assertTrue(activity.findViewById(R.id.button_vod).isShown());
            assertNull(activity.tracker.findFragment("fragment_tv"));
        } finally {
            Portal.start();
        }
    }
}
