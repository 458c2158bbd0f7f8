/*
 * Runs the radio screen the same way the music screen works. Each resume shows or adds the
 * actions, player, categories and radio-list child fragments and looks up the header. Every later
 * use of those references is null-checked. The selection, favourites and search state is read from
 * and written to the activity's cache. Positions and the last station are kept in the coordinator.
 * Popups and toggles update the cache, then call refreshCategories and refreshTitle to redraw the
 * categories, reload the stations and rebuild the header.
 */
package com.selnodor.eco.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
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

import com.selnodor.eco.BaseActivity;
import com.selnodor.eco.BaseFragment;
import com.selnodor.eco.R;
import com.selnodor.eco.adapters.LanguageListAdapter;
import com.selnodor.eco.data.Analytics;
import com.selnodor.eco.model.category.Category;
import com.selnodor.eco.model.language.Language;
import com.selnodor.eco.radio.Radio;
import com.selnodor.eco.player.TvPlayerController;

public class RadioFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        // Reuses the music layout, which is why the radio list goes into frame_musics.
        return R.layout.fragment_music;
    }

    /**
     * Clears the cache's dirty, ready and loadingCategory flags and logs the screen. The station
     * list loads itself in its own onViewReady.
     */
    @Override
    public void onViewReady(View view) {
        ((BaseActivity) activity).cache.dirty = false;
        tag = "fragment_radio";
        Analytics.logScreen(activity,"Radio");
        ((BaseActivity) activity).cache.ready = false;
        ((BaseActivity) activity).cache.loadingCategory = false;
        this.rootView = view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    /**
     * Null until onResume, hence the checks in every caller.
     */
    private ActionsFragment actions;
    private PlayerFragment player;

    /**
     * Saves last_listened_radio_id only when the player exists and playback was started.
     */
    public void playRadio(Radio radio) {
        if (player != null) {
            player.playAudio((radio));
            ((BaseActivity) activity).coordinator.save("last_listened_radio_id", radio.getRadioId());
        }
    }
    private RadioListFragment radioList;
    private CategoriesFragment categories;
    private HeaderFragment header;

    @Override
    public void onResume() {
        super.onResume();
        View mainView = activity.findViewById(R.id.main_container);
        mainView.setBackground(getResources().getDrawable(R.drawable.background_tv));
        actions = (ActionsFragment) fragmentManager.showOrAdd("fragment_actions", R.id.frame_actions);
        player = (PlayerFragment) fragmentManager.showOrAdd("fragment_exoplayer", R.id.frame_player);
        categories = (CategoriesFragment) fragmentManager.showOrAdd("fragment_categories", R.id.frame_categories);
        radioList = (RadioListFragment) fragmentManager.showOrAdd("fragment_radios", R.id.frame_musics);
        // Only looked up, not added. If it is missing, refreshTitle skips the header.
        header = (HeaderFragment) ((BaseActivity) activity).tracker.findFragment(
                "fragment_header");
        refreshTitle(false);
    }

    /**
     * Title precedence: search text first, then the favorite-radios label, then the selected
     * category name, or the language's name for a language with no categories.
     */
    public void refreshTitle(boolean addChannel) {
        // Offers the other mode: show_all while favourites-only is on, show_favorites otherwise.
        if (actions != null) {
            actions.setShowFavoritesText(getString(
                    ((BaseActivity) activity).cache.isFavoritesOnly() ? R.string.show_all
                            : R.string.show_favorites));
        }
        if (header != null) {
            // Example: search text "jazz" gives header_text built from the radio label and
            // search_results plus ":jazz".
            String title = TextUtils.isEmpty(((BaseActivity) activity).cache.getSearchText())
                    ? (getString(R.string.header_text, getString(R.string.radio),
                    ((BaseActivity) activity).cache.isFavoritesOnly() ? getString(
                            R.string.favorite_radios) : (((BaseActivity) activity).cache.getSelectedCategory() != null ? ((BaseActivity) activity).cache.getSelectedCategory().getName()
                            : ((BaseActivity) activity).cache.getSelectedLanguage().getName())))
                    : (getString(R.string.header_text, getString(R.string.radio),
                    getString(R.string.search_results) + ":" + ((BaseActivity) activity).cache.getSearchText()));
            header.setLanguageText(title);
            header.setHeaderBackground(R.color.color_40_000000);
        }
        // Runs after the title is built. The search text is then cleared on every call, and the
        // search popup's TextWatcher restores it on the next keystroke.
        if (addChannel) {
            ((BaseActivity) activity).cache.setFavoritesOnly(false);
        }
        ((BaseActivity) activity).cache.setSearchText("");
    }

    public void reloadRadios(boolean lastRestored, boolean dataRestored) {
        if (radioList != null) {
            radioList.loadRadios(lastRestored, dataRestored);
        }
    }

    /**
     * The stations reload only when the categories fragment exists. restoreSearch and restoreList
     * reach loadRadios as restored and restoring.
     */
    public void refreshCategories(boolean lastRestored, boolean dataRestored, boolean restoreSearch, boolean restoreList) {
        if (categories != null) {
            categories.showCategories(((BaseActivity) activity).cache.getCurrentSection(),
                    lastRestored, dataRestored, false);
            reloadRadios(restoreSearch, restoreList);
        }
    }

    /**
     * Prefills the cached text, resets the categories and stations with (true, false, false,
     * false), then reloads on each edit. The popup is cached but shown only when actions exists.
     */
    public void showSearchPopup() {
        ((BaseActivity) activity).cache.searchOpen = true;
        final PopupWindow popup = ((BaseActivity) activity).settings.createPopupWindow();
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(
                activity.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.popup_search_input, null);
        final EditText searchInput = (EditText) popupView.findViewById(R.id.search_input);
        searchInput.setText(((BaseActivity) activity).cache.getSearchText());
        Button confirm = (Button) popupView.findViewById(R.id.search_confirm);
        refreshCategories(true, false, false, false);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ((BaseActivity) activity).cache.setSearchText(s.toString());
            }

            // onTextChanged runs first, so the cache has the new text. Example: any non-empty text
            // calls refreshCategories(false, true, false, true), and empty text calls (true,
            // false, false, false).
            @Override
            public void afterTextChanged(Editable s) {
                boolean searchComplete = !TextUtils.isEmpty(s);
                refreshCategories(!searchComplete, searchComplete, false, searchComplete);
                refreshTitle(true);
            }
        });
        popup.setContentView(popupView);
        ((BaseActivity) activity).cache.setPopupWindow(popup);
        if (actions != null) {
            popup.showAsDropDown(actions.openSearch, 0, 0);
        }
    }

    /**
     * Lists the repository's notes in a grid under changeLanguage. The grid's items are cast to
     * Language when clicked.
     */
    public void showCategoryPopup() {
        final PopupWindow popup = ((BaseActivity) activity).settings.createPopupWindow();
        final GridView languageList = ((BaseActivity) activity).settings.createGridView(5);
        languageList.setAdapter(new LanguageListAdapter(activity,
                ((BaseActivity) activity).repository.getNotes()));
        languageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int p, long l) {
                Language albumSelected =
                        (Language) adapterView.getItemAtPosition(p);
                onLanguageSelected(albumSelected);
            }
        });
        popup.setContentView(languageList);
        ((BaseActivity) activity).cache.setPopupWindow(popup);
        if (actions != null) {
            popup.showAsDropDown(actions.changeLanguage, 0, 0);
        }
    }

    /**
     * Picks the first category, or null for a language without categories. Any exception is
     * printed and swallowed, possibly after the language alone was set.
     */
    private void onLanguageSelected(Language language) {
        try {
            ((BaseActivity) activity).cache.setSelectedLanguage(language);

            Category selectedCategory = null;
            if (language.getCategories().size() > 0) {
                selectedCategory = language.getCategories().get(0);
            }
            ((BaseActivity) activity).cache.setSelectedCategory(selectedCategory);
            if (header != null) {
                header.setLanguageText(getString(R.string.header_text, getString(R.string.radio),
                        language.getName()));
            }
            refreshCategories(true, false, false, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("CheckResult")
    public void shuffle() {
        if (radioList != null) {
            // Toggles the selected station's favourite.
            radioList.restorePosition();
        }
    }

    /**
     * Example: turning favourites on calls refreshCategories(false, true, true, false), and
     * turning it off calls (true, false, false, false).
     */
    @SuppressLint("CheckResult")
    public void toggleFavorites() {
        ((BaseActivity) activity).cache.setFavoritesOnly(!((BaseActivity) activity).cache.isFavoritesOnly());
        refreshCategories(!((BaseActivity) activity).cache.isFavoritesOnly(), ((BaseActivity) activity).cache.isFavoritesOnly(), ((BaseActivity) activity).cache.isFavoritesOnly(),
                false);
        refreshTitle(false);
    }

    /**
     * Uses SELECTED_RADIO_POSITION. The list drops steps that fall outside its rows.
     */
    public void playNext() {
        if (radioList != null) {
            radioList.playNext(((BaseActivity) activity).coordinator.getInt("SELECTED_RADIO_POSITION"));
        }
    }

    public void playPrevious() {
        if (radioList != null) {
            radioList.playPrevious(((BaseActivity) activity).coordinator.getInt("SELECTED_RADIO_POSITION"));
        }
    }

    public void pausePlayer() {
        if (player != null) {
            TvPlayerController tvPlayerController = player.getPlayerController();
            if (tvPlayerController != null) {
                tvPlayerController.togglePlayPause();
            }
        }
    }

    public PlayerFragment getPlayer() {
        return player;
    }
}
