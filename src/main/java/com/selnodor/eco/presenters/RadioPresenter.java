/*
 * Drives the radio screen through the BaseActivity's shared presenter. showRadio marks section 3,
 * registers a callback and loads the radio list; it restores the last radio on success and places
 * fragment_radio when the load finishes. loadArtwork loads the selected radio's picture and makes
 * it a PlayerView's default artwork, falling back to image_not_found on failure. Only one instance
 * is kept, tied to the context of the first getInstance call.
 */
package com.selnodor.eco.presenters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.android.exoplayer2.ui.PlayerView;
import com.selnodor.eco.BaseActivity;
import com.selnodor.eco.R;
import com.selnodor.eco.listener.ResultCallback;

public class RadioPresenter {
    private static volatile RadioPresenter instance;

    private static Object lock = new Object();

    private Context context;

    public RadioPresenter(Context context) {
        this.context = context;
    }

    public static RadioPresenter getInstance(Context context) {
        // The volatile read lets callers skip the lock once the instance exists, and the recheck
        // under the lock prevents two instances.
        RadioPresenter localInstance = instance;
        if(localInstance == null) {
            synchronized (lock) {
                localInstance = instance;
                if(localInstance == null) {
                    instance = localInstance = new RadioPresenter(context);
                }
            }
        }
        return localInstance;
    }

    public void showRadio(){
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Object result) {
                ((BaseActivity)context).listener.restoreLastRadio();
            }

            @Override
            public void onFailure(Throwable e) {

            }

            @Override
            public void onFinish() {
                ((BaseActivity)context).tracker.getOrAdd("fragment_radio", R.id.frame_content);
            }
        };
        ((BaseActivity) context).cache.setCurrentSection(3);
        ((BaseActivity) context).presenter.setView(callback);
        ((BaseActivity) context).presenter.loadRadios();
    }

    /**
     * Requires a selected radio in the cache, since its picture is what gets loaded.
     */
    public void loadArtwork(final PlayerView artworkView){
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Object result) {
                // A non-Bitmap or null result leaves the artwork unchanged.
                if(result instanceof Bitmap){
                    artworkView.setDefaultArtwork((Bitmap)result);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // A failed load falls back to the bundled image_not_found drawable.
                Bitmap bm = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.image_not_found);
                artworkView.setDefaultArtwork(bm);
            }

            @Override
            public void onFinish() {

            }
        };
        ((BaseActivity) context).presenter.setView(callback);
        ((BaseActivity) context).presenter.loadImage(((BaseActivity) context).cache.getSelectedRadio().getPicture());
    }
}
