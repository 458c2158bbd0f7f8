/*
 * Opens the TV series screen before each test. The tests check the grid's filtering, the detail
 * view with seasons, episodes and subtitles, playback of an episode and of the trailer, and the
 * favourite button against the portal. Grid checks read the names of laid-out cards, and list
 * checks read each adapter item's string form. Favourites are read back from the portal's list for
 * item type 3.
 */
package com.selnodor.eco.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.halilibo.bettervideoplayer.BetterVideoPlayer;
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

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television", shadows = {DeviceSpinner.class, DeviceBack.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SeriesTest {
    private MainActivity activity;

    @Before
    public void startApp() throws Exception {
        // Every test starts on the series grid, once the list exists and the UI has settled.
        activity = Portal.startSubscribedApp();
        activity.findViewById(R.id.button_tvseries).performClick();
        Portal.await(() -> activity.findViewById(R.id.series_list) != null);
        Portal.settle();
    }

    private List<String> series() {
        RecyclerView grid = activity.findViewById(R.id.series_list);
        List<String> names = new ArrayList<>();
        // Reads the name on each laid-out card, so only cards on screen are listed.
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.vod_name)).getText().toString());
        }
        return names;
    }

    private void openDetail(int position) throws Exception {
        ((RecyclerView) activity.findViewById(R.id.series_list)).getChildAt(position).performClick();
        Portal.await(() -> activity.findViewById(R.id.seasons_group) != null);
        Portal.settle();
    }

    private void click(int id) throws Exception {
        activity.findViewById(id).performClick();
        Portal.settle();
    }

    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // Relies on each item's string form, e.g. "Season 1" or "S01E01".
            rows.add(String.valueOf(list.getItemAtPosition(i)));
        }
        return rows;
    }

    @Test
    public void theGridShowsTheSeriesOfTheLanguageAndCategory() throws Exception {
        assertEquals(List.of("Drama Series 1", "Drama Series 3"), series());
        Portal.picture(activity, "series");
        View first = ((RecyclerView) activity.findViewById(R.id.series_list)).getChildAt(0);
        // Focusing a card starts an animation on it and selects its name view.
        first.requestFocus();
        Portal.settle();
        assertNotNull(first.getAnimation());
        assertTrue(first.findViewById(R.id.vod_name).isSelected());

        // Focus, not a click, on the Crime button switches the category; every touchable in the
        // group is cast to RadioButton.
        for (View button : activity.findViewById(R.id.categories_radio_group).getTouchables()) {
            if (((RadioButton) button).getText().toString().equals("Crime")) {
                button.requestFocus();
            }
        }
        Portal.settle();
        assertEquals(List.of("Crime Series 2", "Crime Series 4"), series());

        click(R.id.change_language);
        GridView languages = (GridView) activity.cache.getPopupWindow().getContentView();
        for (int i = 0; i < languages.getCount(); i++) {
            if (((Language) languages.getItemAtPosition(i)).getName().equals("English")) {
                languages.performItemClick(null, i, i);
            }
        }
        Portal.settle();
        // English within Crime leaves only "Crime Series 2".
        assertEquals(List.of("Crime Series 2"), series());

        click(R.id.open_search);
        ((EditText) activity.cache.getPopupWindow().getContentView().findViewById(R.id.search_input)).setText("series 3");
        Portal.settle();
        assertEquals(List.of("Drama Series 3"), series());
        activity.cache.getPopupWindow().dismiss();

        // No favourite was added in this test, so favourites-only shows an empty grid.
        click(R.id.show_favorites);
        assertEquals(List.of(), series());
    }

    @Test
    public void theDetailListsSeasonsEpisodesAndSubtitles() throws Exception {
        openDetail(0);
        assertEquals("Drama Series 1", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals("A drama series, number 1.", ((TextView) activity.findViewById(R.id.description)).getText().toString());
        ListView seasons = activity.findViewById(R.id.seasons_group);
        ListView episodes = activity.findViewById(R.id.episodes_group);
        assertEquals(List.of("Season 1", "Season 2"), rows(seasons));
        assertEquals(List.of("S01E01", "S01E02"), rows(episodes));
        Portal.picture(activity, "series-detail");

        // Choosing Season 2 replaces the episodes with S02E01 and S02E02.
        seasons.performItemClick(seasons.getChildAt(1), 1, 1);
        Portal.settle();
        assertEquals(List.of("S02E01", "S02E02"), rows(episodes));

        // The subtitle button shows a grid with one entry, and the cache's selected subtitle is
        // English.
        click(R.id.series_button_subtitle);
        GridView subtitles = activity.findViewById(R.id.series_subtitles_group);
        assertTrue(subtitles.isShown());
        assertEquals(1, subtitles.getCount());
        assertEquals("English", activity.cache.getSelectedSubtitle().getLanguage());
    }

    @Test
    public void episodesAndTheTrailerPlayInThePlayer() throws Exception {
        openDetail(0);
        ListView seasons = activity.findViewById(R.id.seasons_group);
        ListView episodes = activity.findViewById(R.id.episodes_group);
        seasons.performItemClick(seasons.getChildAt(1), 1, 1);
        Portal.settle();
        // Season 2, episode 2 is chosen before play, and the player receives its video source and
        // caption file.
        episodes.performItemClick(episodes.getChildAt(1), 1, 1);
        Portal.settle();
        click(R.id.series_button_play);
        BetterVideoPlayer player = activity.findViewById(R.id.better_player);
        assertEquals("http://media-portal.example/v7/stream/ep30122.mp4", String.valueOf(player.source));
        assertEquals("http://media-portal.example/v7/files/sub_en.srt", String.valueOf(player.captions));
        // Right moves the position to at least 15000 ms, and center pauses.
        Portal.press(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertTrue(player.getCurrentPosition() >= 15000);
        Portal.press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        assertFalse(player.isPlaying());

        // Back leaves the player for the same series' detail view, where the trailer button plays
        // the trailer source.
        Portal.press(activity, KeyEvent.KEYCODE_BACK);
        assertEquals("Drama Series 1", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        click(R.id.series_button_trailer);
        assertEquals("http://media-portal.example/v7/stream/trailer301.mp4",
                String.valueOf(((BetterVideoPlayer) activity.findViewById(R.id.better_player)).source));
    }

    @Test
    public void theFavouriteButtonAddsAndRemovesTheSeriesOnThePortal() throws Exception {
        // Card 1 is "Drama Series 3", which the portal stores as id 303.
        openDetail(1);
        click(R.id.series_button_favorite);
        assertTrue(activity.findViewById(R.id.series_detail_fav).isShown());
        // Each press flips the mark, and the portal list, between one entry for 303 and an empty
        // list.
        assertEquals("[{\"id\":\"303\"}]", favourites());
        click(R.id.series_button_favorite);
        assertFalse(activity.findViewById(R.id.series_detail_fav).isShown());
        assertEquals("[]", favourites());

        // The series is marked again, left and reopened. The press after reopening leaves the
        // button reading remove_fav with the mark shown, and after leaving, the portal still lists
        // 303 once.
        click(R.id.series_button_favorite);
        Portal.press(activity, KeyEvent.KEYCODE_BACK);
        openDetail(1);
        click(R.id.series_button_favorite);
        assertEquals("the grid's favourite, pressed again", activity.getString(R.string.remove_fav),
                ((TextView) activity.findViewById(R.id.series_button_favorite)).getText().toString());
        assertTrue(activity.findViewById(R.id.series_detail_fav).isShown());
        Portal.press(activity, KeyEvent.KEYCODE_BACK);
        assertEquals("the grid keeps the favourite", "[{\"id\":\"303\"}]", favourites());
    }

    private String favourites() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://media-portal.example/v7/fav.php?page=list&itemtype=3&usercode="
                + activity.coordinator.getUserCode()).openConnection();
        // Reads the whole body as UTF-8 for comparison with a JSON string.
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
