/*
 * Runs each check on the music screen and then on the radio screen. The checks cover how the list
 * narrows by category, language and search; playback with artwork and the transport keys; the last
 * item playing again; and the favourite button's effect on the portal. Which screen is open is
 * decided by the fragment tag the tracker holds, and numberId, nameId and player() follow that
 * choice, so the same helpers serve both. Tables indexed by s hold the expected text for each
 * screen.
 */
package com.selnodor.eco.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.selnodor.eco.DeviceBack;
import com.selnodor.eco.DeviceSpinner;
import com.selnodor.eco.Portal;
import com.selnodor.eco.R;
import com.selnodor.eco.activities.MainActivity;
import com.selnodor.eco.model.language.Language;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Music and radio share their screen and list; each test runs its job on both. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television", shadows = {DeviceSpinner.class, DeviceBack.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MusicRadioTest {
    // Index 0 is music and 1 is radio; the tables in the tests follow this order.
    private static final int[] SCREENS = {R.id.button_music, R.id.button_radio};
    private MainActivity activity;

    @Before
    public void startApp() throws Exception {
        activity = Portal.startSubscribedApp();
    }

    private void open(int button) throws Exception {
        activity.findViewById(button).performClick();
        Portal.await(() -> activity.findViewById(R.id.music_list) != null);
        Portal.settle();
    }

    private void back() throws Exception {
        Portal.press(activity, KeyEvent.KEYCODE_BACK);
    }

    private List<String> rows() {
        ListView list = activity.findViewById(R.id.music_list);
        List<String> rows = new ArrayList<>();
        // Only laid-out children are read, so rows reflects what is on screen, e.g. "0001 Pop
        // Track 1", rather than every adapter item.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(numberId())).getText() + " "
                    + ((TextView) row.findViewById(nameId())).getText());
        }
        return rows;
    }

    private boolean music() {
        // The radio screen is assumed whenever no fragment is tagged fragment_music.
        return activity.tracker.findFragment("fragment_music") != null;
    }

    private int numberId() {
        return music() ? R.id.list_item_music_number : R.id.list_item_radio_number;
    }

    private int nameId() {
        return music() ? R.id.list_item_music_name : R.id.list_item_radio_name;
    }

    private void choose(int position) throws Exception {
        ListView list = activity.findViewById(R.id.music_list);
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        Portal.settle();
    }

    private void chooseLanguage(String name) throws Exception {
        // Expects the language popup to be open; every entry whose name matches exactly is
        // clicked.
        GridView languages = (GridView) activity.cache.getPopupWindow().getContentView();
        for (int i = 0; i < languages.getCount(); i++) {
            if (((Language) languages.getItemAtPosition(i)).getName().equals(name)) {
                languages.performItemClick(null, i, i);
            }
        }
        Portal.settle();
    }

    private com.google.android.exoplayer2.SimpleExoPlayer player() {
        // The player lives in the screen fragment's own fragment manager, under
        // fragment_exoplayer.
        return ((PlayerFragment) ((com.selnodor.eco.BaseFragment) activity.tracker.findFragment(music() ? "fragment_music" : "fragment_radio"))
                .fragmentManager.findFragment("fragment_exoplayer")).getPlayerController().player;
    }

    @Test
    public void listsNarrowByCategorySearchAndLanguage() throws Exception {
        // For each screen, [0] and [1] are the rows on opening and [2] is the first row after
        // choosing category [3]. [4] is the search text and [5] its only result. [6] is a language
        // and [7] the first row after choosing it.
        String[][] expected = {
                {"0001 Pop Track 1", "0002 Pop Track 2", "0003 Jazz Track 3", "Jazz", "Track 7", "0007 Jazz Track 7", "English", "0001 Pop Track 1"},
                {"0001 English Talk Radio 1", "0002 English Talk Radio 2", "0003 English Hits Radio 1", "Hits", "Arabic Hits Radio 2", "0008 Arabic Hits Radio 2", "Arabic", "0005 Arabic Talk Radio 1"}};
        List<?>[] allLanguages = {List.of("0001 Pop Track 1", "0002 Pop Track 2", "0005 Pop Track 5", "0006 Pop Track 6"),
                List.of("0001 English Talk Radio 1", "0002 English Talk Radio 2", "0005 Arabic Talk Radio 1", "0006 Arabic Talk Radio 2")};
        for (int s = 0; s < 2; s++) {
            open(SCREENS[s]);
            assertEquals(List.of(expected[s][0], expected[s][1]), rows());
            Portal.picture(activity, s == 0 ? "music" : "radio");

            // Music and radio use different category lists. An entry is clicked if its text
            // contains the name or its Category name equals it.
            ListView categories = activity.findViewById(s == 0 ? R.id.category_list : R.id.radio_category_list);
            for (int i = 0; i < categories.getCount(); i++) {
                if (categories.getItemAtPosition(i).toString().contains(expected[s][3])
                        || ((com.selnodor.eco.model.category.Category) categories.getItemAtPosition(i)).getName().equals(expected[s][3])) {
                    categories.performItemClick(categories.getChildAt(i), i, i);
                }
            }
            Portal.settle();
            assertEquals(expected[s][2], rows().get(0));

            activity.findViewById(R.id.change_language).performClick();
            Portal.settle();
            chooseLanguage(expected[s][6]);
            // For music, choosing Jazz and then English puts "0001 Pop Track 1" first; "All" then
            // gives the four rows listed in allLanguages.
            assertEquals(expected[s][7], rows().get(0));
            chooseLanguage("All");
            assertEquals("\"All\" lists the category's items of every language", allLanguages[s], rows());
            activity.cache.getPopupWindow().dismiss();

            activity.findViewById(R.id.open_search).performClick();
            Portal.settle();
            ((EditText) activity.cache.getPopupWindow().getContentView().findViewById(R.id.search_input)).setText(expected[s][4]);
            Portal.settle();
            assertEquals(List.of(expected[s][5]), rows());
            activity.cache.getPopupWindow().dismiss();
            back();
        }
    }

    @Test
    public void itemsPlayWithTheirArtworkAndTheKeysMoveThroughTheList() throws Exception {
        // For each screen: the item at row 1, the item before it, and the item after that one.
        String[][] links = {{"track402", "track401", "track402"}, {"radio502", "radio501", "radio502"}};
        for (int s = 0; s < 2; s++) {
            open(SCREENS[s]);
            choose(1);
            assertTrue(player().mediaSource.uris.toString().contains(links[s][0]));
            assertTrue(player().getPlayWhenReady());
            // The player's first child is the artwork image; it must receive a drawable and be
            // visible.
            Portal.await(() -> ((ImageView) ((android.view.ViewGroup) activity.findViewById(R.id.player)).getChildAt(0)).getDrawable() != null);
            assertEquals(View.VISIBLE, ((android.view.ViewGroup) activity.findViewById(R.id.player)).getChildAt(0).getVisibility());

            // Five seconds pass on the main looper before the same row is chosen again, which
            // pauses it; play-pause is then pressed before skipping back.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
            choose(1);
            assertFalse("choosing the playing item pauses it", player().getPlayWhenReady());
            Portal.press(activity, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);

            Portal.press(activity, KeyEvent.KEYCODE_MEDIA_PREVIOUS);
            assertTrue(player().mediaSource.uris.toString().contains(links[s][1]));
            // After those five seconds, a position under 5000 ms shows that the previous item did
            // not take over the paused one's position.
            assertTrue("the other item starts from its beginning", player().getCurrentPosition() < 5000);
            // The on-screen next button moves forward again to the row 1 item.
            activity.findViewById(R.id.custom_exo_next).performClick();
            Portal.settle();
            assertTrue(player().mediaSource.uris.toString().contains(links[s][2]));

            back();
            open(SCREENS[s]);
            assertTrue("the last item plays again", player().mediaSource.uris.toString().contains(links[s][2]));
            back();
        }
    }

    @Test
    public void theFavouriteButtonAddsAndRemovesTheItemOnThePortal() throws Exception {
        // For each screen: the portal item type and the id of the row 1 item.
        String[][] items = {{"4", "402"}, {"5", "502"}};
        for (int s = 0; s < 2; s++) {
            open(SCREENS[s]);
            choose(1);
            activity.findViewById(R.id.toggle_favorite).performClick();
            Portal.settle();
            int mark = s == 0 ? R.id.music_list_fav_icon : R.id.radio_list_fav_icon;
            ListView list = activity.findViewById(R.id.music_list);
            assertTrue(list.getChildAt(1).findViewById(mark).isShown());
            // After adding, the portal's list for that type must hold exactly this id; after the
            // second press it must be empty.
            assertEquals("[{\"id\":\"" + items[s][1] + "\"}]", favourites(items[s][0]));

            activity.findViewById(R.id.toggle_favorite).performClick();
            Portal.settle();
            assertFalse(((ListView) activity.findViewById(R.id.music_list)).getChildAt(1).findViewById(mark).isShown());
            assertEquals("[]", favourites(items[s][0]));
            back();
        }
    }

    private String favourites(String type) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://media-portal.example/v7/fav.php?page=list&itemtype=" + type
                + "&usercode=" + activity.coordinator.getUserCode()).openConnection();
        // Reads the whole response as UTF-8 text so it can be compared with a JSON string.
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
