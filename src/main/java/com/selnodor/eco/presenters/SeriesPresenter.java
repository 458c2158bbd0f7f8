/*
 * Drives the series screens through the BaseActivity's shared presenter, and each call marks
 * section 5, registers a callback and then starts one load. showSeries loads the series list,
 * links the show categories on success and places fragment_series on finish. showSeriesDetail
 * places fragment_series_detail once the detail load succeeds. openSeries loads subtitles and on
 * success starts loadEpisodes, then hands the subtitles to the detail fragment; loadEpisodes hands
 * seasons to that same fragment. These lists are shown only if the tracker already holds
 * fragment_series_detail.
 */
package com.selnodor.eco.presenters;

import android.content.Context;

import com.selnodor.eco.BaseActivity;
import com.selnodor.eco.R;
import com.selnodor.eco.fragments.SeriesDetailFragment;
import com.selnodor.eco.model.vod.Vod;
import com.selnodor.eco.listener.ResultCallback;

import java.util.List;

public class SeriesPresenter {
    private static volatile SeriesPresenter instance;

    private static Object lock = new Object();

    private Context context;

    public SeriesPresenter(Context context) {
        this.context = context;
    }

    public static SeriesPresenter getInstance(Context context) {
        // Double-checked locking on a volatile field, so only the first caller's context is stored
        // and later ones are ignored.
        SeriesPresenter localInstance = instance;
        if(localInstance == null) {
            synchronized (lock) {
                localInstance = instance;
                if(localInstance == null) {
                    instance = localInstance = new SeriesPresenter(context);
                }
            }
        }
        return localInstance;
    }

    public void showSeries(){
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Object result) {
                ((BaseActivity) context).listener.linkShowCategories();
            }

            @Override
            public void onFailure(Throwable e) {

            }

            @Override
            public void onFinish() {
                ((BaseActivity)context).tracker.getOrAdd("fragment_series", R.id.frame_content);
            }
        };

        ((BaseActivity) context).cache.setCurrentSection(5);
        ((BaseActivity) context).presenter.setView(callback);
        ((BaseActivity) context).presenter.loadSeries();
    }

    /**
     * Episodes are requested only from this callback's onSuccess, so they load after the subtitles
     * of the same series have loaded.
     */
    public void openSeries(final Vod series){
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Object result) {
                // The episode load is started first, and only then is this call's own subtitle
                // list passed on to the detail fragment.
                loadEpisodes(series);
                SeriesDetailFragment _seriesDetail = (SeriesDetailFragment) ((BaseActivity)context).tracker.findFragment("fragment_series_detail");
                // When the detail fragment is absent or the result is not a List, the subtitles
                // are dropped without any message.
                if(_seriesDetail != null) {
                    if (result instanceof List)
                        _seriesDetail.showSubtitles((List) result);
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }

            @Override
            public void onFinish() {

            }
        };

        ((BaseActivity) context).cache.setCurrentSection(5);
        ((BaseActivity) context).presenter.setView(callback);
        ((BaseActivity) context).presenter.loadSeriesSubtitles(series);
    }

    /**
     * position is passed unchanged to loadSeriesDetail. The detail fragment is added only in
     * onSuccess, so a failed load leaves the current screen in place.
     */
    public void showSeriesDetail(Vod series, int position) {
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Object result) {
                ((BaseActivity)context).tracker.getOrAdd("fragment_series_detail", R.id.frame_content);

            }

            @Override
            public void onFailure(Throwable e) {

            }

            @Override
            public void onFinish() {

            }
        };

        ((BaseActivity) context).cache.setCurrentSection(5);
        ((BaseActivity) context).presenter.setView(callback);
        ((BaseActivity) context).presenter.loadSeriesDetail(series, position);

    }

    public void loadEpisodes(final Vod series){

        ResultCallback callback = new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Object result) {
                SeriesDetailFragment _seriesDetail = (SeriesDetailFragment) ((BaseActivity)context).tracker.findFragment("fragment_series_detail");
                if(_seriesDetail != null) {
                    // Seasons are passed on as a raw List, and any other result is dropped.
                    if (result instanceof List)
                        _seriesDetail.showSeasons((List) result);
                }

            }

            @Override
            public void onFailure(Throwable e) {

            }

            @Override
            public void onFinish() {

            }
        };

        ((BaseActivity) context).cache.setCurrentSection(5);
        ((BaseActivity) context).presenter.setView(callback);
        ((BaseActivity) context).presenter.loadSeriesEpisodes(series);
    }
}
