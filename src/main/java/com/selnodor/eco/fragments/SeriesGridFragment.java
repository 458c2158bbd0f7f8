/*
 * Lists series from the repository in a horizontal grid and sends favorite toggles for them.
 * onViewReady sets a horizontal layout manager with span 2 and equal spacing, loads the list
 * through ContentSelector with the cache's language, category and two flags, then restoreSelection
 * may toggle the cached Vod. Each loadSeries call builds a new adapter, so getSeriesAdapter
 * returns the latest one.
 */
package com.selnodor.eco.fragments;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selnodor.eco.BaseActivity;
import com.selnodor.eco.BaseFragment;
import com.selnodor.eco.R;
import com.selnodor.eco.activities.MainActivity;
import com.selnodor.eco.adapters.CustomGridLayoutManager;
import com.selnodor.eco.adapters.SeriesAdapter;
import com.selnodor.eco.listener.ResultCallback;
import com.selnodor.eco.vod.VodInfo;
import com.selnodor.eco.model.vod.Vod;
import com.selnodor.eco.selection.ContentSelector;

import java.util.List;

public class SeriesGridFragment extends BaseFragment {

    private RecyclerView seriesList;
    private SeriesAdapter seriesAdapter;

    private VodInfo selectedSeries;
    private List<Vod> seriesItems;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_serieses;
    }

    @Override
    public void onViewReady(View view) {

        tag = "fragment_series";
        rootView = view;
        columns = 5;

        seriesList = (RecyclerView) rootView.findViewById(R.id.series_list);

        CustomGridLayoutManager layoutManager = new CustomGridLayoutManager(activity, 2, RecyclerView.HORIZONTAL, false);

        int spacing = (int) getResources().getDimensionPixelSize(R.dimen.dimen_15dp);

        SpacingDecoration decoration = new SpacingDecoration(spacing);
        seriesList.addItemDecoration(decoration);

        seriesList.setLayoutManager(layoutManager);

        // The cache's favorites-only flag and searchOpen are passed, in that order, into
        // loadSeries' clearFavorites and favoritesOnly parameters.
        loadSeries(((BaseActivity) activity).cache.isFavoritesOnly(), ((BaseActivity) activity).cache.searchOpen);

        // Read after loading and just before restoreSelection, which checks this field.
        selectedSeries = ((BaseActivity) activity).cache.getSelectedVodInfo();
        restoreSelection();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    @SuppressLint("CheckResult")
    public void toggleFavorite(Vod vod) {

        // onStart sets the page size to 8 when the Vod was selected and 0 otherwise, flips
        // selected and redraws. Example: a selected Vod sends "del", then gets page size 8 and
        // selected false.
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onStart() {
                vod.setPageSize((vod.isSelected() ? 8 : 0));
                vod.setSelected(!vod.isSelected());
                seriesAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(Object obj) {
                System.out.println("object: " + obj);
            }

            @Override
            public void onFailure(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onFinish() {

            }
        };

        ((MainActivity) activity).presenter.setView(callback);
        ((MainActivity) activity).presenter.toggleFavorite(vod.isSelected() ? "del" : "add", 3, Integer.valueOf(vod.getId()));
    }

    /**
     * Every item gets the same spacing on all four sides, so neighbours end up two spacings apart:
     * a spacing of 15 px puts 30 px between items.
     */
    public class SpacingDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        public SpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            outRect.left = spacing;
            outRect.top = spacing;
            outRect.bottom = spacing;
            outRect.right = spacing;
        }
    }

    public void loadSeries( boolean clearFavorites, boolean favoritesOnly) {
       seriesItems = ContentSelector
                .getInstance(activity)
                .selectShows(((BaseActivity) activity).repository.getAds(),
                        ((BaseActivity) activity).cache.getSelectedLanguage(),
                        ((BaseActivity) activity).cache.getSelectedCategory(), clearFavorites, favoritesOnly);

        // A new adapter replaces the old one on every load, carrying the listener so item events
        // reach the host.
        seriesAdapter = new SeriesAdapter(activity, seriesItems, listener);
        seriesList.setAdapter(seriesAdapter);
        seriesAdapter.notifyDataSetChanged();
    }

    @SuppressLint("CheckResult")
    public void restoreSelection() {
        Vod selectedSeries = ((BaseActivity) activity).cache.getSelectedVod();
        // This checks the VodInfo field, not the local Vod. A toggle is sent only when the detail
        // marks the series as a favorite and the grid's series is not one yet.
        if (selectedSeries != null && this.selectedSeries != null && this.selectedSeries.isFav() && !selectedSeries.isSelected()) {
            toggleFavorite(selectedSeries);
        }
    }

    public SeriesAdapter getSeriesAdapter() {
        return seriesAdapter;
    }
}
