/*
 * Hosts the series screen: onResume shows or adds the actions, categories and series grid
 * fragments and finds the header, and the methods coordinate them through the activity cache.
 * Search, language and favorites actions write the cache, then refreshCategories redraws
 * categories and reloads the grid, and updateHeader rewrites the header text. The child references
 * stay null until onResume, and calls on them are guarded by null checks.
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

public class SeriesListFragment extends BaseFragment {

    private ActionsFragment actions;
    private CategoriesFragment categories;
    private SeriesGridFragment seriesFragment;
    private HeaderFragment header;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_series;
    }

    @Override
    public void onViewReady(View view) {
        tag = "fragment_tv";
        Analytics.logScreen(activity, "Series");
        ((BaseActivity) activity).cache.seriesMode = false;
        ((BaseActivity) activity).cache.filterEnabled = true;
        ((BaseActivity) activity).cache.categoryChanged = true;
        rootView = view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    /**
     * Search text wins: with it the header shows the search results label and the text, otherwise
     * the favorites label or the language name, empty when no language is set. The search text,
     * and with reset the favorites-only flag, are cleared only after the header has read them.
     */
    public void updateHeader(boolean reset) {
        if (actions != null) {
            actions.setShowFavoritesText(getString(((BaseActivity) activity).cache.isFavoritesOnly() ? R.string.show_all : R.string.show_favorites));
        }
        Language language = ((BaseActivity) activity).cache.getSelectedLanguage();

        if(header != null) {
            if (TextUtils.isEmpty(((BaseActivity) activity).cache.getSearchText()))
                header.setLanguageText(
                        getString(
                                R.string.header_text, getString(R.string.tvseries), (((BaseActivity) activity).cache.isFavoritesOnly() ? getString(R.string.favorite_series) : (language != null ? language.getName() : ""))
                        )
                );
            else
                header.setLanguageText(
                        getString(
                                R.string.header_text, getString(R.string.tvseries), (getString(R.string.search_results) + ":" + ((BaseActivity) activity).cache.getSearchText())
                        )
                );

            header.setHeaderBackground(R.color.color_40_000000);
        }

        if (reset) {
            ((BaseActivity) activity).cache.setFavoritesOnly(false);
        }

        ((BaseActivity) activity).cache.setSearchText("");
    }

    public void refreshSeries(boolean clearFavorites, boolean favoritesOnly) {
        if(seriesFragment != null) {
            seriesFragment.loadSeries(clearFavorites, favoritesOnly);
        }
    }

    /**
     * Only the first two flags reach showCategories, whose last argument is always false; reset
     * and search go on as loadSeries' two arguments. Nothing reloads when categories is null.
     */
    public void refreshCategories(boolean clears, boolean show, boolean reset, boolean search) {
        if(categories != null) {
            categories.showCategories(((BaseActivity) activity).cache.getCurrentSection(), clears, show, false);
            refreshSeries(reset, search);
        }
    }

    public void showSearchPopup() {
        ((BaseActivity) activity).cache.searchOpen = true;
        PopupWindow popup = ((BaseActivity) activity).settings.createPopupWindow();

        LayoutInflater layoutInflater
                = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View inflatedView = layoutInflater.inflate(R.layout.popup_search_input, null);
        EditText input = (EditText) inflatedView.findViewById(R.id.search_input);
        input.setText(((BaseActivity) activity).cache.getSearchText());
        Button confirm = (Button) inflatedView.findViewById(R.id.search_confirm);

        refreshCategories(true, false, false, false);

        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ((BaseActivity) activity).cache.setSearchText(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // onTextChanged has already stored the full text, so the grid reloads with it;
                // updateHeader then clears the cached text, and the next keystroke writes it whole
                // again. Example: typing "a" gives refreshCategories(false, true, false, true),
                // clearing the field gives (true, false, false, false).
                boolean hasValue = !TextUtils.isEmpty(s);
                refreshCategories(!hasValue, hasValue,false, hasValue);
                updateHeader(true);
            }
        });

        popup.setContentView(inflatedView);
        ((BaseActivity) activity).cache.setPopupWindow(popup);

        // Without the actions fragment the popup is still stored in the cache but not shown.
        if (actions != null) {
            popup.showAsDropDown(actions.openSearch, 0, 0);
        }
    }

    public void showLanguagePopup() {
        PopupWindow popup = ((BaseActivity) activity).settings.createPopupWindow();
        GridView grid = ((BaseActivity) activity).settings.createGridView(5);

        // Languages come from repository.getNotes(); a tap passes the clicked Language to
        // loadCategory.
        grid.setAdapter(new LanguageListAdapter(activity, ((BaseActivity) activity).repository.getNotes()));

        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Language language = (Language) adapterView.getItemAtPosition(i);
                loadCategory(language);
            }
        });

        popup.setContentView(grid);
        ((BaseActivity) activity).cache.setPopupWindow(popup);

        if (actions != null) {
            popup.showAsDropDown(actions.changeLanguage, 0, 0);
        }

    }

    @SuppressLint("CheckResult")
    public void toggleFavorites() {
        try {
            ((BaseActivity) activity).cache.setFavoritesOnly(!((BaseActivity) activity).cache.isFavoritesOnly());
            // Example: turning favorites on gives refreshCategories(false, true, true, false), so
            // loadSeries gets (true, false); turning it off gives (true, false, false, false).
            // updateHeader(false) keeps the new flag, and any exception is only logged.
            refreshCategories(!((BaseActivity) activity).cache.isFavoritesOnly(), ((BaseActivity) activity).cache.isFavoritesOnly(),((BaseActivity) activity).cache.isFavoritesOnly(), false);
            updateHeader(false);
        } catch (Exception e) {
            Log.i("Jordan", "E==" + e);
        }
    }

    /**
     * The language is stored first, so a null category list throws, is caught and printed, and
     * leaves the old category and header in place; a language with no categories stores a null
     * category.
     */
    private void loadCategory(Language language) {
        try {
            ((BaseActivity) activity).cache.setSelectedLanguage(language);
            Category category = language.getCategories().size() > 0 ? language.getCategories().get(0) : null;
            ((BaseActivity) activity).cache.setSelectedCategory(category);
            if (header != null)
                header.setLanguageText(getString(R.string.header_text, getString(R.string.tvseries), language.getName()));
            refreshCategories(true, false, false, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public SeriesGridFragment getSeriesFragment() {
        return seriesFragment;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Children are fetched on every resume so the fields point at the current instances;
        // updateHeader(false) then redraws the header without clearing favorites-only.
        activity.findViewById(R.id.main_container).setBackground(getResources().getDrawable(R.drawable.background_tv));
        actions = (ActionsFragment) fragmentManager.showOrAdd("fragment_actions", R.id.frame_actions);
        categories = (CategoriesFragment) fragmentManager.showOrAdd("fragment_categories", R.id.frame_categories);
        seriesFragment = (SeriesGridFragment) fragmentManager.showOrAdd("fragment_serieses", R.id.frame_serieses);
        header = (HeaderFragment) ((BaseActivity) activity).tracker.findFragment("fragment_header");
        updateHeader(false);
    }
}
