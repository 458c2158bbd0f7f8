/*
 * Shows a loading screen from fragment_loading. When the view is ready it clears the cache's
 * restorePending flag and sets its tag to "fragment_loading". It looks up the DotLoader view but
 * does not use it.
 */
package com.selnodor.eco.fragments;

import android.os.Bundle;
import android.view.View;

import com.bhargavms.dotloader.DotLoader;
import com.selnodor.eco.BaseActivity;
import com.selnodor.eco.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class LoadingFragment extends com.selnodor.eco.BaseFragment {

    public LoadingFragment() {
        // Required empty public constructor
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_loading;
    }

    @Override
    public void onViewReady(View view) {

        ((BaseActivity) activity).cache.restorePending = false;
        this.rootView = view;
        tag = "fragment_loading";
        DotLoader loader = rootView.findViewById(R.id.dot_loader);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

    }

}
