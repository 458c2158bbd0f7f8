/*
 * Drives the VOD screens through the BaseActivity's shared presenter, and every method marks
 * section 2, registers a callback and then starts one load. showVod loads the catalogue, links VOD
 * categories on success and places fragment_vod on finish. showVodDetail places
 * fragment_vod_detail only after the detail load succeeds. loadVodDetail loads subtitles for a Vod
 * and hands the list to fragment_vod_detail if it exists. Vod here is the vod2 type, the same one
 * VodsAdapter lists.
 */
package com.selnodor.eco.presenters;

import android.content.Context;

import com.selnodor.eco.BaseActivity;
import com.selnodor.eco.R;
import com.selnodor.eco.fragments.VodDetailFragment;
import com.selnodor.eco.vod2.Vod;
import com.selnodor.eco.listener.ResultCallback;

import java.util.List;

public class VodPresenter {
    private static volatile VodPresenter instance;

    private static Object lock = new Object();

    private Context context;

    public VodPresenter(Context context) {
        this.context = context;
    }

    public static VodPresenter getInstance(Context context) {
        // The lock is taken only while no instance exists; the recheck inside it keeps the first
        // context's instance as the only one.
        VodPresenter localInstance = instance;
        if(localInstance == null) {
            synchronized (lock) {
                localInstance = instance;
                if(localInstance == null) {
                    instance = localInstance = new VodPresenter(context);
                }
            }
        }
        return localInstance;
    }

    public void showVod(){
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Object result) {
                ((BaseActivity) context).listener.linkVodCategories();
            }

            @Override
            public void onFailure(Throwable e) {

            }

            @Override
            public void onFinish() {
                ((BaseActivity)context).tracker.getOrAdd("fragment_vod", R.id.frame_content);
            }
        };

        ((BaseActivity) context).cache.setCurrentSection(2);
        ((BaseActivity) context).presenter.setView(callback);
        ((BaseActivity) context).presenter.loadVods();
    }

    /**
     * Fetches only the subtitles of vod through loadVodSubtitles, and placing the fragment is left
     * to showVodDetail.
     */
    public void loadVodDetail(Vod vod){
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Object result) {
                VodDetailFragment detailFragment = (VodDetailFragment) ((BaseActivity)context).tracker.findFragment("fragment_vod_detail");
                // The subtitles are dropped when the detail fragment is absent or the result is
                // not a List.
                if(detailFragment != null) {
                    if (result instanceof List)
                        detailFragment.setSubtitles((List) result);
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }

            @Override
            public void onFinish() {

            }
        };

        ((BaseActivity) context).cache.setCurrentSection(2);
        ((BaseActivity) context).presenter.setView(callback);
        ((BaseActivity) context).presenter.loadVodSubtitles(vod);
    }

    /**
     * The fragment is added only in onSuccess, so a failed detail load keeps the current screen;
     * position is passed through unchanged.
     */
    public void showVodDetail(Vod vod, int position) {
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Object result) {
                ((BaseActivity)context).tracker.getOrAdd("fragment_vod_detail", R.id.frame_content);
            }

            @Override
            public void onFailure(Throwable e) {

            }

            @Override
            public void onFinish() {

            }
        };

        ((BaseActivity) context).cache.setCurrentSection(2);
        ((BaseActivity) context).presenter.setView(callback);
        ((BaseActivity) context).presenter.loadVodDetail(vod, position);

    }
}
