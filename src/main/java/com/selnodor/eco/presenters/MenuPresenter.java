/*
 * A single process-wide presenter that shows the menu fragment and starts a settings fetch through
 * the BaseActivity's shared presenter. getInstance builds it lazily with double-checked locking,
 * so the context from the first call is kept and later contexts are ignored. That context must be
 * a BaseActivity.
 */
package com.selnodor.eco.presenters;

import android.content.Context;
import android.util.Log;

import com.selnodor.eco.BaseActivity;
import com.selnodor.eco.R;
import com.selnodor.eco.listener.ResultCallback;

public class MenuPresenter {
    private static volatile MenuPresenter instance;

    private static Object lock = new Object();

    private Context context;

    public MenuPresenter(Context context) {
        this.context = context;
    }

    public static MenuPresenter getInstance(Context context) {
        // The volatile field is read once into a local so the common path takes no lock. The
        // second read inside the lock stops two threads from both creating an instance.
        MenuPresenter localInstance = instance;
        if(localInstance == null) {
            synchronized (lock) {
                localInstance = instance;
                if(localInstance == null) {
                    instance = localInstance = new MenuPresenter(context);
                }
            }
        }
        return localInstance;
    }

    public void showMenu(){
        // Any failure here, including a context that is not a BaseActivity, is only logged. If
        // showOrAdd throws, the section is not set to 1.
        try{
            ((BaseActivity)context).tracker.showOrAdd("fragment_menu", R.id.frame_content);
            ((BaseActivity) context).cache.setCurrentSection(1);
        }catch (Exception e){
            Log.i("Robin","Error=="+e);
        }

    }

    public void refreshMenu(){
        // Every step of this callback is empty, so nothing here reacts to the result of the
        // settings fetch.
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Object result) {

            }

            @Override
            public void onFailure(Throwable e) {

            }

            @Override
            public void onFinish() {

            }
        };

        ((BaseActivity) context).presenter.setView(callback);
        ((BaseActivity) context).presenter.fetchSettings();
    }
}
