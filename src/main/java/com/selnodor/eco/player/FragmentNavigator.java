/*
 * Shows, hides, adds and removes fragments in one FragmentManager, keyed by string tags, and
 * creates a fragment from its tag when none is found. Every change runs in a transaction that is
 * begun and committed within a single method call. Each such transaction is stored in the shared
 * transaction field, which therefore holds only the last one used. Lookups go through
 * findFragment, so a tag must match the one given when the fragment was added. resizeView also
 * sets a player container's size and keeps the container's first size in AppState.
 */
package com.selnodor.eco.player;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import com.selnodor.eco.fragments.ActionsFragment;
import com.selnodor.eco.fragments.AlertFragment;
import com.selnodor.eco.fragments.BetterPlayerFragment;
import com.selnodor.eco.fragments.CategoriesFragment;
import com.selnodor.eco.fragments.ChannelsFragment;
import com.selnodor.eco.fragments.HeaderFragment;
import com.selnodor.eco.fragments.InfobarFragment;
import com.selnodor.eco.fragments.LiveTvFragment;
import com.selnodor.eco.fragments.LoadingFragment;
import com.selnodor.eco.fragments.MenuFragment;
import com.selnodor.eco.fragments.MusicFragment;
import com.selnodor.eco.fragments.MusicListFragment;
import com.selnodor.eco.fragments.PlayerFragment;
import com.selnodor.eco.fragments.RadioFragment;
import com.selnodor.eco.fragments.RadioListFragment;
import com.selnodor.eco.fragments.SeriesDetailFragment;
import com.selnodor.eco.fragments.SeriesGridFragment;
import com.selnodor.eco.fragments.SeriesListFragment;
import com.selnodor.eco.fragments.SettingsFragment;
import com.selnodor.eco.fragments.VodDetailFragment;
import com.selnodor.eco.fragments.VodFragment;
import com.selnodor.eco.fragments.VodsFragment;
import com.selnodor.eco.selection.AppState;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentNavigator {

    /**
     * The manager every method below works on: the activity's (Tracker) or a screen's child
     * manager (BaseFragment).
     */
    protected FragmentManager fragmentManager;
    /**
     * Last transaction begun by any method here; none keeps it open across calls.
     */
    protected FragmentTransaction transaction;

    public FragmentNavigator(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Maps a tag to a new fragment instance. An unknown tag yields null, which the callers pass to
     * the transaction as it is.
     */
    private Fragment createFragment(String fragment) {
        switch (fragment) {
            case "fragment_menu":
                return new MenuFragment();
            case "fragment_actions":
                return new ActionsFragment();
            case "fragment_header":
                return new HeaderFragment();
            case "fragment_tv":
                return new LiveTvFragment();
            case "fragment_series":
                return new SeriesListFragment();
            case "fragment_categories":
                return new CategoriesFragment();
            case "fragment_channels":
                return new ChannelsFragment();
            case "fragment_vod":
                return new VodFragment();
            case "fragment_vods":
                return new VodsFragment();
            case "fragment_serieses":
                return new SeriesGridFragment();
            case "fragment_vod_detail":
                return new VodDetailFragment();
            case "fragment_series_detail":
                return new SeriesDetailFragment();
            case "fragment_music":
                return new MusicFragment();
            case "fragment_musics":
                return new MusicListFragment();
            case "fragment_radio":
                return new RadioFragment();
            case "fragment_radios":
                return new RadioListFragment();
            case "fragment_exoplayer":
                return new PlayerFragment();
            case "fragment_betterplayer":
                return new BetterPlayerFragment();
            case "fragment_infobar":
                return new InfobarFragment();
            case "fragment_loading":
                return new LoadingFragment();
            case "fragment_settings":
                return new SettingsFragment();
            case "fragment_alert":
                return new AlertFragment();
        }
        return null;
    }

    public Fragment getOrAdd(String fragmentTag, int container) {
        Fragment fragment = findFragment(fragmentTag);
        if (fragment == null) {
            fragment = createFragment(fragmentTag);
            // replace removes whatever else sits in the container before adding, and
            // addToBackStack lets the back key undo it. When the fragment already exists nothing
            // is committed, even if it is hidden.
            transaction = fragmentManager.beginTransaction();
            transaction.replace(container, fragment, fragmentTag);
            transaction.addToBackStack(null);
            transaction.commit();
        }
        return fragment;
    }

    public void resizeView(AppState cache, ViewGroup playerContainer, int sw, int sh) {
        // A height of zero marks the original size as not yet saved, so it is captured only on the
        // first call. If the container's own height is 0, it is captured again on every call and
        // then holds the previous resize.
        if (cache.getOriginalHeight() == 0) {
            cache.setOriginalHeight(playerContainer.getLayoutParams().height);
            cache.setOriginalWidth(playerContainer.getLayoutParams().width);
        }
        // Width and height are written in place on the existing LayoutParams, and requestLayout
        // makes the change take effect.
        playerContainer.getLayoutParams().width = sw;
        playerContainer.getLayoutParams().height = sh;
        playerContainer.requestLayout();
    }

    public void removeFragment(String position) {
        Fragment fragment = fragmentManager.findFragmentByTag(position);
        // Nothing is committed when no fragment holds the tag or when it is not added.
        if (fragment != null && fragment.isAdded()) {
            transaction = fragmentManager.beginTransaction();
            transaction.remove(fragment).commit();
        }
    }

    public void showFragments(HashMap<String, Integer> fragments) {
        // One transaction covers every entry. Only added, hidden fragments are shown, and the
        // transaction is committed even when no entry changed.
        transaction = fragmentManager.beginTransaction();
        for (Map.Entry<String, Integer> entry : fragments.entrySet()) {
            String tag = entry.getKey();
            entry.getValue().intValue();
            Fragment fragment = findFragment(tag);
            if (fragment != null && fragment.isAdded() && fragment.isHidden()) {
                transaction.show(fragment);
            }
        }
        transaction.commit();
    }

    public void hideFragments(List<String> fragments) {
        transaction = fragmentManager.beginTransaction();
        for (String tag : fragments) {
            Fragment fragment = findFragment(tag);
            // isVisible also needs the view to be attached and visible. An added fragment whose
            // view is not yet on screen is therefore left as it is here, unlike in hideFragment,
            // which checks only isHidden.
            if (fragment != null && fragment.isAdded() && fragment.isVisible()) {
                transaction.hide(fragment);
            }
        }
        transaction.commit();
    }

    public Fragment showFragment(String tag) {
        transaction = fragmentManager.beginTransaction();
        Fragment fragment = findFragment(tag);
        // A missing or already visible fragment still gets an empty transaction committed, and the
        // result may be null.
        if (findFragment(tag) != null && fragment.isAdded() && fragment.isHidden()) {
            transaction.show(fragment);
        }
        transaction.commit();
        return fragment;
    }

    public Fragment showOrAdd(String tag, int container) {
        transaction = fragmentManager.beginTransaction();
        Fragment fragment = findFragment(tag);
        // add keeps the other fragments in the container and skips the back stack, unlike
        // getOrAdd.
        if (fragment == null) {
            fragment = createFragment(tag);
            transaction.add(container, fragment, tag);
        } else if (fragment.isAdded() && fragment.isHidden()) {
            transaction.show(fragment);
        }
        transaction.commit();
        return fragment;
    }

    public Fragment hideOrAdd(String screen, int container) {
        transaction = fragmentManager.beginTransaction();
        Fragment fragment = findFragment(screen);
        if (fragment == null) {
            fragment = createFragment(screen);
            // Adding and hiding in one transaction creates the fragment without ever showing it,
            // so it can be shown later by its tag.
            transaction.add(container, fragment, screen);
            transaction.hide(fragment);
        } else if (fragment.isAdded() && fragment.isVisible()) {
            transaction.hide(fragment);
        }
        transaction.commit();
        return fragment;
    }

    /**
     * A transaction is started only when the fragment is added and not hidden, whether or not its
     * view is on screen yet. Otherwise nothing is committed.
     */
    public void hideFragment(String screen) {
        Fragment fragment = findFragment(screen);
        if (fragment != null && fragment.isAdded() && !fragment.isHidden()) {
            transaction = fragmentManager.beginTransaction();
            transaction.hide(fragment).commit();
        }
    }

    /**
     * commit only schedules a transaction. A fragment added by a call just before may not be found
     * here until the manager has run that transaction.
     */
    public Fragment findFragment(String screen) {
        return fragmentManager.findFragmentByTag(screen);
    }

    public Fragment showOrAddFragment(String screen, int container) {
        transaction = fragmentManager.beginTransaction();
        Fragment fragment = findFragment(screen);
        // Same path as showOrAdd: a new fragment is added without the back stack, and an existing
        // hidden one is shown.
        if (findFragment(screen) == null) {
            fragment = createFragment(screen);
            transaction.add(container, fragment, screen);
        } else if (fragment.isAdded() && fragment.isHidden()) {
            transaction.show(fragment);
        }
        transaction.commit();
        return fragment;
    }
}
