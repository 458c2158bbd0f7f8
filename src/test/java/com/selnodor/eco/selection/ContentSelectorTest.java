/*
 * Checks ContentSelector's selection helpers against the lists the started app loads. Channels are
 * filtered by language, category, favourites and search, channel numbers are padded and looked up,
 * and radios are selected under the All language. Each test first opens the TV or radio section so
 * the repository holds the loaded lists, then calls the selector directly. The search text lives
 * in the activity's cache, so it is set before the search cases and cleared after them.
 */
package com.selnodor.eco.selection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.selnodor.eco.DeviceBack;
import com.selnodor.eco.DeviceSpinner;
import com.selnodor.eco.Portal;
import com.selnodor.eco.R;
import com.selnodor.eco.activities.MainActivity;
import com.selnodor.eco.model.category.Category;
import com.selnodor.eco.model.channel.Channel;
import com.selnodor.eco.model.language.Language;
import com.selnodor.eco.radio.Radio;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The selection rules the screens rest on, over the lists loaded from the portal stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television", shadows = {DeviceSpinner.class, DeviceBack.class})
public class ContentSelectorTest {
    // Order is kept, so the assertions also check the order the selector returns.
    private static List<String> names(List<Channel> channels) {
        List<String> names = new ArrayList<>();
        for (Channel channel : channels) {
            names.add(channel.getName());
        }
        return names;
    }

    @Test
    public void channelsAreSelectedNumberedAndFound() throws Exception {
        MainActivity activity = Portal.startSubscribedApp();
        activity.findViewById(R.id.button_tv).performClick();
        Portal.await(() -> activity.findViewById(R.id.channel_list) != null);
        Portal.settle();
        ContentSelector selector = ContentSelector.getInstance(activity);
        List<Channel> loaded = activity.repository.getChannels();
        // The capitalised FRENCH still selects the French channels below.
        Language french = new Language("FRENCH");
        Category sport = new Category("Sport");

        assertEquals(List.of("French Sport 1", "French Sport 2"), names(selector.selectChannels(loaded, french, sport, false, false)));
        // A null category gives every channel of the language, in loaded order.
        assertEquals(List.of("French News 1", "French News 2", "French Sport 1", "French Sport 2"), names(selector.selectChannels(loaded, french, null, false, false)));
        // The All language gives the Sport channels of every language, four here.
        assertEquals(4, selector.selectChannels(loaded, new Language("All"), sport, false, false).size());
        activity.cache.setSearchText("news 2");
        // The last argument switches the search on, and "news 2" finds "News 2", so the match
        // ignores case.
        assertEquals("a search ignores language and category", List.of("English News 2", "French News 2"), names(selector.selectChannels(loaded, french, sport, false, true)));
        // Marking the sixth loaded channel selected changes the repository's own list. With the
        // fourth argument true, only that channel remains, whether or not search is on.
        loaded.get(5).setSelected(true);
        assertEquals(List.of("French News 2"), names(selector.selectChannels(loaded, french, sport, true, true)));
        assertEquals(List.of("French News 2"), names(selector.selectChannels(loaded, french, sport, true, false)));
        activity.cache.setSearchText("");

        // formatCode pads to four digits, so 7 becomes 0007, and leaves longer numbers such as
        // 12345 whole; formatCodeFromString does the same from text.
        assertEquals("0007", selector.formatCode(7));
        assertEquals("12345", selector.formatCode(12345));
        assertEquals("0042", selector.formatCodeFromString("42"));
        // The padded number 0007 finds the channel numbered 7.
        assertEquals("French Sport 1", selector.findChannelByNumber(loaded, "0007").getName());
        activity.cache.setSelectedChannel(loaded.get(0));
        // The unpadded "7" matches no channel, so the call returns the selected channel set just
        // before, as the same object.
        assertSame("no match keeps the selected channel", loaded.get(0), selector.findChannelByNumber(loaded, "7"));
    }

    @Test
    public void radiosUnderAllAreTheCategorysOfEveryLanguage() throws Exception {
        MainActivity activity = Portal.startSubscribedApp();
        activity.findViewById(R.id.button_radio).performClick();
        Portal.await(() -> activity.findViewById(R.id.music_list) != null);
        ContentSelector selector = ContentSelector.getInstance(activity);
        List<Radio> loaded = activity.repository.getRadios();
        List<String> hits = new ArrayList<>();
        // Hits under All comes back in loaded order, English radios before Arabic ones. With no
        // category, all eight radios are returned.
        for (Radio radio : selector.selectRadio(loaded, new Language("All"), new Category("Hits"), false, false)) {
            hits.add(radio.getRadioName());
        }
        assertEquals(List.of("English Hits Radio 1", "English Hits Radio 2", "Arabic Hits Radio 1", "Arabic Hits Radio 2"), hits);
        assertEquals(8, selector.selectRadio(loaded, new Language("All"), null, false, false).size());
    }
}
