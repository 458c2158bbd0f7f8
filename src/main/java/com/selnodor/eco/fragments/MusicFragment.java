/*
 * Runs the music screen. On every resume it shows or adds the actions, player, categories and
 * music-list child fragments, and it looks up the header. The other methods use those references
 * only after a null check. Shared state lives in the activity's cache (language, category,
 * favourites-only flag, search text, open popup) and its coordinator (saved positions,
 * last-listened track). The popups and toggles update the cache, then call refreshCategories to
 * redraw the categories and reload the list, and refreshTitle to rebuild the header from that same
 * cache.
 */
package com.selnodor.eco.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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
import com.selnodor.eco.model.music.Music;
import com.selnodor.eco.player.TvPlayerController;

public class MusicFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
       return R.layout.fragment_music;
    }
    /**
     * Clears the cache's dirty, ready and loadingCategory flags, tags this fragment and logs the
     * screen. The music list loads its own data in its own onViewReady.
     */
    @Override
    public void onViewReady(View view) {
        ((BaseActivity) activity).cache.dirty = false;
        tag = "fragment_music";
        Analytics.logScreen(activity,"Music");
        ((BaseActivity) activity).cache.ready = false;
        ((BaseActivity) activity).cache.loadingCategory = false;
        this.rootView = view;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }
    /**
     * These references stay null until onResume fills them, so each caller checks them first.
     */
    private ActionsFragment actions;
    private PlayerFragment player;
    /**
     * Plays only when the player fragment exists. The track id and category are saved under the
     * last_listened_music keys only in that case.
     */
    public void playMusic(Music music){
        if (player != null) {
            player.playAudio((music));
            ((BaseActivity) activity).coordinator.save("last_listened_music_id", music.getId());
            ((BaseActivity) activity).coordinator.save("last_listened_music_category", music.getCategory());
        }
    }
    private MusicListFragment musicList;
    private CategoriesFragment categories;
    private HeaderFragment header;
    @Override
    public void onPause() {
        super.onPause();
    }
    /**
     * Runs on every resume, so the child fragments are shown again, or added the first time,
     * before refreshTitle reads them.
     */
    @Override
    public void onResume() {
        super.onResume();
        View mainView = activity.findViewById(R.id.main_container);
        mainView.setBackground(getResources().getDrawable(R.drawable.background_tv));
        actions = (ActionsFragment) fragmentManager.showOrAdd("fragment_actions", R.id.frame_actions);
        player = (PlayerFragment) fragmentManager.showOrAdd("fragment_exoplayer", R.id.frame_player);
        categories = (CategoriesFragment) fragmentManager.showOrAdd("fragment_categories", R.id.frame_categories);
        musicList = (MusicListFragment) fragmentManager.showOrAdd("fragment_musics", R.id.frame_musics);
        // The header is only looked up by tag, not added here. If the tracker has none,
        // refreshTitle leaves the title alone.
        header = (HeaderFragment) ((BaseActivity) activity).tracker.findFragment(
                "fragment_header");
        Log.i("","");
        refreshTitle(false);
    }
    /**
     * Title precedence: non-empty search text shows the search-results label plus ":" and the
     * text. Otherwise favorites-only shows the favorite-musics label, and otherwise the selected
     * category's name, or the language's name for a language with no categories.
     */
    public void refreshTitle(boolean addChannel) {
        // The button offers the other mode: show_all while favourites-only is on, show_favorites
        // otherwise.
        if (actions != null) {
            actions.setShowFavoritesText(getString(
                    ((BaseActivity) activity).cache.isFavoritesOnly() ? R.string.show_all
                            : R.string.show_favorites));
        }
        if (header != null) {
            // Example: search text "rock" gives header_text built from the music label and
            // search_results plus ":rock". With no search text, favourites off and no category
            // selected, the selected language's name is used.
            String title = TextUtils.isEmpty(((BaseActivity) activity).cache.getSearchText())
                    ? (getString(R.string.header_text, getString(R.string.music),
                    ((BaseActivity) activity).cache.isFavoritesOnly() ? getString(
                            R.string.favorite_musics) : (((BaseActivity) activity).cache.getSelectedCategory() != null ? ((BaseActivity) activity).cache.getSelectedCategory().getName()
                            : ((BaseActivity) activity).cache.getSelectedLanguage().getName())))
                    : (getString(R.string.header_text, getString(R.string.music),
                    getString(R.string.search_results) + ":" + ((BaseActivity) activity).cache.getSearchText()));
            header.setLanguageText(title);
            header.setHeaderBackground(R.color.color_40_000000);
        }
        // Both resets come after the title is built, so the title still shows the search text. The
        // cached search text is cleared on every call, and the search popup's TextWatcher writes
        // it back on the next keystroke.
        if (addChannel) {
            ((BaseActivity) activity).cache.setFavoritesOnly(false);
        }
        ((BaseActivity) activity).cache.setSearchText("");
    }
    /**
     * The two flags reach loadMusics as its restored and restoring arguments.
     */
    public void reloadMusics(boolean lastRestored, boolean dataRestored) {
        if (musicList != null) {
            musicList.loadMusics(lastRestored, dataRestored);
        }
    }
    /**
     * The list reloads only when the categories fragment exists. The categories get lastRestored
     * and dataRestored with a final false, and the list gets restoreSearch and restoreList.
     */
    public void refreshCategories(boolean lastRestored, boolean dataRestored , boolean restoreSearch, boolean restoreList) {
        if (categories != null) {
            categories.showCategories(((BaseActivity) activity).cache.getCurrentSection(),
                    lastRestored, dataRestored, false);
            reloadMusics(restoreSearch, restoreList);
        }
    }
    /**
     * Marks the search as open and prefills the input with the cached text. It then resets the
     * categories and list once with (true, false, false, false) before listening for edits. The
     * popup is stored in the cache but is shown, under openSearch, only when actions exists.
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
        // Android calls onTextChanged before afterTextChanged, so the cache holds the new text
        // when the reload and the title refresh run.
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ((BaseActivity) activity).cache.setSearchText(s.toString());
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Example: typing "a" calls refreshCategories(false, true, false, true), and
                // clearing the field calls it with (true, false, false, false). refreshTitle(true)
                // then also turns favourites-only off.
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
     * Shows the repository's notes in a grid popup under changeLanguage. Picking an item passes it
     * to onLanguageSelected.
     */
    public void showCategoryPopup() {
        final PopupWindow popup = ((BaseActivity) activity).settings.createPopupWindow();
        final GridView languageList = ((BaseActivity) activity).settings.createGridView(5);
        languageList.setAdapter(new LanguageListAdapter(activity,
                ((BaseActivity) activity).repository.getNotes()));
        languageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int p, long l) {
                // Grid items come from repository.getNotes(), so this cast expects Language
                // items.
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
     * Selects the language's first category, or null when it has none, in which case refreshTitle
     * falls back to the language name. Any exception is printed and swallowed, which can leave the
     * language set but the category and lists not updated.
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
                header.setLanguageText(getString(R.string.header_text, getString(R.string.music),
                        language.getName()));
            }
            refreshCategories(true, false, false, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @SuppressLint("CheckResult")
    public void shuffle() {
        // Delegates to the list's restorePosition, which toggles the selected track's favourite.
        if (musicList != null) {
            musicList.restorePosition();
        }
    }
    /**
     * Flips favourites-only, then passes its new value to every argument. Example: turning it on
     * calls refreshCategories(false, true, true, false), and turning it off calls it with (true,
     * false, false, false).
     */
    @SuppressLint("CheckResult")
    public void toggleFavorites() {
        ((BaseActivity) activity).cache.setFavoritesOnly(!((BaseActivity) activity).cache.isFavoritesOnly());
        refreshCategories(!((BaseActivity) activity).cache.isFavoritesOnly(), ((BaseActivity) activity).cache.isFavoritesOnly(), ((BaseActivity) activity).cache.isFavoritesOnly(),
                false);
        refreshTitle(false);
    }
    /**
     * Steps from the position stored under SELECTED_MUSIC_POSITION. The list ignores a step that
     * falls outside its rows.
     */
    public void playNext() {
        if (musicList != null) {
            musicList.playNext(((BaseActivity) activity).coordinator.getInt("SELECTED_MUSIC_POSITION"));
        }
    }
    public void playPrevious() {
        if (musicList != null) {
            musicList.playPrevious(((BaseActivity) activity).coordinator.getInt("SELECTED_MUSIC_POSITION"));
        }
    }
    public void pausePlayer() {
        PlayerFragment player = this.player;
        if (player != null) {
            TvPlayerController tvPlayerController = player.getPlayerController();
            if (tvPlayerController != null) {
                tvPlayerController.togglePlayPause();
            }
        }
    }
    public void stopPlayer() {
        if (player != null) {
            TvPlayerController tvPlayerController = player.getPlayerController();
            if (tvPlayerController != null) {
                tvPlayerController.fastForward();
            }
        }
    }
    public void startPlayer() {
        if (player != null) {
            TvPlayerController tvPlayerController = player.getPlayerController();
            if (tvPlayerController != null) {
                tvPlayerController.rewind();
            }
        }
    }
    public PlayerFragment getPlayer() {
        return player;
    }
}
