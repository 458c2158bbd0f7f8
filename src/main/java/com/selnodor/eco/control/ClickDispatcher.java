/*
 * Routes button clicks from the main screen to the right action, chosen by the clicked view's id.
 * Section buttons such as TV, VOD, music, radio, series and settings go straight to each
 * presenter's singleton. Actions like search, language, favorites, shuffle and next or previous
 * are sent to whichever content fragments the activity's tracker currently holds, so one click can
 * reach several fragments at once. Both public methods read and write the shared cache held by the
 * activity: the player full-mode flag, the VOD info, and the selected language and category. The
 * stored context is cast to BaseActivity everywhere, so it must be one.
 */
package com.selnodor.eco.control;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.selnodor.eco.BaseActivity;
import com.selnodor.eco.R;
import com.selnodor.eco.fragments.LiveTvFragment;
import com.selnodor.eco.fragments.MusicFragment;
import com.selnodor.eco.fragments.RadioFragment;
import com.selnodor.eco.fragments.SeriesDetailFragment;
import com.selnodor.eco.fragments.SeriesListFragment;
import com.selnodor.eco.fragments.SettingsFragment;
import com.selnodor.eco.fragments.VodDetailFragment;
import com.selnodor.eco.fragments.VodFragment;
import com.selnodor.eco.model.category.Category;
import com.selnodor.eco.presenters.MusicPresenter;
import com.selnodor.eco.presenters.RadioPresenter;
import com.selnodor.eco.presenters.SeriesPresenter;
import com.selnodor.eco.presenters.SettingsPresenter;
import com.selnodor.eco.presenters.TvPresenter;
import com.selnodor.eco.presenters.VodPresenter;

import java.util.List;

/**
 * One instance serves the whole app. It keeps the context it was first built with, and that
 * context is used for every later click.
 */
public class ClickDispatcher {
    private static volatile ClickDispatcher instance;
    private static Object lock = new Object();
    private Context context;

    public ClickDispatcher(Context context) {
        this.context = context;
    }

    /**
     * Double-checked locking: the volatile field makes a thread that skips the lock see a fully
     * built instance. Once an instance exists, the context argument is ignored, so a later call
     * from another activity still gets the first one.
     */
    public static ClickDispatcher getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ClickDispatcher(context);
                }
            }
        }
        return instance;
    }


    /**
     * All eight fragments are looked up by tag on every click. A fragment that is not currently
     * tracked comes back null, and each branch below calls only the non-null ones.
     */
    public void handleClick(View view, String tag) {
        LiveTvFragment tvFragment = (LiveTvFragment) ((BaseActivity) context).tracker.findFragment("fragment_tv");
        VodFragment vodFragment = (VodFragment) ((BaseActivity) context).tracker.findFragment("fragment_vod");
        VodDetailFragment vodDetailFragment = (VodDetailFragment) ((BaseActivity) context).tracker.findFragment("fragment_vod_detail");
        MusicFragment musicFragment = (MusicFragment) ((BaseActivity) context).tracker.findFragment("fragment_music");
        RadioFragment radioFragment = (RadioFragment) ((BaseActivity) context).tracker.findFragment("fragment_radio");
        SeriesListFragment seriesFragment = (SeriesListFragment) ((BaseActivity) context).tracker.findFragment("fragment_series");
        SeriesDetailFragment seriesDetailFragment = (SeriesDetailFragment) ((BaseActivity) context).tracker.findFragment("fragment_series_detail");
        SettingsFragment settingsFragment = (SettingsFragment) ((BaseActivity) context).tracker.findFragment("fragment_settings");
        // An id that matches no case reaches default and returns without doing anything. Most
        // matched cases fall to break when no suitable fragment exists, which also ends the
        // method.
        switch (view.getId()) {

            case R.id.button_connect:
                if (settingsFragment != null) {
                    settingsFragment.saveCode();
                }
                break;
            case R.id.button_music:
                MusicPresenter.getInstance(context).showMusic();
                return;
            case R.id.button_play:
                if (vodDetailFragment != null) {
                    // Plays the cached VOD info in the detail screen. The false flag is the only
                    // difference from the trailer case below, which passes true.
                    vodDetailFragment.showPlayer(((BaseActivity) context).cache.getVodInfo(), false);
                    return;
                }
                break;
            case R.id.button_radio:
                RadioPresenter.getInstance(context).showRadio();
                return;
            case R.id.button_settings:
                SettingsPresenter.getInstance(context).showSettings();
                return;
            case R.id.button_trailer:
                if (vodDetailFragment != null) {
                    vodDetailFragment.showPlayer(((BaseActivity) context).cache.getVodInfo(), true);
                    return;
                }
                break;
            case R.id.button_tv:
                TvPresenter.getInstance(context).showTv();
                return;
            case R.id.button_tvseries:
                SeriesPresenter.getInstance(context).showSeries();
                return;
            case R.id.button_vod:
                VodPresenter.getInstance(context).showVod();
                return;
            // The checks are not exclusive: every tracked list fragment opens its own popup. The
            // TV popup is held back while the player is in full mode, so the language or category
            // control does nothing to live TV then.
            case R.id.change_language:
                if (tvFragment != null && !((BaseActivity) context).cache.isPlayerFullMode()) {
                    tvFragment.showCategoryPopup();
                }
                if (vodFragment != null) {
                    vodFragment.showLanguagePopup();
                }
                if (musicFragment != null) {
                    musicFragment.showCategoryPopup();
                }
                if (radioFragment != null) {
                    radioFragment.showCategoryPopup();
                }
                if (seriesFragment != null) {
                    seriesFragment.showLanguagePopup();
                    return;
                }
                break;
            case R.id.custom_exo_next:
                System.out.println("asdsad");
                // If radio and music are both tracked, both advance a track. Previous works the
                // same way.
                if (radioFragment != null) {
                    radioFragment.playNext();
                }
                if (musicFragment != null) {
                    musicFragment.playNext();
                    return;
                }
                break;
            case R.id.custom_exo_prev:
                if (radioFragment != null) {
                    radioFragment.playPrevious();
                }
                if (musicFragment != null) {
                    musicFragment.playPrevious();
                    return;
                }
                break;
            case R.id.open_search:
                if (tvFragment != null && !((BaseActivity) context).cache.isPlayerFullMode()) {
                    tvFragment.showSearchPopup();
                }
                if (vodFragment != null) {
                    vodFragment.showSearchPopup();
                }
                if (musicFragment != null) {
                    musicFragment.showSearchPopup();
                }
                if (radioFragment != null) {
                    radioFragment.showSearchPopup();
                }
                if (seriesFragment != null) {
                    seriesFragment.showSearchPopup();
                    return;
                }
                break;
            case R.id.series_button_trailer:
                if (seriesDetailFragment != null) {
                    // The trailer flag is set only after openPlayer returns, so during that call
                    // the cache still holds its earlier value.
                    seriesDetailFragment.openPlayer(((BaseActivity) context).cache.getSelectedVodInfo(), true);
                    ((BaseActivity) context).cache.trailerRequested = true;
                    return;
                }
                break;
            // Each tracked list fragment flips its own favorites-only view. Every one is skipped
            // while the player is in full mode, so the button has no effect during full-screen
            // playback.
            case R.id.show_favorites:
                Log.i("AppLog", "ButtonListener");
                if (tvFragment != null) {
                    Log.i("AppLog", "tvFragment ButtonListener");
                    if (!((BaseActivity) context).cache.isPlayerFullMode()) {
                        tvFragment.toggleFavorites();
                    }
                }
                if (vodFragment != null) {
                    Log.i("AppLog", "vodFragment ButtonListener" + ((BaseActivity) context).cache.isPlayerFullMode());
                    if (!((BaseActivity) context).cache.isPlayerFullMode()) {
                        vodFragment.toggleFavorites();
                    }
                }
                if (seriesFragment != null) {
                    if (!((BaseActivity) context).cache.isPlayerFullMode()) {
                        seriesFragment.toggleFavorites();
                    }
                }
                if (radioFragment != null) {
                    Log.i("AppLog", "radioFragment ButtonListener");
                    if (!((BaseActivity) context).cache.isPlayerFullMode()) {
                        radioFragment.toggleFavorites();
                    }
                }
                if (musicFragment != null) {
                    Log.i("AppLog", "tvFragment ButtonListener");
                    if (!((BaseActivity) context).cache.isPlayerFullMode()) {
                        musicFragment.toggleFavorites();
                        return;
                    }
                }
                break;
            // Despite the id, this hides the TV channel list and shuffles music and radio. Each of
            // these is skipped in full-mode playback.
            case R.id.toggle_favorite:
                if (tvFragment != null && !((BaseActivity) context).cache.isPlayerFullMode()) {
                    tvFragment.hideChannelList();
                }

                if (musicFragment != null && !((BaseActivity) context).cache.isPlayerFullMode()) {
                    musicFragment.shuffle();
                }
                if (radioFragment != null && !((BaseActivity) context).cache.isPlayerFullMode()) {
                    radioFragment.shuffle();
                    return;

                }
                break;
            default:
                return;
        }
    }

    /**
     * Marks the tapped button and makes the category at the given index current, then reloads any
     * tracked VOD, series and TV lists. The index points into the selected language's category
     * list.
     */
    @SuppressLint("ResourceType")
    public void selectCategory(RadioButton item, boolean playVod, int index) {
        LiveTvFragment tvFragment = (LiveTvFragment) ((BaseActivity) context).tracker.findFragment("fragment_tv");
        VodFragment vodFragment = (VodFragment) ((BaseActivity) context).tracker.findFragment("fragment_vod");
        SeriesListFragment seriesFragment = (SeriesListFragment) ((BaseActivity) context).tracker.findFragment("fragment_series");

        // The button is checked before the bounds test, so it stays checked even when the index is
        // rejected below.
        item.setChecked(true);

        List<Category> categories = ((BaseActivity) context).cache.getSelectedLanguage().getCategories();
        // Index range is 0 to size minus one. For example, with 3 categories an index of 3 returns
        // here and leaves the selection unchanged.
        if (categories.size() <= index) {
            return;
        }

        Category categoryItem = categories.get(index);
        Log.i("AppLog", "category===" + index);

        // Reload content only when the selection actually changed
        if (categoryItem != ((BaseActivity) context).cache.getSelectedCategory()) {
            ((BaseActivity) context).cache.setSelectedCategory(categoryItem);

            // Each reload reads the category just stored in the cache, and both flags are false:
            // favorites are not kept and nothing starts playing.
            if (vodFragment != null) {
                vodFragment.refreshVods(false, false);
            }

            if (seriesFragment != null) {
                seriesFragment.refreshSeries(false, false);
            }

            if (tvFragment != null) {
                tvFragment.updateChannels(false, false);
            }
        }
    }

    public void onRadioChanged(RadioGroup radioGroup, int index) {

    }
}
