/*
 * Tests the movie screen of a subscribed app. Before each test the VOD section is opened and the
 * grid is awaited. The tests then read the titles of the grid's laid-out children, open a movie's
 * detail, play it and toggle favourites. Category, language, search and favourites filters are
 * checked through the titles in grid order. The favourites the portal keeps are read back over
 * HTTP, and native graphics mode lets drawables and pictures be taken from the views.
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
import android.widget.RadioButton;
import android.widget.TextView;

import com.halilibo.bettervideoplayer.BetterVideoPlayer;
import com.selnodor.eco.DeviceBack;
import com.selnodor.eco.DeviceSpinner;
import com.selnodor.eco.Portal;
import com.selnodor.eco.R;
import com.selnodor.eco.activities.MainActivity;
import com.selnodor.eco.model.language.Language;
import com.selnodor.eco.vod2.Vod;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television", shadows = {DeviceSpinner.class, DeviceBack.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VodTest {
    // The activity started and switched to the VOD section before each test.
    private MainActivity activity;

    @Before
    public void startApp() throws Exception {
        // A subscribed start, so the VOD section can be opened and awaited like this.
        activity = Portal.startSubscribedApp();
        activity.findViewById(R.id.button_vod).performClick();
        Portal.await(() -> activity.findViewById(R.id.vod_list) != null);
        Portal.settle();
    }

    // Only the children the RecyclerView has laid out are read, in attachment order, so this is
    // what the screen shows rather than the whole data set.
    private List<String> movies() {
        RecyclerView grid = activity.findViewById(R.id.vod_list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.vod_name)).getText().toString());
        }
        return names;
    }

    // position indexes the laid-out children, not the adapter. The wait ends when the detail's
    // title view exists.
    private void openDetail(int position) throws Exception {
        RecyclerView grid = activity.findViewById(R.id.vod_list);
        grid.getChildAt(position).performClick();
        Portal.await(() -> activity.findViewById(R.id.vod_detail_name) != null);
        Portal.settle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    // Settling after the click lets the assertions see the screen the click leads to.
    private void click(int id) throws Exception {
        activity.findViewById(id).performClick();
        Portal.settle();
    }

    @Test
    public void theGridShowsTheMoviesOfTheLanguageAndCategory() throws Exception {
        assertEquals(List.of("Action Movie 1", "Action Movie 2", "Action Movie 5", "Action Movie 6"), movies());
        Portal.picture(activity, "vod");
        RecyclerView grid = activity.findViewById(R.id.vod_list);
        // The first item's poster has a drawable once loading has settled.
        assertNotNull(((android.widget.ImageView) grid.getChildAt(0).findViewById(R.id.recycler_item_vod_image)).getDrawable());

        View first = grid.getChildAt(0);
        // Focus alone, with no click, starts the zoom. isSelected on the title TextView is what
        // lets its marquee run.
        first.requestFocus();
        Portal.settle();
        assertNotNull("a focused item zooms", first.getAnimation());
        assertTrue("and its title scrolls", first.findViewById(R.id.vod_name).isSelected());

        // Focusing the Comedy radio button, not clicking it, is what switches the category.
        for (View button : activity.findViewById(R.id.categories_radio_group).getTouchables()) {
            if (((RadioButton) button).getText().toString().equals("Comedy")) {
                button.requestFocus();
            }
        }
        Portal.settle();
        assertEquals(List.of("Comedy Movie 3", "Comedy Movie 4", "Comedy Movie 7", "Comedy Movie 8"), movies());

        // The green programme key opens the language popup, whose content view is a GridView of
        // Language items kept in the activity's cache.
        Portal.press(activity, KeyEvent.KEYCODE_PROG_GREEN);
        GridView languages = (GridView) activity.cache.getPopupWindow().getContentView();
        for (int i = 0; i < languages.getCount(); i++) {
            if (((Language) languages.getItemAtPosition(i)).getName().equals("French")) {
                // performItemClick with a null view picks French by position, which narrows the
                // comedies to movies 7 and 8.
                languages.performItemClick(null, i, i);
            }
        }
        Portal.settle();
        assertEquals(List.of("Comedy Movie 7", "Comedy Movie 8"), movies());

        // The yellow key opens the search popup. Typing "movie 7" finds "Comedy Movie 7", so the
        // query matches without regard to case.
        Portal.press(activity, KeyEvent.KEYCODE_PROG_YELLOW);
        ((EditText) activity.cache.getPopupWindow().getContentView().findViewById(R.id.search_input)).setText("movie 7");
        Portal.settle();
        assertEquals(List.of("Comedy Movie 7"), movies());
        activity.cache.getPopupWindow().dismiss();

        // No favourites have been added yet, so the favourites-only filter leaves the grid empty.
        click(R.id.show_favorites);
        assertTrue(activity.cache.isFavoritesOnly());
        assertEquals(List.of(), movies());
    }

    @Test
    public void theDetailShowsTheMovieAndItsSubtitles() throws Exception {
        // Index 1 is Action Movie 2 in the grid order the first test checks.
        openDetail(1);
        assertEquals("Action Movie 2", text(R.id.vod_detail_name));
        assertEquals("2012", text(R.id.vod_detail_year));
        assertEquals("92 min", text(R.id.vod_detail_duration));
        assertEquals("7.2", text(R.id.vod_detail_rate));
        assertEquals("Actor 2, Actress 2", text(R.id.vod_detail_actors));
        assertEquals("Studio 2", text(R.id.vod_detail_producer));
        assertEquals("The story of movie 2.", text(R.id.vod_detail_description));
        assertEquals("Action", text(R.id.vod_detail_category));
        assertEquals("Thriller", text(R.id.vod_detail_gener));
        assertEquals("English", text(R.id.vod_detail_audio));
        Portal.picture(activity, "vod-detail");

        // The subtitle grid offers two entries. Selecting position 1 and then clicking it chooses
        // French and hides the grid.
        click(R.id.button_subtitle);
        GridView subtitles = activity.findViewById(R.id.subtitles_group);
        assertTrue(subtitles.isShown());
        assertEquals(2, subtitles.getCount());
        subtitles.setSelection(1);
        Portal.settle();
        subtitles.performItemClick(subtitles.getChildAt(1), 1, 1);
        Portal.settle();
        assertEquals("French", activity.cache.getSelectedSubtitle().getLanguage());
        assertFalse(subtitles.isShown());

        // Back while the subtitle grid is open must close only the grid, so the detail's title
        // stays.
        click(R.id.button_subtitle);
        Portal.press(activity, KeyEvent.KEYCODE_BACK);
        assertFalse(subtitles.isShown());
        assertNotNull("Back closed only the grid", activity.findViewById(R.id.vod_detail_name));
    }

    @Test
    public void playAndTrailerOpenThePlayerWhoseKeysSeekAndPause() throws Exception {
        // This movie has no trailer, so the trailer button only shows a toast.
        openDetail(1);
        click(R.id.button_trailer);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("There are no trailers"));

        // Play opens the player with the movie's stream as the source and the English subtitle
        // file as captions, and playback starts at once.
        click(R.id.button_play);
        BetterVideoPlayer player = activity.findViewById(R.id.better_player);
        assertEquals("http://media-portal.example/v7/stream/movie202.mp4", String.valueOf(player.source));
        assertEquals("http://media-portal.example/v7/files/sub_en.srt", String.valueOf(player.captions));
        assertTrue(player.isPlaying());

        // Right must reach at least 15000 ms and left must bring it back below that, so one right
        // press seeks at least 15 seconds.
        Portal.press(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertTrue(player.getCurrentPosition() >= 15000);
        Portal.press(activity, KeyEvent.KEYCODE_DPAD_LEFT);
        assertTrue(player.getCurrentPosition() < 15000);
        // The centre key toggles between pause and play.
        Portal.press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        assertFalse(player.isPlaying());
        Portal.press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(player.isPlaying());

        // Back leaves the player for the detail. A second Back returns to the grid, where index 0
        // has a trailer stream of its own.
        Portal.press(activity, KeyEvent.KEYCODE_BACK);
        assertEquals("Action Movie 2", text(R.id.vod_detail_name));

        Portal.press(activity, KeyEvent.KEYCODE_BACK);
        openDetail(0);
        click(R.id.button_trailer);
        assertEquals("http://media-portal.example/v7/stream/trailer201.mp4", String.valueOf(((BetterVideoPlayer) activity.findViewById(R.id.better_player)).source));
    }

    @Test
    public void theFavouriteButtonAddsAndRemovesTheMovieOnThePortal() throws Exception {
        // Index 3 is the fourth laid-out movie. Favouriting it puts its id in the portal's list,
        // shows the badge and turns the button into removal.
        openDetail(3);
        click(R.id.button_favorite);
        Portal.settle();
        assertTrue(activity.findViewById(R.id.detail_fav).isShown());
        assertEquals(activity.getString(R.string.remove_fav), text(R.id.button_favorite));
        assertEquals("[{\"id\":\"206\"}]", favourites());

        // Pressing again removes it, which leaves the portal list empty.
        click(R.id.button_favorite);
        Portal.settle();
        assertFalse(activity.findViewById(R.id.detail_fav).isShown());
        assertEquals("[]", favourites());

        // Favourite again, leave, and reopen. One press at that point leaves the movie a
        // favourite: the label, the badge and the portal list after leaving all still say so.
        click(R.id.button_favorite);
        Portal.press(activity, KeyEvent.KEYCODE_BACK);
        openDetail(3);
        click(R.id.button_favorite);
        assertEquals("the grid's favourite, pressed again", activity.getString(R.string.remove_fav), text(R.id.button_favorite));
        assertTrue(activity.findViewById(R.id.detail_fav).isShown());
        Portal.press(activity, KeyEvent.KEYCODE_BACK);
        assertEquals("the grid keeps the favourite", "[{\"id\":\"206\"}]", favourites());
    }

    /** The movies the portal keeps as this user's favourites. */
    private String favourites() throws Exception {
        // Queries the portal directly with the user code the coordinator saved, and returns the
        // raw JSON body for exact comparison.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://media-portal.example/v7/fav.php?page=list&itemtype=2&usercode="
                + activity.coordinator.getUserCode()).openConnection();
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
