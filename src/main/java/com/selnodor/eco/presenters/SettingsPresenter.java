/*
 * Shows the settings fragment and refreshes subscription data by running a login through the
 * BaseActivity's shared presenter. refreshSettings passes its flag straight to login. On success
 * it asks fragment_settings to refresh its subscription info if the tracker holds that fragment;
 * the other callback steps only log.
 */
package com.selnodor.eco.presenters;

import android.content.Context;
import android.util.Log;

import com.selnodor.eco.BaseActivity;
import com.selnodor.eco.R;
import com.selnodor.eco.fragments.SettingsFragment;
import com.selnodor.eco.listener.ResultCallback;

public class SettingsPresenter {
    private static volatile SettingsPresenter instance;

    private static Object lock = new Object();

    private Context context;

    public SettingsPresenter(Context context) {
        this.context = context;
    }

    public static SettingsPresenter getInstance(Context context) {
        // As in the other presenters, the first context passed in is kept, and later calls get
        // that same instance.
        SettingsPresenter localInstance = instance;
        if(localInstance == null) {
            synchronized (lock) {
                localInstance = instance;
                if(localInstance == null) {
                    instance = localInstance = new SettingsPresenter(context);
                }
            }
        }
        return localInstance;
    }

    /**
     * Unlike the other show methods, this one places the fragment before setting section 6 and
     * starts no load.
     */
    public void showSettings(){
        ((BaseActivity)context).tracker.getOrAdd("fragment_settings", R.id.frame_content);
        ((BaseActivity) context).cache.setCurrentSection(6);
    }

    public void refreshSettings(boolean is24hRefresh){
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onStart() {
                Log.i("Robin","onBefore");
            }

            @Override
            public void onSuccess(Object result) {
                SettingsFragment settingsFragment = (SettingsFragment) ((BaseActivity)context).tracker.findFragment("fragment_settings");
                // If the settings fragment is not present, the login result is simply not shown.
                if(settingsFragment != null){
                    settingsFragment.refreshSubscriptionInfo();
                }
            }

            @Override
            public void onFailure(Throwable e) {
                Log.i("Robin","onCompleteError");
            }

            @Override
            public void onFinish() {
                Log.i("Robin","onComplete");
            }
        };
        ((BaseActivity) context).presenter.setView(callback);
        ((BaseActivity) context).presenter.login(is24hRefresh);
    }
}
