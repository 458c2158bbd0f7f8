/*
 * Shows the VODs in a single horizontally scrolling row. The list comes from ContentSelector,
 * filtered by the language and category selected in the activity cache. Each load builds a new
 * adapter around the new list. A favorite toggle first updates the item and the grid locally in
 * the callback's onStart, and then asks the main activity's presenter to add or delete the
 * favorite on the server.
 */
package com.selnodor.eco.fragments;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.selnodor.eco.BaseActivity;
import com.selnodor.eco.BaseFragment;
import com.selnodor.eco.R;
import com.selnodor.eco.activities.MainActivity;
import com.selnodor.eco.adapters.CustomGridLayoutManager;
import com.selnodor.eco.adapters.VodsAdapter;
import com.selnodor.eco.listener.ResultCallback;
import com.selnodor.eco.selection.ContentSelector;
import com.selnodor.eco.utils.GalleryRecyclerView;
import com.selnodor.eco.vod2.Vod;
import com.selnodor.eco.vodinfo.VodInfo;

import java.util.List;

public class VodsFragment extends BaseFragment {
    CustomGridLayoutManager layoutManager;
    private GalleryRecyclerView vodList;
    private List<Vod> vodItems;
    private VodInfo currentItem;
    public VodsAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vods;
    }

    @Override
    public void onViewReady(View view) {
        ((BaseActivity) activity).cache.playing = false;
        tag = "fragment_vod";
        this.rootView = view;
        columns = 2;
        vodList = view.findViewById(R.id.vod_list);

        // Span count 1 with horizontal orientation puts every VOD in one row that scrolls
        // sideways.
        layoutManager = new CustomGridLayoutManager(activity, 1, GridLayoutManager.HORIZONTAL, false);
        getResources().getDimensionPixelSize(R.dimen.dimen_15dp);
        vodList.addItemDecoration(new SpacingDecoration(0));
        vodList.setLayoutManager(layoutManager);
        vodList.setCanScale(false);

        vodList.setBaseScale(0);

        // The first load uses the cached favorites-only flag and passes the search-open flag as
        // the second selector argument.
        loadVods(((BaseActivity) activity).cache.isFavoritesOnly(), ((BaseActivity) activity).cache.searchOpen);

        // currentItem must be read before restoreSelection, which dereferences it.
        currentItem = ((BaseActivity) activity).cache.getVodInfo();

        restoreSelection();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

    }

    /**
     * Item decoration that sets every offset to zero on all four sides. The stored space value is
     * only written to the log.
     */
    public class SpacingDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpacingDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            Log.i("AppLog", "space==" + space);
            outRect.left = 0;
            outRect.top = 0;

            outRect.bottom = 0;
            outRect.right = 0;
        }
    }

    /**
     * Sets the callback as the presenter's view and then sends the change. The action is "del" or
     * "add", depending on the favorite flag at the moment the request line runs.
     */
    @SuppressLint("CheckResult")
    public void toggleFavorite(final Vod vod) {
        ResultCallback result = new ResultCallback() {
            @Override
            public void onStart() {
                // The page size is set from the old flag before the flag is flipped. The adapter
                // is then told to redraw.
                vod.setPageSize(vod.getFavorite() ? 8 : 0);
                vod.setFavorite(!vod.getFavorite());
                ((VodsFragment) VodsFragment.this).adapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(Object result) {
                System.out.println("object: " + result);
            }

            @Override
            public void onFailure(Throwable error) {
                error.printStackTrace();
            }

            @Override
            public void onFinish() {

            }
        };

        ((MainActivity) activity).presenter.setView(result);
        ((MainActivity) activity).presenter.toggleFavorite(vod.getFavorite() ? "del" : "add", 2, Integer.valueOf(vod.getId()));
    }

    public void loadVods(boolean favoritesOnly, boolean reallyPlaying) {

        // Filters the repository's full VOD list by the cached language and category and the two
        // flags. The result replaces vodItems.
        vodItems = ContentSelector.getInstance(activity).selectVod(((BaseActivity) activity).repository.getVods(),
                ((BaseActivity) activity).cache.getSelectedLanguage(),
                ((BaseActivity) activity).cache.getSelectedCategory(),
                favoritesOnly, reallyPlaying);

        // A new adapter is created on every load, so the public adapter field always refers to the
        // latest list.
        adapter = new VodsAdapter(activity, vodItems, listener);
        vodList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * If the cached detail item is a favorite but the cached grid VOD is not, toggleFavorite sends
     * an add request for that VOD.
     */
    @SuppressLint("CheckResult")
    public void restoreSelection() {
        Vod currentVod = ((BaseActivity) activity).cache.getVod();
        if (currentVod != null) {
            // currentItem is dereferenced here, so it must be non-null whenever a current VOD is
            // cached. The grid's VOD is marked a favorite when the detail made it one.
            if (currentItem.getFavorite() && !currentVod.getFavorite()) {
                toggleFavorite(currentVod);
            }
        }
    }

    public VodsAdapter getAdapter() {
        return adapter;
    }
}
