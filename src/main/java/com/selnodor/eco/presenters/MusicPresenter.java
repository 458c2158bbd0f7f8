/*
 * Drives the music screen through the BaseActivity's shared presenter. showMusic marks section 4,
 * registers a callback and then loads the music list; it restores the last music on success and
 * places fragment_music when the load finishes. loadArtwork registers its own callback and loads
 * the selected music's picture, then sets it as a PlayerView's default artwork, falling back to
 * image_not_found on failure. One instance is kept, built from the first context given to
 * getInstance.
 */
package com.selnodor.eco.presenters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.google.android.exoplayer2.ui.PlayerView;
import com.selnodor.eco.BaseActivity;
import com.selnodor.eco.R;
import com.selnodor.eco.listener.ResultCallback;

public class MusicPresenter {
    private static volatile MusicPresenter instance;

    private static Object lock = new Object();

    private Context context;

    public MusicPresenter(Context context) {
        this.context = context;
    }

    public static MusicPresenter getInstance(Context context) {
        // Double-checked locking: the lock is taken only while no instance exists, and the recheck
        // inside it stops a second construction.
        MusicPresenter localInstance = instance;
        if(localInstance == null) {
            synchronized (lock) {
                localInstance = instance;
                if(localInstance == null) {
                    instance = localInstance = new MusicPresenter(context);
                }
            }
        }
        return localInstance;
    }

    public void showMusic(){
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Object result) {
                ((BaseActivity) context).listener.restoreLastMusic();
            }

            @Override
            public void onFailure(Throwable e) {

            }

            @Override
            public void onFinish() {
                Log.i("Robin", "onComplete==");
                ((BaseActivity)context).tracker.getOrAdd("fragment_music", R.id.frame_content);
            }
        };
        ((BaseActivity) context).cache.setCurrentSection(4);
        ((BaseActivity) context).presenter.setView(callback);
        ((BaseActivity) context).presenter.loadMusics();
    }


    /**
     * A selected music must already be in the cache, because its picture is the image requested
     * here.
     */
    public void loadArtwork(final PlayerView artworkView){
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Object result) {
                // A result that is not a Bitmap, null included, is ignored and leaves the current
                // artwork in place.
                if(result instanceof Bitmap){
                    artworkView.setDefaultArtwork((Bitmap)result);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // On failure the bundled image_not_found drawable is decoded and shown in place of
                // the picture.
                Bitmap bm = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.image_not_found);
                artworkView.setDefaultArtwork(bm);
            }

            @Override
            public void onFinish() {

            }
        };
        ((BaseActivity) context).presenter.setView(callback);
        ((BaseActivity) context).presenter.loadImage( ((BaseActivity) context).cache.getSelectedMusic().getPicture());
    }
}
