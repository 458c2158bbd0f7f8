/*
 * Runs the VOD browsing screen. In onResume it fills three frames with child fragments (actions
 * bar, category list and VOD grid) and picks up the shared header fragment. Every method keeps the
 * activity cache in step with the screen: selected language and category, the favorites-only flag
 * and the search text. The language popup, search popup and favorites toggle all end by reloading
 * categories and VODs through refreshAll, and then redraw the header. Before onResume has run, the
 * child fields are null and the refresh methods do nothing.
 */
package com.selnodor.eco.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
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

/**
 * These child fragment fields are assigned in onResume. Until then they are null, which is why
 * each use is guarded.
 */
public class VodFragment extends BaseFragment {
    private ActionsFragment actionsFragment;
    private CategoriesFragment categoriesFragment;
    private VodsFragment vodsFragment;
    private HeaderFragment headerFragment;

    /**
     * Switches to a new language and selects its first category, or null when it has none. It then
     * sets the header text and reloads, with categories keeping favorites and the VOD grid not
     * filtered to favorites. Any exception is printed and dropped, and the cache changes made
     * before it stay in place.
     */
    private void applyCategory(Language language) {
        try {
            ((BaseActivity) activity).cache.setSelectedLanguage(language);

            Category categoryItem = language.getCategories().size() > 0 ? language.getCategories().get(0) : null;
            ((BaseActivity) activity).cache.setSelectedCategory(categoryItem);
            if (headerFragment != null) {
                headerFragment.setLanguageText(getString(R.string.header_text,
                        getString(R.string.vods),
                        language.getName()));
            }
            refreshAll(true, false, false, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vod;
    }

    @Override
    public void onViewReady(View view) {
        ((BaseActivity) activity).cache.playing = false;
        tag = "fragment_tv";
        Analytics.logScreen(activity, "Vod");
        ((BaseActivity) activity).cache.active = true;
        ((BaseActivity) activity).cache.searchOpen = false;
        this.rootView = view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

    }

    /**
     * Sets the favorites button label and the header text from the cache. The header shows the
     * favorite-VOD label or the language name, and while search text exists it shows a
     * search-results title instead.
     */
    public void refreshHeader(boolean refresh) {
        if (actionsFragment != null) {
            actionsFragment.setShowFavoritesText(getString(((BaseActivity) activity).cache.isFavoritesOnly() ? R.string.show_all : R.string.show_favorites));
        }

        Language language = ((BaseActivity) activity).cache.getSelectedLanguage();

        if (headerFragment != null) {
            if (TextUtils.isEmpty(((BaseActivity) activity).cache.getSearchText())) {
                headerFragment.setLanguageText(getString(R.string.header_text,
                        getString(R.string.vods),
                                ((BaseActivity) activity).cache.isFavoritesOnly() ? getString(R.string.favorite_vods) : language != null ? language.getName() : ""));
            } else {
                headerFragment.setLanguageText(getString(R.string.header_text,
                        getString(R.string.vods),
                        getString(R.string.search_results) + ":" + ((BaseActivity) activity).cache.getSearchText()));
            }
            headerFragment.setHeaderBackground(R.color.color_40_000000);
        }
        // Without braces only the favorites reset depends on refresh. The search text is cleared
        // on every call.
        if (refresh)
            ((BaseActivity) activity).cache.setFavoritesOnly(false);
        ((BaseActivity) activity).cache.setSearchText("");
    }

    public void refreshVods(boolean keepFavorites, boolean playVod) {
        if (vodsFragment != null) {
            vodsFragment.loadVods(keepFavorites, playVod);
        }
    }

    /**
     * The two favorite flags go to different places: the first goes to the category list and the
     * third becomes the VOD grid's favorites-only filter. VODs reload only when the category
     * fragment exists.
     */
    public void refreshAll(boolean keepFavorites, boolean useFirst, boolean keepFavorites1, boolean playVod) {
        if (categoriesFragment != null) {
            categoriesFragment.showCategories(((BaseActivity) activity).cache.getCurrentSection(), keepFavorites, useFirst, false);
            refreshVods(keepFavorites1, playVod);
        }
    }

    /**
     * Opens a text popup below the search button. Every edit stores the text in the cache and
     * reloads the lists.
     */
    public void showSearchPopup() {
        ((BaseActivity) activity).cache.searchOpen = true;
        final PopupWindow popupWindow = ((BaseActivity) activity).settings.createPopupWindow();
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout =
                inflater.inflate(R.layout.popup_search_input, null);

        final EditText searchInput = layout.findViewById(R.id.search_input);
        searchInput.setText(((BaseActivity) activity).cache.getSearchText());

        final Button confirmButton = layout.findViewById(R.id.search_confirm);

        // Reloads with the grid unfiltered before the listener is attached, so filling in the old
        // text above does not fire a reload.
        refreshAll(true, false, false, false);

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int i1, int i2) {
                ((BaseActivity) activity).cache.setSearchText(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // For example, typing "ab" calls refreshAll(false, true, false, true): categories
                // use the first entry and the grid is reloaded with playVod true. Clearing the
                // field calls refreshAll(true, false, false, false).
                boolean hasText = !TextUtils.isEmpty(editable);
                refreshAll(!hasText, hasText, false, hasText);
                // Passing true also clears the favorites-only flag, and refreshHeader clears the
                // stored search text after each edit.
                refreshHeader(true);
            }
        });

        popupWindow.setContentView(layout);
        ((BaseActivity) activity).cache.setPopupWindow(popupWindow);
        if (actionsFragment != null) {
            popupWindow.showAsDropDown(actionsFragment.openSearch, 0, 0);
        }
    }

    /**
     * Shows the repository's languages in a five-column grid popup under the language button.
     * Picking one goes through applyCategory.
     */
    public void showLanguagePopup() {
        PopupWindow popupWindow = ((BaseActivity) activity).settings.createPopupWindow();
        GridView categoryGrid = ((BaseActivity) activity).settings.createGridView(5);

        LanguageListAdapter languageListAdapter = new LanguageListAdapter(activity,
                ((BaseActivity) activity).repository.getNotes());
        categoryGrid.setAdapter(languageListAdapter);

        categoryGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View view, int position, long arg) {
                Language language = (Language) adapter.getItemAtPosition(position);
                applyCategory(language);
            }
        });

        popupWindow.setContentView(categoryGrid);
        ((BaseActivity) activity).cache.setPopupWindow(popupWindow);

        if (actionsFragment != null) {
            popupWindow.showAsDropDown(actionsFragment.changeLanguage, 0, 0);
        }

    }

    /**
     * Flips the favorites-only flag and then reloads using the new value. For example, going from
     * false to true calls refreshAll(false, true, true, false), so the grid shows favorites only.
     * refreshHeader(false) keeps the flag but clears the search text. Errors are only logged.
     */
    @SuppressLint("CheckResult")
    public void toggleFavorites() {
        try {
            ((BaseActivity) activity).cache.setFavoritesOnly(!((BaseActivity) activity).cache.isFavoritesOnly());
            refreshAll(!((BaseActivity) activity).cache.isFavoritesOnly(), ((BaseActivity) activity).cache.isFavoritesOnly(), ((BaseActivity) activity).cache.isFavoritesOnly(), false);
            refreshHeader(false);
        } catch (Exception e) {
            Log.i("AppLog", "eeee=" + e);
        }
    }

    public VodsFragment getVodsFragment() {
        return vodsFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        activity.findViewById(R.id.main_container).setBackground(getResources().getDrawable(R.drawable.background_tv));
        // showOrAdd reuses a child fragment that already exists or adds a new one into its frame.
        // The header is only looked up, so it may be null.
        actionsFragment = (ActionsFragment) fragmentManager.showOrAdd("fragment_actions", R.id.frame_actions);
        categoriesFragment = (CategoriesFragment) fragmentManager.showOrAdd("fragment_categories", R.id.frame_categories);
        vodsFragment = (VodsFragment) fragmentManager.showOrAdd("fragment_vods", R.id.frame_vods);
        headerFragment = (HeaderFragment) ((BaseActivity) activity).tracker.findFragment("fragment_header");

        refreshHeader(false);
    }
}
