/*
 * Filters, looks up and restores media selections (channels, music, radios and two kinds of video
 * items) and evaluates logins for an Android activity. Every method casts the stored context to
 * BaseActivity and works on its shared state: the repository lists (channels, genres, radios,
 * banners used as categories, notes used as languages), the cache of current selections and search
 * text, and the coordinator's preferences. A typical sequence is storeCategories, then
 * storeFilters (which puts "All" first), then a restoreLast method that picks the item to resume
 * and caches it with its category and language, then a link method that attaches to each language
 * the categories its items use. The select methods then build the visible list from the cached
 * search text, the language, the category and the favorites flag. The find methods return the
 * first case-insensitive match and fall back to the cached selection when nothing matches.
 */
package com.selnodor.eco.selection;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.preferences.Preferences;
import com.selnodor.eco.BaseActivity;
import com.selnodor.eco.R;
import com.selnodor.eco.data.Analytics;
import com.selnodor.eco.model.category.Category;
import com.selnodor.eco.model.channel.Channel;
import com.selnodor.eco.model.language.Language;
import com.selnodor.eco.model.login.Login;
import com.selnodor.eco.model.music.Music;
import com.selnodor.eco.radio.Radio;
import com.selnodor.eco.vod2.Vod;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Holds only the context, and every member reaches shared state by casting it, so the context must
 * be a BaseActivity or each cast throws ClassCastException.
 */
public class ContentSelector {

    /**
     * Volatile so that, under the double-checked locking below, a thread that reads a non-null
     * instance also sees a fully constructed object.
     */
    private static volatile ContentSelector instance = null;
    private static Object lock = new Object();
    private Context context = null;

    public ContentSelector (Context context) {
        this.context = context;
    }


    // Singleton
    public static ContentSelector getInstance (Context context) {
        // Copies the volatile field to a local so the common path reads it once; the second read
        // inside the lock stops two threads that both saw null from creating two instances. Once
        // the instance exists, the context passed to later calls is ignored.
        ContentSelector result = instance;
        if (result == null) {
            synchronized (lock) {
                result = instance;
                if (result == null) {
                    result = new ContentSelector(context);
                    instance = result;
                }
            }
        }
        return result;
    }



    // Searching the channels
    private List<Channel> filterChannels (
            List<Channel> source,
            String keyword,
            boolean favorites
    ) {

        // An empty or null keyword returns source itself rather than a copy, and the favorites
        // flag then has no effect; selectChannels only calls this with a non-empty keyword.
        List<Channel> result = new ArrayList<>();

        if (TextUtils.isEmpty(keyword)) {
            return source;
        }


        for (Channel channel : source) {
            // Case-insensitive substring match on the name: keyword "bc" keeps "ABC News". With
            // favorites set, only matches whose isSelected is true are kept, in source order.
            if (channel.getName().toLowerCase().contains(keyword.toLowerCase())) {
                if (favorites) {
                    if (channel.isSelected()) {
                        result.add(channel);
                    }
                } else {
                    result.add(channel);
                }
            }
        }


        return result;

    }




    // Searching the music
    private List<Music> filterMusic (
            List<Music> source,
            String keyword,
            boolean favorites
    ) {

        // Same rules as filterChannels, applied to Music names and their isSelected flag.
        List<Music> result = new ArrayList<>();

        if (TextUtils.isEmpty(keyword)) {
            return source;
        }


        for (Music music : source) {
            if (music.getName().toLowerCase().contains(keyword.toLowerCase())) {
                if (favorites) {
                    if (music.isSelected()) {
                        result.add(music);
                    }
                } else {
                    result.add(music);
                }
            }
        }


        return result;

    }




    // Searching the Radio
    private List<Radio> filterRadio (
            List<Radio> source,
            String keyword,
            boolean favorites
    ) {

        // Same rules as filterChannels, but matches getRadioName and treats isFav as the favorite
        // flag.
        List<Radio> result = new ArrayList<>();

        if (TextUtils.isEmpty(keyword)) {
            return source;
        }


        for (Radio radio : source) {
            if (radio.getRadioName().toLowerCase().contains(keyword.toLowerCase())) {
                if (favorites) {
                    if (radio.isFav()) {
                        result.add(radio);
                    }
                } else {
                    result.add(radio);
                }
            }
        }


        return result;

    }





    // Searching the Vod
    private List<Vod> filterVod (
            List<Vod> source,
            String keyword,
            boolean favorites
    ) {

        // Same rules as filterChannels, matching getName and using getFavorite as the favorite
        // flag.
        List<Vod> result = new ArrayList<>();

        if (TextUtils.isEmpty(keyword)) {
            return source;
        }


        for (Vod music : source) {
            if (music.getName().toLowerCase().contains(keyword.toLowerCase())) {
                if (favorites) {
                    if (music.getFavorite()) {
                        result.add(music);
                    }
                } else {
                    result.add(music);
                }
            }
        }


        return result;

    }



    // Searching Vod titles
    private List<com.selnodor.eco.model.vod.Vod> filterShows (
            List<com.selnodor.eco.model.vod.Vod> source,
            String keyword,
            boolean favorites
    ) {

        // Same rules as filterChannels, for the model Vod type with isSelected as the favorite
        // flag.
        List<com.selnodor.eco.model.vod.Vod> result = new ArrayList<>();

        if (TextUtils.isEmpty(keyword)) {
            return source;
        }


        for (com.selnodor.eco.model.vod.Vod vod : source) {
            if (vod.getName().toLowerCase().contains(keyword.toLowerCase())) {
                if (favorites) {
                    if (vod.isSelected()) {
                        result.add(vod);
                    }
                } else {
                    result.add(vod);
                }
            }
        }


        return result;

    }




    // Searching the category for a channel (uses a cache mechanism)
    public Category findCategoryForChannel (
            List<Category> source,
            Channel channel
    ) {

        // Compares the channel's category text with each category name, ignoring case, and keeps
        // the first match; a null channel category never matches, because equalsIgnoreCase(null)
        // is false.
        Category result = null;
        String tmp = channel.getCategory();


        for (Category category : source) {
            if (category.getName().equalsIgnoreCase(tmp)) {
                result = category;
                break;
            }
        }


        // When nothing matches, the cached selected category is returned instead, which is null if
        // nothing is cached, so callers get the previous selection rather than a miss marker.
        if (result != null) {
            return result;
        } else {
            BaseActivity activity = (BaseActivity) context;
            return activity.cache.getSelectedCategory();
        }

    }



    // Searching the category for a music (uses a cache mechanism)
    public Category findCategoryForMusic (
            List<Category> source,
            Music channel
    ) {

        // Same lookup and cached fallback as findCategoryForChannel, using the music item's
        // category text.
        Category result = null;
        String tmp = channel.getCategory();


        for (Category category : source) {
            if (category.getName().equalsIgnoreCase(tmp)) {
                result = category;
                break;
            }
        }


        if (result != null) {
            return result;
        } else {
            BaseActivity activity = (BaseActivity) context;
            return activity.cache.getSelectedCategory();
        }

    }




    // Searching the category for a radio (uses a cache mechanism)
    public Category findCategoryForRadio (
            List<Category> source,
            Radio channel
    ) {

        // Same lookup and cached fallback as findCategoryForChannel, using the radio's category
        // text.
        Category result = null;
        String tmp = channel.getCategory();


        for (Category category : source) {
            if (category.getName().equalsIgnoreCase(tmp)) {
                result = category;
                break;
            }
        }


        if (result != null) {
            return result;
        } else {
            BaseActivity activity = (BaseActivity) context;
            return activity.cache.getSelectedCategory();
        }

    }





    public Category findCategoryByName (
            List<Category> source,
            String categoryName
    ) {

        // Looks up by a raw name instead of an item; restoreLastMusic passes the stored category
        // preference here, and a miss falls back to the cached category like the other finders.
        Category result = null;


        for (Category category : source) {
            if (category.getName().equalsIgnoreCase(categoryName)) {
                result = category;
                break;
            }
        }


        if (result != null) {
            return result;
        } else {
            BaseActivity activity = (BaseActivity) context;
            return activity.cache.getSelectedCategory();
        }

    }







    public Music findMusicByNameAndCategory (
            List<Music> source,
            String musicName,
            String musicCategory
    ) {

        // Both conditions must hold, each ignoring case: getId against musicName and getCategory
        // against musicCategory. The first such item wins; otherwise the cached selected music is
        // returned.
        Music result = null;


        for (Music music : source) {
            if (music.getId().equalsIgnoreCase(musicName) && music.getCategory().equalsIgnoreCase(musicCategory)) {
                result = music;
                break;
            }
        }


        if (result != null) {
            return result;
        } else {
            BaseActivity activity = (BaseActivity) context;
            return activity.cache.getSelectedMusic();
        }

    }








    // Searching the filter for a channel (uses a cache mechanism)
    public Language findFilterForChannel (
            List<Language> source,
            Channel channel
    ) {

        // Matches the channel's language text against language names, ignoring case, so the "All"
        // entry matches only an item whose language is literally "All". A miss falls back to the
        // cached language.
        Language result = null;
        String tmp = channel.getLanguage();


        for (Language language : source) {
            if (language.getName().equalsIgnoreCase(tmp)) {
                result = language;
                break;
            }
        }


        if (result != null) {
            return result;
        } else {
            BaseActivity activity = (BaseActivity) context;
            return activity.cache.getSelectedLanguage();
        }

    }







    // Searching the filter for a music (uses a cache mechanism)
    public Language findFilterForMusic (
            List<Language> source,
            Music channel
    ) {

        // Same lookup and cached-language fallback as findFilterForChannel, for a music item.
        Language result = null;
        String tmp = channel.getLanguage();


        for (Language language : source) {
            if (language.getName().equalsIgnoreCase(tmp)) {
                result = language;
                break;
            }
        }


        if (result != null) {
            return result;
        } else {
            BaseActivity activity = (BaseActivity) context;
            return activity.cache.getSelectedLanguage();
        }

    }







    // Searching the filter for a Radio (uses a cache mechanism)
    public Language findFilterForRadio (
            List<Language> source,
            Radio channel
    ) {

        // Same lookup and cached-language fallback as findFilterForChannel, for a radio.
        Language result = null;
        String tmp = channel.getLanguage();


        for (Language language : source) {
            if (language.getName().equalsIgnoreCase(tmp)) {
                result = language;
                break;
            }
        }


        if (result != null) {
            return result;
        } else {
            BaseActivity activity = (BaseActivity) context;
            return activity.cache.getSelectedLanguage();
        }

    }






    // Code Formatting
    public String formatCode (

            int fetched
    ) {

        String result = "";
        // The pattern pads to at least four digits and has no grouping: 7 gives "0007", 123 gives
        // "0123", 12345 stays "12345" and -5 gives "-0005".
        DecimalFormat numberFormat = new DecimalFormat("0000");

        result = numberFormat.format(fetched);


        return result;

    }





    // Code formatting from a numeric string
    public String formatCodeFromString (
            String location
    ) {

        String result = "";
        DecimalFormat format = new DecimalFormat("0000");

        // Integer.valueOf throws NumberFormatException for null, blank, space-padded, non-integer
        // or out-of-int-range text, so "042" becomes "0042" but " 42" fails.
        result = format.format(Integer.valueOf(location));


        return result;

    }



    // Build a Login Result
    public HashMap<String, Object> buildLoginResult (
            Login login,
            boolean bg
    ) {

        // The current instant, time of day included, is the reference for the expiry comparison
        // below.
        Date today = Calendar.getInstance().getTime();




        // Value storing for later
        BaseActivity activity = (BaseActivity) context;
        // The check date is saved as Date.toString text before the login is examined, so it is
        // recorded for failed and null logins too.
        activity.coordinator.save("last_user_check_date", today.toString());



        // Result building
        Date expireDate = null;
        // The map always carries three keys: "type" (1 on success, 3 on every failure), "message"
        // (a localized string) and "login" (the login on success, null otherwise).
        HashMap<String, Object> result = new HashMap<>();
        // instanceof is false for null, so this guard sends a null login to the generic failure
        // branch at the end.
        if (login instanceof Login) {

            // Details calculation
            expireDate = AppSettings.getInstance(context).parseDate(login.getExpireDate());


            // First test
            if (login.getStatus().equalsIgnoreCase("inactive")) {

                // Status is tested before the date, so an inactive account reports inactive even
                // when its expiry lies in the future; the comparison ignores case, so "Inactive"
                // also counts.
                result.put("type", 3);
                result.put("message", context.getString(R.string.error_inactive_account));
                result.put("login", null);

            } else if (!expireDate.before(today)) {

                // Success needs an expiry that is not strictly earlier than the current instant:
                // an expiry equal to or later than now passes, and one a millisecond earlier falls
                // to the expired branch.
                result.put("type", 1);
                result.put("message", context.getString(R.string.warning_login_success));
                result.put("login", login);

            } else {

                result.put("type", 3);
                result.put("message", context.getString(R.string.error_expired_account));
                result.put("login", null);

            }
        } else {
            // Reached only for a null login, giving the generic failure message rather than the
            // inactive or expired one.
            result.put("type", 3);
            result.put("message", context.getString(R.string.warning_login_failed));
            result.put("login", null);
        }


        return result;

    }




    // Building the login result from the fetched list
    public HashMap<String, Object> handleLoginList (
            List<Login> fetched
    ) {

        HashMap<String, Object> result = new HashMap<>();
        // The default failure result has no "login" key, unlike buildLoginResult's results;
        // get("login") yields null either way, but containsKey differs.
        result.put("type", 3);
        result.put("message", context.getString(R.string.warning_login_failed));


        if (fetched != null) {
            if (fetched.size() > 0) {
                // Only the first login in the list is used. Its status goes to analytics before
                // evaluation, so it is recorded even when the login proves expired or inactive.
                Analytics.saveAccountStatus(context, fetched.get(0).getStatus());
                result = buildLoginResult(fetched.get(0), true);
            }
        }


        return result;

    }







    // Select channels
    public List<Channel> selectChannels (
            List<Channel> loaded,
            Language selectedLanguage,
            Category selectedCategory,
            boolean favorites,
            boolean searching
    ) {

        List<Channel> results = new ArrayList<>();
        BaseActivity activity2 = (BaseActivity) context;
        // The search text comes from the cache rather than a parameter, so callers must store it
        // there before asking for a search.
        String keyword = activity2.cache.getSearchText();


        // Browsing happens when not searching or when the cached text is empty. Searching with
        // text ignores language and category and uses the substring filter instead.
        if (!searching || TextUtils.isEmpty(keyword)) {
            if (favorites) {
                // Favorites mode ignores language and category and keeps only channels marked
                // selected, in loaded order.
                for (Channel channel : loaded) {
                    if (channel.isSelected()) {
                        Log.i("Jordan", "channel==" + channel);
                        results.add(channel);
                    }
                }
            } else {

                // A null loaded list yields an empty result on this branch.
                if (loaded != null) {

                    for (Channel channel : loaded) {

                        boolean selected = false;

                        // Names are compared case-sensitively here. Language "All" with category
                        // "News" keeps every "News" channel; "French" with no category keeps every
                        // "French" channel; "French" with "News" needs both. A channel tagged
                        // "news" is not kept for "News". selectedLanguage must not be null.
                        if (selectedLanguage.getName().equals("All")) {
                            if (selectedCategory != null) {
                                if (channel.getCategory().equals(selectedCategory.getName())) {
                                    selected = true;
                                }
                            } else {
                                selected = true;
                            }
                        } else {
                            if (selectedCategory != null) {
                                if (channel.getLanguage().equals(selectedLanguage.getName()) && channel.getCategory().equals(selectedCategory.getName())) {
                                    selected = true;
                                }
                            } else if (channel.getLanguage().equals(selectedLanguage.getName())) {
                                selected = true;
                            }
                        }

                        if (selected) {
                            results.add(channel);
                        }

                    }

                }
            }
        } else {
            results = filterChannels(loaded, keyword, favorites);
        }


        return results;

    }






    // Fetching last channel id
    public void restoreLastChannel () {

        // Reads a flag for reopening the last watched channel, a fixed start channel id and the
        // last watched id; "0000" is the default that marks an absent id.
        Preferences preferences = ((BaseActivity) context).coordinator.getPreferences();
        ((BaseActivity) context).coordinator.refresh();
        ContentSelector selector = ContentSelector.getInstance(context);


        boolean appOpenWatched = preferences.getBoolean("open_from_last_watched_channel", false);
        String appOpenChannelName = preferences.getString("open_from_channel_id", "0000");
        String lastOpenedChannelName = preferences.getString("last_watched_channel_id", "0000");
        Channel result = null;


        // The last watched channel wins when the flag is on and an id is stored. Otherwise the
        // fixed start id is tried, even when the flag is on but no last id exists.
        if (appOpenWatched && !lastOpenedChannelName.equalsIgnoreCase("0000")) {
            result = selector.findChannelByName(((BaseActivity) context).repository.getChannels(), lastOpenedChannelName);
        } else if (!appOpenChannelName.equalsIgnoreCase("0000")) {
            result = selector.findChannelByName(((BaseActivity) context).repository.getChannels(), appOpenChannelName);
        }
        // findChannelByName falls back to the cached channel, so result is null only when there is
        // neither a match nor a cached channel. The first repository channel then applies, and an
        // empty list throws IndexOutOfBoundsException.
        if (result == null) {
            result = ((BaseActivity) context).repository.getChannels().get(0);
        }


        Category selectedCategory = selector.findCategoryForChannel(((BaseActivity) context).repository.getBanners(), result);
        selector.findFilterForChannel(((BaseActivity) context).repository.getNotes(), result);
        // The language selection is reset to a fresh "All" language holding every category, not to
        // the restored channel's own language.
        Language allLanguage = new Language("All");
        allLanguage.setCategories(((BaseActivity) context).repository.getBanners());


        ((BaseActivity) context).cache.setSelectedChannel(result);
        ((BaseActivity) context).cache.setSelectedCategory(selectedCategory);
        ((BaseActivity) context).cache.setSelectedLanguage(allLanguage);


        // Runs after the cache is set, attaching to each language the categories its channels use.
        linkChannelCategories();

    }




    // Creating categories
    public void storeCategories (
            Set<String> storage
    ) {

        // Builds one Category per string in the set's iteration order, which is unspecified for
        // hash-based sets; a set cannot hold duplicate names. The list then becomes the
        // repository's banners.
        List<Category> result = new ArrayList<>();


        for (String tmp : storage) {
            Category category = new Category(tmp);
            result.add(category);
        }


        ((BaseActivity) context).repository.withBanners(result);

    }




    // Check if the current login is valid
    public boolean isLoginValid (
            Login login
    ) {

        // Applies the same rule as buildLoginResult without saving anything: true only for a
        // non-null login whose status is not "inactive" in any case and whose expiry is not
        // earlier than now.
        boolean result = false;
        Date expireDate = null;


        Date today = Calendar.getInstance().getTime();
        if (login instanceof Login) {

            // Details calculation
            expireDate = AppSettings.getInstance(context).parseDate(login.getExpireDate());


            // Testing
            if (!login.getStatus().equalsIgnoreCase("inactive") && !expireDate.before(today)) {
                result = true;
            }
        }


        return result;

    }




    // Searching the channel by its number
    public Channel findChannelByNumber (
            List<Channel> source,
            String number
    ) {

        // The number is compared as text with getExtraInfo, ignoring case, so "007" and "7" do not
        // match. A miss returns the cached channel.
        Channel result = null;


        for (Channel channel : source) {
            if (channel.getExtraInfo().equalsIgnoreCase(number)) {
                result = channel;
                break;
            }
        }


        if (result != null) {
            return result;
        } else {
            BaseActivity activity = (BaseActivity) context;
            return activity.cache.getSelectedChannel();
        }

    }



    // Creating filters
    public void storeFilters (
            Set<String> storage
    ) {

        // The result list replaces the repository's notes, which the select, find and link methods
        // read as languages.
        List<Language> result = new ArrayList<>();


        // Adding the 'all' case
        Language def = new Language();
        // "All" always sits at index 0, so linkVodCategories and linkShowCategories, which select
        // filters.get(0), start on "All" when the list came from here. It takes the banners as
        // they are at this call, so storeCategories should run first.
        def.setName("All");
        def.setCategories(((BaseActivity) context).repository.getBanners());
        result.add(def);


        // Adding the rest
        for (String tmp : storage) {
            // The remaining languages follow in the set's iteration order, each built from its
            // name only.
            Language filter = new Language(tmp);
            result.add(filter);
        }


        ((BaseActivity) context).repository.withNotes(result);

    }




    // Fetching last music id
    public void restoreLastMusic () {

        // Works like restoreLastChannel, with an extra stored category for the last listened item;
        // an empty string there means no category is stored.
        Preferences preferences = ((BaseActivity) context).coordinator.getPreferences();
        ((BaseActivity) context).coordinator.refresh();
        ContentSelector selector = ContentSelector.getInstance(context);


        boolean appOpenListened = preferences.getBoolean("open_from_last_listened_music", false);
        String appOpenMusicName = preferences.getString("open_from_music_id", "0000");
        String lastOpenedMusicName = preferences.getString("last_listened_music_id", "0000");
        String lastOpenedMusicCategoryId = preferences.getString("last_listened_music_category", "");


        Music result = null;
        // With a stored category, the lookup needs both the id and the category to match; without
        // one, the first id match in any category is taken. The start music id always ignores the
        // stored category.
        if (appOpenListened && !lastOpenedMusicName.equalsIgnoreCase("0000")) {
            if (!lastOpenedMusicCategoryId.equalsIgnoreCase("")) {
                result = selector.findMusicByNameAndCategory(
                        ((BaseActivity) context).repository.getGenres(),
                        lastOpenedMusicName,
                        lastOpenedMusicCategoryId
                );
            } else {
                result = selector.findMusicByName(((BaseActivity) context).repository.getGenres(), lastOpenedMusicName);
            }
        } else if (!appOpenMusicName.equalsIgnoreCase("0000")) {
            result = selector.findMusicByName(((BaseActivity) context).repository.getGenres(), appOpenMusicName);
        }
        // Falls back to the first genre item when no match and no cached music exist; an empty
        // list throws IndexOutOfBoundsException.
        if (result == null) {
            result = ((BaseActivity) context).repository.getGenres().get(0);
        }


        Category selectedCategory = null;
        // A stored category wins over the chosen item's own category, even when the item came from
        // the start id rather than the last listened one.
        if (!lastOpenedMusicCategoryId.equalsIgnoreCase("")) {
            selectedCategory = selector.findCategoryByName(((BaseActivity) context).repository.getBanners(), lastOpenedMusicCategoryId);
        } else {
            selectedCategory = selector.findCategoryForMusic(((BaseActivity) context).repository.getBanners(), result);
        }
        // Unlike restoreLastChannel, the language is the item's own language from the notes, or
        // the cached language when none matches.
        Language selectedLanguage = selector.findFilterForMusic(((BaseActivity) context).repository.getNotes(), result);

        Log.i("Jordan", "lee selectedMusicCategory: " + selectedCategory);
        Log.i("Jordan", "lee selectedLanguage: " + selectedLanguage);


        ((BaseActivity) context).cache.setSelectedMusic(result);
        ((BaseActivity) context).cache.setSelectedCategory(selectedCategory);
        ((BaseActivity) context).cache.setSelectedLanguage(selectedLanguage);


        // Runs after the cache is set, attaching to each language the categories its music items
        // use.
        linkMusicCategories();

    }





    // Searching the music
    public Music findMusicByName (
            List<Music> source,
            String name
    ) {

        // Compares getId with the given name, ignoring case. The first match wins; a miss returns
        // the cached selected music.
        Music result = null;


        for (Music music : source) {
            if (music.getId().equalsIgnoreCase(name)) {
                result = music;
                break;
            }
        }


        if (result != null) {
            return result;
        } else {
            BaseActivity activity = (BaseActivity) context;
            return activity.cache.getSelectedMusic();
        }

    }







    // Searching the Radio
    public Radio findRadioByName (
            List<Radio> source,
            String name
    ) {

        // Compares getRadioId with the given name, ignoring case. A miss returns the cached
        // selected radio.
        Radio result = null;


        for (Radio radio : source) {
            if (radio.getRadioId().equalsIgnoreCase(name)) {
                result = radio;
                break;
            }
        }


        if (result != null) {
            return result;
        } else {
            BaseActivity activity = (BaseActivity) context;
            return activity.cache.getSelectedRadio();
        }

    }





    // Select music
    public List<Music> selectMusic (
            List<Music> loaded,
            Language selectedLanguage,
            Category selectedCategory,
            boolean favorites,
            boolean searching
    ) {

        // Has the same search and favorites split as selectChannels; the browsing branch folds the
        // language test into one flag before applying the optional category.
        List<Music> results = new ArrayList<>();
        BaseActivity activity2 = (BaseActivity) context;
        String keyword = activity2.cache.getSearchText();


        if (!searching || TextUtils.isEmpty(keyword)) {
            if (favorites) {
                for (Music channel : loaded) {
                    if (channel.isSelected()) {
                        results.add(channel);
                    }
                }
            } else {
                for (Music channel : loaded) {

                    boolean selected = false;

                    // "All" matches any language; otherwise an item is kept only when its language
                    // equals the selected language name exactly, case included. selectedLanguage
                    // must not be null.
                    boolean language = selectedLanguage.getName().equals("All") || channel.getLanguage().equals(selectedLanguage.getName());
                    // With a category set, both tests must pass exactly: language "All" with
                    // category "Jazz" keeps every item whose category is "Jazz", whatever its
                    // language.
                    if (selectedCategory != null) {
                        if (language && channel.getCategory().equals(selectedCategory.getName())) {
                            selected = true;
                        }
                    } else if (language) {
                        selected = true;
                    }

                    if (selected) {
                        results.add(channel);
                    }
                }
            }
        } else {
            results = filterMusic(loaded, keyword, favorites);
        }


        return results;

    }






    // Select radios
    public List<Radio> selectRadio (
            List<Radio> loaded,
            Language selectedLanguage,
            Category selectedCategory,
            boolean favorites,
            boolean searching
    ) {

        // Has the same structure as selectMusic, with isFav deciding favorites.
        List<Radio> results = new ArrayList<>();
        BaseActivity activity2 = (BaseActivity) context;
        String keyword = activity2.cache.getSearchText();


        if (!searching || TextUtils.isEmpty(keyword)) {
            if (favorites) {
                for (Radio channel : loaded) {
                    if (channel.isFav()) {
                        results.add(channel);
                    }
                }
            } else {
                for (Radio channel : loaded) {

                    boolean selected = false;

                    // As in selectMusic, "All" matches any language, and any other language must
                    // match the selected name exactly.
                    boolean language = selectedLanguage.getName().equals("All") || channel.getLanguage().equals(selectedLanguage.getName());
                    if (selectedCategory != null) {
                        if (language && channel.getCategory().equals(selectedCategory.getName())) {
                            selected = true;
                        }
                    } else if (language) {
                        selected = true;
                    }

                    if (selected) {
                        results.add(channel);
                    }
                }
            }
        } else {
            results = filterRadio(loaded, keyword, favorites);
        }


        return results;

    }





    // Fetching last radio id
    public void restoreLastRadio () {

        // Uses the same precedence as restoreLastChannel with the radio preference keys; the
        // stored ids are compared with getRadioId by findRadioByName.
        Preferences preferences = ((BaseActivity) context).coordinator.getPreferences();
        ((BaseActivity) context).coordinator.refresh();
        ContentSelector selector = ContentSelector.getInstance(context);


        boolean appOpenListened = preferences.getBoolean("open_from_last_listened_radio", false);
        String appOpenMusicName = preferences.getString("open_from_radio_id", "0000");
        String lastOpenedMusicName = preferences.getString("last_listened_radio_id", "0000");


        Radio result = null;
        if (appOpenListened && !lastOpenedMusicName.equalsIgnoreCase("0000")) {
            result = selector.findRadioByName(((BaseActivity) context).repository.getRadios(), lastOpenedMusicName);
        } else if (!appOpenMusicName.equalsIgnoreCase("0000")) {
            result = selector.findRadioByName(((BaseActivity) context).repository.getRadios(), appOpenMusicName);
        }
        // Falls back to the first radio when no match and no cached radio exist; an empty list
        // throws IndexOutOfBoundsException.
        if (result == null) {
            result = ((BaseActivity) context).repository.getRadios().get(0);
        }


        // Category and language both come from the chosen radio, each falling back to the cached
        // value when no name matches.
        Category selectedCategory = selector.findCategoryForRadio(((BaseActivity) context).repository.getBanners(), result);
        Language selectedLanguage = selector.findFilterForRadio(((BaseActivity) context).repository.getNotes(), result);


        ((BaseActivity) context).cache.setSelectedRadio(result);
        ((BaseActivity) context).cache.setSelectedCategory(selectedCategory);
        ((BaseActivity) context).cache.setSelectedLanguage(selectedLanguage);


        linkRadioCategories();

    }




    // Searching the Vod
    public Vod findVodById (
            List<Vod> source,
            String name
    ) {

        // Compares getSubtitle with the given text, ignoring case. A miss returns the cache's vod
        // rather than a selected-item field.
        Vod result = null;


        for (Vod vod : source) {
            if (vod.getSubtitle().equalsIgnoreCase(name)) {
                result = vod;
                break;
            }
        }


        if (result != null) {
            return result;
        } else {
            BaseActivity activity = (BaseActivity) context;
            return activity.cache.getVod();
        }

    }





    // Select vods
    public List<Vod> selectVod (
            List<Vod> loaded,
            Language selectedLanguage,
            Category selectedCategory,
            boolean favorites,
            boolean searching
    ) {

        // Has the same flow as selectChannels, except that a vod's language is read from getAudio
        // and favorites from getFavorite.
        List<Vod> results = new ArrayList<>();
        BaseActivity activity2 = (BaseActivity) context;
        String keyword = activity2.cache.getSearchText();


        if (!searching || TextUtils.isEmpty(keyword)) {
            if (favorites) {
                for (Vod channel : loaded) {
                    if (channel.getFavorite()) {
                        Log.i("Jordan", "vod==" + channel);
                        results.add(channel);
                    }
                }
            } else {
                for (Vod channel : loaded) {

                    boolean selected = false;

                    // Example: language "English" with category "Drama" keeps only vods whose
                    // getAudio is exactly "English" and whose category is exactly "Drama".
                    if (selectedLanguage.getName().equals("All")) {
                        if (selectedCategory != null) {
                            if (channel.getCategory().equals(selectedCategory.getName())) {
                                selected = true;
                            }
                        } else {
                            selected = true;
                        }
                    } else {
                        if (selectedCategory != null) {
                            if (channel.getAudio().equals(selectedLanguage.getName()) && channel.getCategory().equals(selectedCategory.getName())) {
                                selected = true;
                            }
                        } else if (channel.getAudio().equals(selectedLanguage.getName())) {
                            selected = true;
                        }
                    }

                    if (selected) {
                        results.add(channel);
                    }

                }
            }
        } else {
            results = filterVod(loaded, keyword, favorites);
        }


        return results;

    }






    // Searching TitlesVod
    public com.selnodor.eco.model.vod.Vod findTitleById (
            List<com.selnodor.eco.model.vod.Vod> source,
            String name
    ) {

        // Compares getExtraInfo with the given text, ignoring case. A miss returns the cached
        // selected vod.
        com.selnodor.eco.model.vod.Vod result = null;


        for (com.selnodor.eco.model.vod.Vod vod : source) {
            if (vod.getExtraInfo().equalsIgnoreCase(name)) {
                result = vod;
                break;
            }
        }


        if (result != null) {
            return result;
        } else {
            BaseActivity activity = (BaseActivity) context;
            return activity.cache.getSelectedVod();
        }

    }




    // Searching the channel
    public Channel findChannelByName (
            List<Channel> source,
            String name
    ) {

        // Compares getId ignoring case; restoreLastChannel passes the stored preference ids here.
        // A miss returns the cached channel.
        Channel result = null;


        for (Channel channel : source) {
            if (channel.getId().equalsIgnoreCase(name)) {
                result = channel;
                break;
            }
        }


        if (result != null) {
            return result;
        } else {
            BaseActivity activity = (BaseActivity) context;
            return activity.cache.getSelectedChannel();
        }

    }





    // Select shows
    public List<com.selnodor.eco.model.vod.Vod> selectShows (
            List<com.selnodor.eco.model.vod.Vod> loaded,
            Language selectedLanguage,
            Category selectedCategory,
            boolean favorites,
            boolean searching
    ) {

        // Has the same flow as selectChannels for the model Vod type, using getLanguage and
        // isSelected.
        List<com.selnodor.eco.model.vod.Vod> results = new ArrayList<>();
        BaseActivity activity2 = (BaseActivity) context;
        String keyword = activity2.cache.getSearchText();


        if (!searching || TextUtils.isEmpty(keyword)) {
            if (favorites) {
                for (com.selnodor.eco.model.vod.Vod channel : loaded) {
                    if (channel.isSelected()) {
                        results.add(channel);
                    }
                }
            } else {
                for (com.selnodor.eco.model.vod.Vod channel : loaded) {

                    boolean selected = false;

                    if (selectedLanguage.getName().equals("All")) {
                        if (selectedCategory != null) {
                            if (channel.getCategory().equals(selectedCategory.getName())) {
                                selected = true;
                            }
                        } else {
                            selected = true;
                        }
                    } else {
                        if (selectedCategory != null) {
                            if (channel.getLanguage().equals(selectedLanguage.getName()) && channel.getCategory().equals(selectedCategory.getName())) {
                                selected = true;
                            }
                        } else if (channel.getLanguage().equals(selectedLanguage.getName())) {
                            selected = true;
                        }
                    }

                    if (selected) {
                        results.add(channel);
                    }

                }
            }
        } else {
            results = filterShows(loaded, keyword, favorites);
        }


        return results;

    }


    // Linking each language to the categories used by its channels
    public void linkChannelCategories() {


        // Works on the lists each language returns, which it changes in place; categories are only
        // added, never removed, so stale links remain across calls.
        List<Channel> channels = ((BaseActivity)
                context).repository.getChannels();

        List<Language> filters = ((BaseActivity)
                context).repository.getNotes();

        List<Category> categories = ((BaseActivity)
                context).repository.getBanners();


        for (Channel channel : channels) {
            for (Language language : filters) {

                // The "All" language is given the full category list on every channel pass; with
                // no channels, it is left untouched.
                if (language.getName().equals("All")) {
                    language.setCategories(categories);
                    continue;
                }

                // Language and category names are matched ignoring case here, while the select
                // methods compare exactly, so a channel tagged "french" links its category to
                // "French" yet is not listed when "French" is selected.
                if (channel.getLanguage().equalsIgnoreCase(language.getName())) {

                    for (Category category : categories) {

                        if (channel.getCategory().equalsIgnoreCase(category.getName())) {

                            List<Category> found = language.getCategories();
                            // The contains check keeps each category at most once per language,
                            // relying on Category equality.
                            if (!(found.size() > 0 && found.contains(category))) {
                                language.getCategories().add(category);
                            }

                        }

                    }

                }

            }
        }

    }


    // Linking each language to the categories used by its music
    public void linkMusicCategories() {


        // Has no "All" special case, so the "All" language keeps the categories it already holds
        // unless an item's language is literally "All".
        List<Music> channels = ((BaseActivity) context).repository.getGenres();
        List<Language> filters = ((BaseActivity) context).repository.getNotes();
        List<Category> categories = ((BaseActivity) context).repository.getBanners();


        for (Music channel : channels) {
            for (Language language : filters) {

                if (channel.getLanguage().equalsIgnoreCase(language.getName())) {

                    for (Category category : categories) {

                        if (channel.getCategory().equalsIgnoreCase(category.getName())) {

                            List<Category> found = language.getCategories();
                            if (!(found.size() > 0 && found.contains(category))) {
                                language.getCategories().add(category);
                            }

                        }

                    }

                }

            }
        }

    }




    // Linking each language to the categories used by its radios
    public void linkRadioCategories() {


        // Has the same linking as linkMusicCategories, driven by the repository's radios.
        List<Radio> channels = ((BaseActivity) context).repository.getRadios();
        List<Language> filters = ((BaseActivity) context).repository.getNotes();
        List<Category> categories = ((BaseActivity) context).repository.getBanners();


        for (Radio channel : channels) {
            for (Language language : filters) {

                if (channel.getLanguage().equalsIgnoreCase(language.getName())) {

                    for (Category category : categories) {

                        if (channel.getCategory().equalsIgnoreCase(category.getName())) {

                            List<Category> found = language.getCategories();
                            if (!(found.size() > 0 && found.contains(category))) {
                                language.getCategories().add(category);
                            }

                        }

                    }

                }

            }
        }

    }




    // Selecting the first filters, then linking each language to the categories used by its vods
    public void linkVodCategories() {


        // Before linking, the cached selection is reset to the first language and first category,
        // overwriting any earlier selection; empty lists leave the cache unchanged.
        List<Vod> channels = ((BaseActivity) context).repository.getVods();
        List<Language> filters = ((BaseActivity) context).repository.getNotes();
        List<Category> categories = ((BaseActivity) context).repository.getBanners();


        if (filters.size() > 0) {
            ((BaseActivity) context).cache.setSelectedLanguage(filters.get(0));
        }


        if (categories.size() > 0) {
            ((BaseActivity) context).cache.setSelectedCategory(categories.get(0));
        }


        for (Vod channel : channels) {
            for (Language language : filters) {

                // A vod's language is read from getAudio, matching the field selectVod filters on.
                if (channel.getAudio().equalsIgnoreCase(language.getName())) {

                    for (Category category : categories) {

                        if (channel.getCategory().equalsIgnoreCase(category.getName())) {

                            List<Category> found = language.getCategories();
                            if (!(found.size() > 0 && found.contains(category))) {
                                language.getCategories().add(category);
                            }

                        }

                    }

                }

            }
        }

    }




    // Selecting the first filters, then linking each language to the categories used by its shows
    public void linkShowCategories() {


        // Uses the repository's ads list as the model Vod items, and resets the cached selection
        // to the first language and category as linkVodCategories does.
        List<com.selnodor.eco.model.vod.Vod> channels = ((BaseActivity)
                context).repository.getAds();

        List<Language> filters = ((BaseActivity)
                context).repository.getNotes();

        List<Category> categories = ((BaseActivity)
                context).repository.getBanners();


        if (filters.size() > 0) {
            ((BaseActivity) context).cache.setSelectedLanguage(filters.get(0));
        }


        if (categories.size() > 0) {
            ((BaseActivity) context).cache.setSelectedCategory(categories.get(0));
        }


        for (com.selnodor.eco.model.vod.Vod channel : channels) {
            for (Language language : filters) {

                if (channel.getLanguage().equalsIgnoreCase(language.getName())) {

                    for (Category category : categories) {

                        if (channel.getCategory().equalsIgnoreCase(category.getName())) {

                            List<Category> found = language.getCategories();
                            if (!(found.size() > 0 && found.contains(category))) {
                                language.getCategories().add(category);
                            }

                        }

                    }

                }

            }
        }

    }

}
