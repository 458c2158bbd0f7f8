package com.selnodor.eco.presenters;

import android.content.Context;

import com.selnodor.eco.BaseActivity;
import com.selnodor.eco.R;
import com.selnodor.eco.listener.ResultCallback;

/**
 * Singleton that keeps the first context given to getInstance, which must be a BaseActivity.
 */
public class TvPresenter {
    private static volatile TvPresenter instance;

    private static Object lock = new Object();

    private Context context;

    public TvPresenter(Context context) {
        this.context = context;
    }

    public static TvPresenter getInstance(Context context) {
        TvPresenter localInstance = instance;
        if(localInstance == null) {
            synchronized (lock) {
                localInstance = instance;
                if(localInstance == null) {
                    instance = localInstance = new TvPresenter(context);
                }
            }
        }
        return localInstance;
    }

    /**
     * Uses section 1, the same value MenuPresenter.showMenu sets. The playlist load reports to
     * loadChannelsCallback, which then loads the channels with showTvCallback: the channels load
     * only once the playlist load has ended, so the two never report to ContentLoader's one
     * callback at the same time.
     */
    public void showTv(){
        ((BaseActivity) context).cache.setCurrentSection(1);
        ((BaseActivity) context).presenter.setView(loadChannelsCallback);
        ((BaseActivity) context).presenter.loadUpdates();
    }

    /**
     * Reached only through loadChannelsCallback. On success it refreshes categories and channels,
     * and it shows the TV fragment whether or not the load succeeded.
     */
    private ResultCallback showTvCallback = new ResultCallback() {
        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess(Object result) {
            ((BaseActivity) context).listener.linkChannelCategories();
            ((BaseActivity) context).listener.restoreLastChannel();
        }

        @Override
        public void onFailure(Throwable e) {

        }

        @Override
        public void onFinish() {
            ((BaseActivity)context).tracker.getOrAdd("fragment_tv", R.id.frame_content);
        }
    };



    // Once the playlists are loaded, load the channels and show the TV screen
    private ResultCallback loadChannelsCallback = new ResultCallback() {
        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess(Object result) {

        }

        // The channels load even when loading playlists failed.
        @Override
        public void onFailure(Throwable e) {
            onFinish();
        }

        @Override
        public void onFinish() {
            ((BaseActivity) context).presenter.setView(showTvCallback);
            ((BaseActivity) context).presenter.loadChannels();
        }
    };

}
