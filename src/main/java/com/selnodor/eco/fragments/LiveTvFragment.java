/*
 * Runs the live TV screen. In onResume it shows or adds the actions, player, categories and
 * channels child fragments, adds the infobar hidden, and looks up the header, keeping references
 * that most methods null-check before use. Selection state lives in the activity's shared cache:
 * language, category, channel, typed channel code, search text, and the favorites-only and
 * full-mode flags. Most actions write to that cache and then call updateFragments and updateHeader
 * so the child fragments re-read it. Two CountDownTimers drive timed UI: one commits a typed
 * channel number after two seconds without input, the other keeps the infobar up for five seconds,
 * and onDestroy cancels both.
 */
package com.selnodor.eco.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selnodor.eco.BaseActivity;
import com.selnodor.eco.BaseFragment;
import com.selnodor.eco.R;
import com.selnodor.eco.adapters.LanguageListAdapter;
import com.selnodor.eco.data.Analytics;
import com.selnodor.eco.model.category.Category;
import com.selnodor.eco.model.channel.Channel;
import com.selnodor.eco.model.language.Language;
import com.selnodor.eco.selection.ContentSelector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * TV Fragment coordinates the process of changing categories and languages,
 * playing channels and selecting favorites.
 */

public class LiveTvFragment extends BaseFragment {

    /**
     * Replaced on every showInfobar call; its onFinish hides the infobar, so cancelling it through
     * cancelTimers leaves the infobar in whatever state it had.
     */
    private CountDownTimer infobarTimer;
    /**
     * Pending commit of a typed channel code; each inputDigit cancels and replaces it, so only the
     * timer for the last digit fires.
     */
    private CountDownTimer channelInputTimer;
    private PopupWindow searchPopup;

    /**
     * Child fragment references are assigned in onResume and stay null until then, which is why
     * most methods check them first.
     */
    private PlayerFragment player;
    private ChannelsFragment channels;
    /**
     * Found through the activity tracker rather than added, so it stays null when no header
     * fragment exists.
     */
    public HeaderFragment header;
    private ActionsFragment actions;
    private CategoriesFragment categories;
    private InfobarFragment infobar;

    /**
     * Sets the current language and selects its first category
     *
     * @param language
     */
    private void applyCategory(Language language) {

        // Exceptions are printed and swallowed. The language is stored before its categories are
        // read, so a failure after that point leaves the new language cached without a new
        // category.
        try {

            ((BaseActivity) activity).cache.setSelectedLanguage(language);
            // A language with no categories clears the selected category to null rather than
            // keeping the previous one.
            Category category = language.getCategories().size() > 0 ? language.getCategories().get(0) : null;
            ((BaseActivity) activity).cache.setSelectedCategory(category);

            if (header != null) {

                header.setLanguageText(getString(R.string.header_text, getString(R.string.tv), language.getName()));
            }

            // Shows the categories and asks them to select their first entry; the favorites,
            // keyboard and fade flags are all off.
            updateFragments(true, false, false, false, true);

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Refresh channels
     */
    private void refreshChannels() {

        //Get selected channel and language
        Channel channel = ((BaseActivity) activity).cache.getSelectedChannel();
        // The cached language is read before any lookup so it can be kept as is below.
        Language language = ((BaseActivity) activity).cache.getSelectedLanguage();

        //Get channel category
        ContentSelector selector = ContentSelector.getInstance(activity);
        // The category is looked up for the channel in the repository's banners list and replaces
        // whatever category was cached.
        Category category = selector.findCategoryForChannel(((BaseActivity) activity).repository.getBanners(), channel);

        ((BaseActivity) activity).cache.setSelectedCategory(category);

        //Get channel language
        if (language == null) {

            // A language is looked up for the channel in the notes list only when none is cached;
            // otherwise the cached language is written back unchanged.
            Language lang = selector.findFilterForChannel(((BaseActivity) activity).repository.getNotes(), channel);
            ((BaseActivity) activity).cache.setSelectedLanguage(lang);

        } else {

            ((BaseActivity) activity).cache.setSelectedLanguage(language);
        }

        //Refresh fragments
        updateFragments(false, false, false, false, false);

        //Disable favorites mode
        ((BaseActivity) activity).cache.setFavoritesOnly(false);
        // Favorites-only is cleared first so the header shows the language name;
        // updateHeader(false) leaves favorites alone but still clears the search text.
        updateHeader(false);
    }

    @Override
    public int getLayoutId() {

        return R.layout.fragment_tv;
    }

    /**
     * Adds a digit to the current channel code to discover the
     * new channel. After 2 seconds without channel changes, the
     * channel is selected, if one is available for the new code.
     *
     * @param number the new digit to add.
     */
    @SuppressLint("CheckResult")
    public void inputDigit(char number) {

        // Cancelling the previous timer lets consecutive digits build one code instead of each
        // digit being committed on its own.
        if (channelInputTimer != null) {

            channelInputTimer.cancel();
        }

        String newCode = ((BaseActivity) activity).cache.getChannelCode();

        //Reset code if it exceeds the limit
        if (newCode.length() >= 4) {

            // A fifth digit starts a new code: with "1234" cached, pressing 5 gives "5", not
            // "12345".
            newCode = "";
            ((BaseActivity) activity).cache.setChannelCode("");
        }

        newCode = newCode.concat(String.valueOf(number));

        // The number overlay belongs to the player fragment, which is used here without a null
        // check, so digits must arrive only after onResume has set player.
        final TextView numberView = player.getChannelNumberView();
        numberView.setText(newCode);
        numberView.setVisibility(View.VISIBLE);
        ((BaseActivity) activity).cache.setChannelCode(newCode);

        //Final timer, select the new channel
        channelInputTimer = new CountDownTimer(2000, 1000) {

            // Only onFinish matters; the one-second ticks do nothing.
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {

                // Runs two seconds after the last digit, unless another digit or cancelTimers
                // stopped it first.
                ContentSelector selector = ContentSelector.getInstance(activity);

                //Correct the channel code
                final String code = selector.formatCodeFromString(((BaseActivity) activity).cache.getChannelCode());

                //Select the new channel
                Channel channel = selector.findChannelByNumber(((BaseActivity) activity).repository.getChannels(), code);

                // The overlay is hidden whether or not a channel matched.
                numberView.setVisibility(View.GONE);

                //Check that a different channel is selected.
                if (channel != ((BaseActivity) activity).cache.getSelectedChannel()) {

                    //Reset channel code
                    ((BaseActivity) activity).cache.setChannelCode("");
                    ((BaseActivity) activity).cache.setSelectedChannel(channel);

                    //Refresh the selected channel
                    refreshChannels();
                    // refreshChannels runs before playback so category and language follow the new
                    // channel. If the found channel is the same object already selected, nothing
                    // runs and the code stays cached, so the next digit is appended to it.
                    playChannel(channel);
                }
            }
        }.start();
    }

    @Override
    public void onViewReady(View view) {
        // Entering live TV clears the cached VOD and series flags and turns full mode off, so a
        // later enterPlayerMode call is not skipped by its full-mode check.
        tag = "fragment_tv";
        Analytics.logScreen(activity, "Live");
        ((BaseActivity) activity).cache.vodOpen = false;
        ((BaseActivity) activity).cache.seriesOpen = false;
        this.rootView = view;
        ((BaseActivity) activity).cache.setPlayerFullMode(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

    }

    /**
     * Plays the channel and update the infobar
     * visualization
     *
     * @param channel the new channel
     */
    public void playChannel(Channel channel) {

        // Without a player nothing is played or saved, but in full mode the infobar is still
        // shown.
        if (player != null) {

            // After playback starts, the channel id is persisted through the coordinator under
            // last_watched_channel_id.
            player.playAudio(channel);

            //Saves the id of the last channel a user was
            //watching
            ((BaseActivity) activity).coordinator.save("last_watched_channel_id", channel.getId());
        }

        //Show the infobar if the player is in full mode
        if (((BaseActivity) activity).cache.isPlayerFullMode()) {

            showInfobar();
        }
    }

    /**
     * Updates the current language name on the header
     *
     */
    public void updateHeader(boolean hideSearch) {

        //Refresh favorites label
        if (actions != null) {

            // The favorites button offers the opposite of the current mode, for example the
            // show-all label while favorites-only is on.
            actions.setShowFavoritesText(getString(((BaseActivity) activity).cache.isFavoritesOnly() ? R.string.show_all : R.string.show_favorites));
        }

        if (header != null) {

            String text = getString(R.string.tv);

            // Precedence for the header text: search text first (search-results label, a colon and
            // the text), then the favorite-channels label, then the selected language's name. The
            // last branch needs a selected language in the cache.
            String lang = TextUtils.isEmpty(((BaseActivity) activity).cache.getSearchText())
                    ? (((BaseActivity) activity).cache.isFavoritesOnly()
                    ? getString(R.string.favorite_channels) : ((BaseActivity) activity).cache.getSelectedLanguage().getName())
                    : getString(R.string.search_results) + ":" + ((BaseActivity) activity).cache.getSearchText();

            header.setLanguageText(getString(R.string.header_text, text, lang));

            header.setHeaderBackground(R.color.color_40_000000);
        }

        // hideSearch only clears favorites-only. The search text is cleared on every call, after
        // the header has been drawn with it.
        if (hideSearch) {

            ((BaseActivity) activity).cache.setFavoritesOnly(false);
        }

        ((BaseActivity) activity).cache.setSearchText("");
    }

    /**
     * Passes the display flags to the channel list.
     *
     */
    public void updateChannels(boolean fadeIn, boolean showFavorites) {

        // Does nothing until onResume has provided the channels fragment.
        if (channels != null) {

            channels.loadChannels(fadeIn, showFavorites);
        }
    }

    /**
     * Show or hide categories and refresh the channel list.
     *
     * @param show whether to show categories.
     */
    public void updateFragments(boolean show, boolean showFavorites, boolean hideKeyboard, boolean fadeIn, boolean selectFirstCategory) {

        // Channels are reloaded only when the categories fragment exists. hideKeyboard and fadeIn
        // are passed to updateChannels, in that order, as its fadeIn and showFavorites arguments.
        if (categories != null) {

            categories.showCategories(((BaseActivity) activity).cache.getCurrentSection(), show, showFavorites, selectFirstCategory);

            updateChannels(hideKeyboard, fadeIn);
        }
    }

    /**
     * Shows the search input popup
     *
     */
    public void showSearchPopup() {

        ((BaseActivity) activity).cache.searchOpen = true;

        //Show the pop up view
        searchPopup = ((BaseActivity) activity).settings.createPopupWindow();

        // The popup view is inflated without a parent and becomes the popup's content below.
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.popup_search_input, null);
        EditText text = popupView.findViewById(R.id.search_input);
        text.setText(((BaseActivity) activity).cache.getSearchText());

        Button confirm = popupView.findViewById(R.id.search_confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Confirm only dismisses, because the search has already been applied while
                // typing.
                searchPopup.dismiss();
            }
        });

        // Categories are shown as soon as the popup opens, before any text is typed.
        updateFragments(true, false, false, false, false);

        text.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Every keystroke is stored in the cache so the channel list and the header read the
            // current query.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                ((BaseActivity) activity).cache.setSearchText(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

                boolean hasSearchText = !TextUtils.isEmpty(s);
                // Non-empty text, for example "ab", hides the categories and reloads channels with
                // loadChannels(false, true); emptied text shows the categories and calls
                // loadChannels(false, false).
                updateFragments(!hasSearchText, hasSearchText, false, hasSearchText, false);

                // updateHeader(true) draws the search label, then clears favorites-only and the
                // cached search text.
                updateHeader(true);
            }
        });

        // The popup is registered in the cache either way, but it is shown only when the actions
        // fragment exists to anchor it under its search button.
        searchPopup.setContentView(popupView);
        ((BaseActivity) activity).cache.setPopupWindow(searchPopup);

        if (actions != null) {

            searchPopup.showAsDropDown(actions.openSearch, 0, 0);
        }
    }

    /**
     * Shows a popup list, that allows the user to change the languages
     * of the active category.
     *
     */
    public void showCategoryPopup() {

        //Show the pop up view
        PopupWindow popupWindow = ((BaseActivity) activity).settings.createPopupWindow();
        GridView gridView = ((BaseActivity) activity).settings.createGridView(5);

        //Get the current category
        String categoryName = ((BaseActivity) activity).cache.getSelectedCategory().getName();

        //Display only the available languages in the current category
        ArrayList<Language> currentLanguages = new ArrayList<>();

        // Languages match the selected category by name, not identity, and break stops at the
        // first match so each language appears once. This needs a selected category in the cache.
        for (Language l : ((BaseActivity) activity).repository.getNotes()) {

            for (Category c : l.getCategories()) {

                if (c.getName().equals(categoryName)) {

                    currentLanguages.add(l);

                    break;
                }
            }
        }

        gridView.setAdapter(new LanguageListAdapter(activity, currentLanguages));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Language language = (Language) parent.getItemAtPosition(position);

                // Picking a language selects its first category, not necessarily the category the
                // popup was opened for.
                applyCategory(language);
            }
        });

        popupWindow.setContentView(gridView);
        ((BaseActivity) activity).cache.setPopupWindow(popupWindow);

        if (actions != null) {

            // Anchored under the change-language button; without the actions fragment the popup is
            // built and cached but not shown.
            popupWindow.showAsDropDown(actions.changeLanguage, 0, 0);
        }
    }

    /**
     * Applies the next available language.
     *
     */
    public void nextChannel() {

        // Steps the selected language forward through the repository's notes list. There is no
        // wrap-around: with three languages and index 2 selected, or with a language not in the
        // list (indexOf returns -1), nothing changes.
        List<Language> currentLanguages = ((BaseActivity) activity).repository.getNotes();
        int position = currentLanguages.indexOf(((BaseActivity) activity).cache.getSelectedLanguage());

        if ((position >= 0 && position < currentLanguages.size() - 1)) {

            applyCategory(currentLanguages.get(position + 1));
        }
    }

    /**
     * Applies the previous available language.
     *
     */
    public void previousChannel() {

        // Steps back one language; index 0 or -1 does nothing.
        List<Language> currentLanguages = ((BaseActivity) activity).repository.getNotes();
        int position = currentLanguages.indexOf(((BaseActivity) activity).cache.getSelectedLanguage());

        if ((position > 0 && position <= currentLanguages.size() - 1)) {

            applyCategory(currentLanguages.get(position - 1));
        }
    }

    /**
     * Switches the player to full mode.
     *
     */
    public void enterPlayerMode() {

        // The full-mode check makes repeated calls no-ops, and nothing happens without a player.
        if (player != null && !((BaseActivity) activity).cache.isPlayerFullMode()) {

            ((BaseActivity) activity).cache.setPlayerFullMode(true);

            //Hide the header and the list fragments
            ((BaseActivity) activity).tracker.hideFragment("fragment_header");
            // The header is hidden through the activity tracker, and the lists through this
            // fragment's manager.
            List<String> fragments = new ArrayList<>();
            fragments.add("fragment_channels");
            fragments.add("fragment_categories");
            fragments.add("fragment_actions");

            fragmentManager.hideFragments(fragments);

            // updateHeader(true) also clears favorites-only and the search text, so
            // updateFragments reloads the lists without a filter while they are hidden.
            updateHeader(true);
            updateFragments(true, false, false, false, false);

            player.resetPlayerLayout();
            showInfobar();

            // The last step takes category and language from the current channel again.
            refreshChannels();
        }
    }

    /**
     * Exits the player from full mode to small size
     * player.
     *
     */
    @SuppressLint("CheckResult")
    public void exitPlayerMode() {

        // Without a player the cached full-mode flag is left as it is.
        if (player == null) {

            return;
        }

        if (((BaseActivity) activity).cache.isPlayerFullMode()) {

            ((BaseActivity) activity).cache.setPlayerFullMode(false);

            ((BaseActivity) activity).tracker.showOrAdd("fragment_header", R.id.frame_header);
            HashMap<String, Integer> fragments = new HashMap<>();
            fragments.put("fragment_channels", R.id.frame_channels);
            fragments.put("fragment_categories", R.id.frame_categories);
            fragments.put("fragment_actions", R.id.frame_actions);
            // The header is shown through the tracker and the lists through this fragment's
            // manager, each tag with its frame id.
            fragmentManager.showFragments(fragments);

            player.layoutSmallPlayer();

            //Restore channel list
            if (channels != null) {

                // Lets the now visible channel list restore its selection.
                channels.restoreSelection();
            }

            // hideInfobar also cancels any pending channel-number timer.
            hideInfobar();
        }
    }

    /**
     * Restores the temporary position of the channel list.
     */
    @SuppressLint("CheckResult")
    public void hideChannelList() {

        if (channels != null) {

            channels.restoreTempPosition();
        }
    }

    /**
     * Toggle the currently selected favorites.
     *
     */
    @SuppressLint("CheckResult")
    public void toggleFavorites() {

        ((BaseActivity) activity).cache.setFavoritesOnly(!((BaseActivity) activity).cache.isFavoritesOnly());

        // After the flip, favorites-only on gives showCategories(section, false, true, false) and
        // loadChannels(true, false); off gives showCategories(section, true, false, false) and
        // loadChannels(false, false).
        updateFragments(!((BaseActivity) activity).cache.isFavoritesOnly(), ((BaseActivity) activity).cache.isFavoritesOnly(), ((BaseActivity) activity).cache.isFavoritesOnly(), false, false);
        // false keeps the new favorites state while the label is redrawn.
        updateHeader(false);
    }

    /**
     * Selects the next channel from the stored
     * channel list position.
     *
     */
    public void playSelectedChannel() {

        if (channels != null) {

            // Both methods read the stored SELECTED_CHANNEL_POSITION; this one selects the next
            // channel from it, reloadSelectedChannel the previous one.
            channels.selectNextChannel(((BaseActivity) activity).coordinator.getInt("SELECTED_CHANNEL_POSITION"));
        }
    }

    public void reloadSelectedChannel() {

        if (channels != null) {

            channels.selectPreviousChannel(((BaseActivity) activity).coordinator.getInt("SELECTED_CHANNEL_POSITION"));
        }
    }

    /**
     * Displays the infobar for five seconds. Each
     * call on this method will refresh the timer
     */
    public void showInfobar() {

        //Update the visible labels on the infobar
        infobar.updateInfobar();

        // infobar is used without a null check, so this requires onResume to have run. The old
        // timer is cancelled so a new call restarts the five seconds instead of stacking hides.
        if (infobarTimer != null) {

            infobarTimer.cancel();
        }

        // Each 300 ms tick shows the infobar again, keeping it visible for five seconds until
        // onFinish hides it.
        infobarTimer = new CountDownTimer(5000, 300) {

            public void onTick(long millisUntilFinished) {

                fragmentManager.showFragment("fragment_infobar");
            }

            public void onFinish() {

                fragmentManager.hideFragment("fragment_infobar");
            }
        }.start();
    }

    /**
     * Hides the infobar and stops the infobar
     * timer
     */
    public void hideInfobar() {

        fragmentManager.hideFragment("fragment_infobar");
        // Cancels both timers, so a pending typed channel code is dropped too.
        cancelTimers();
    }

    /**
     * Stops all the timers running on this screen.
     *
     */
    public void cancelTimers() {

        if (infobarTimer != null) {

            infobarTimer.cancel();
        }

        if (channelInputTimer != null) {

            channelInputTimer.cancel();
        }
    }

    public PlayerFragment getPlayer() {

        return player;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops both timers so neither calls back into a destroyed fragment.
        cancelTimers();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Child fragments are fetched again on every resume; the infobar is added hidden and
        // appears only through showInfobar.
        activity.findViewById(R.id.main_container).setBackground(getResources().getDrawable(R.drawable.background_tv));
        actions = (ActionsFragment) fragmentManager.showOrAdd("fragment_actions", R.id.frame_actions);
        infobar = (InfobarFragment) fragmentManager.hideOrAdd("fragment_infobar", R.id.frame_infobar);
        player = (PlayerFragment) fragmentManager.showOrAdd("fragment_exoplayer", R.id.frame_player);
        categories = (CategoriesFragment) fragmentManager.showOrAdd("fragment_categories", R.id.frame_categories);
        channels = (ChannelsFragment) fragmentManager.showOrAdd("fragment_channels", R.id.frame_channels);
        header = (HeaderFragment) ((BaseActivity) activity).tracker.findFragment("fragment_header");

        // Redraws the header and favorites label, which also clears the cached search text.
        updateHeader(false);
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
