/*
 * Runs one fixed order over each fragment's life: on attach it keeps the host as two types and
 * builds the child navigator, on view creation getLayoutId drives inflation and binding before
 * onViewReady runs, and on view destruction the bindings are dropped.
 */
package com.selnodor.eco;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selnodor.eco.listener.ViewEventListener;
import com.selnodor.eco.player.FragmentNavigator;

/**
 * Base of every screen and panel: inflates the layout the fragment names, binds its views, and
 * hands the view to onViewReady. Each fragment has its own navigator for the panels it holds.
 */
public abstract class BaseFragment extends Fragment {
    public Activity activity;
    public ViewEventListener listener;
    /** The navigator on this fragment's child fragment manager. */
    public FragmentNavigator fragmentManager;
    public View rootView;
    /** The tag the fragment is tracked by. */
    public String tag;
    /** The section (1 TV, 2 VOD, 3 radio, 4 music, 5 series) a shared panel serves. */
    public int categoryType;
    /** The kind of list a list fragment shows. */
    public int listType;
    /** The number of columns a grid fragment shows. */
    public int columns;
    /**
     * No-op until onCreateView binds views.
     */
    private Unbinder unbinder = Unbinder.EMPTY;

    public abstract int getLayoutId();

    /** Called with the inflated, bound view before it is shown. */
    public void onViewReady(View view) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an Activity that implements ViewEventListener, or these casts throw
        // ClassCastException.
        activity = (Activity) context;
        listener = (ViewEventListener) context;
        fragmentManager = new FragmentNavigator(getSupportChildFragmentManager());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Called after binding, so bound fields are usable inside onViewReady.
        onViewReady(rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Going back to the no-op unbinder means a second onDestroyView does not unbind twice,
        // which ButterKnife rejects with an exception.
        unbinder = Unbinder.EMPTY;
    }
}
