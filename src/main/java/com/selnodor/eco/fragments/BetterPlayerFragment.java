/*
 * Plays episodes and VOD items in a BetterVideoPlayer through a PlayerController. onViewReady
 * builds the controller; playSeries and the two playVod overloads remember the content and
 * subtitle callback, then, if the controller exists, pause it, load the new data and call
 * playCurrent. Lifecycle hooks release the controller on pause, detach and destroy, and pause it
 * on stop. onResume reloads the remembered content and installs the D-pad key listener.
 */
package com.selnodor.eco.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.halilibo.bettervideoplayer.BetterVideoPlayer;
import com.selnodor.eco.BaseActivity;
import com.selnodor.eco.BaseFragment;
import com.selnodor.eco.R;
import com.selnodor.eco.model.episode.Episode;
import com.selnodor.eco.subtitle.Subtitle;
import com.selnodor.eco.vod.VodInfo;
import com.selnodor.eco.player.PlayerController;

public class BetterPlayerFragment extends BaseFragment
{
    /**
     * Package-private so BetterPlayerKeyListener can seek and toggle it directly.
     */
    BetterVideoPlayer videoPlayer;
    private PlayerController playerController;
    /**
     * Last item passed to playSeries or playVod; onResume hands it back to the controller when it
     * is not playing.
     */
    private Object content;
    private Subtitle callback;
    private boolean startFullscreen;
    private boolean autoPlay;
    private boolean keyHandled = false;

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_better_player;
    }
    @SuppressLint("CheckResult")
    @Override
    public void onViewReady(View v)
    {
        ((BaseActivity)activity).cache.active = false;
        this.tag = "fragment_betterplayer";
        this.rootView = v;
        this.videoPlayer = this.rootView.findViewById(R.id.better_player);

        this.playerController = new PlayerController(getActivity(), this.videoPlayer);
        // Uses the autoPlay stored by the last playVod(com.selnodor.eco.vodinfo.VodInfo, ...) call, which is false before
        // the first call.
        this.playerController.setUseAltUrl(autoPlay);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

    }
    @SuppressLint("CheckResult")
    public void playSeries(Episode episode, Subtitle callback)
    {
        System.out.println("tamsin seriesInfo: " + episode);
        this.content = episode;
        this.callback = callback;
        // Before onViewReady the controller is null, so the call only stores content and callback,
        // which onResume plays later if the controller exists by then.
        if (this.playerController != null)
        {
            this.playerController.pause();
            this.playerController.setAdvertisement(((BaseActivity) this.activity).cache.getSelectedSubtitle());
            this.playerController.setData((Object) episode);
            this.playerController.playCurrent();

        }
    }

    @SuppressLint("CheckResult")
    public void playVod(VodInfo vodInfo, Subtitle callback, boolean startFullscreen)
    {
        Log.i("Orlin", "@@@@@tamsin vodDetail: " + startFullscreen);
        this.content = vodInfo;
        this.callback = callback;
        this.startFullscreen = startFullscreen;
        if (this.playerController != null)
        {
            this.playerController.pause();
            this.playerController.setData(vodInfo);
            // This overload sets neither an advertisement nor the alternate URL; startFullscreen
            // goes to setPreferCompat both before and after playCurrent.
            this.playerController.setPreferCompat(startFullscreen);
            this.playerController.playCurrent();
            this.playerController.setPreferCompat(startFullscreen);

        }
    }

    @SuppressLint("CheckResult")
    public void playVod(com.selnodor.eco.vodinfo.VodInfo vodDetail, Subtitle callback, boolean autoPlay)
    {
        Log.i("Orlin", "@@@@@   tamsin vodDetail: " + autoPlay);
        this.content = vodDetail;
        this.callback = callback;
        this.autoPlay = autoPlay;
        if (this.playerController != null)
        {
            this.playerController.pause();
            this.playerController.setAdvertisement(((BaseActivity) this.activity).cache.getSelectedSubtitle());
            this.playerController.setData(vodDetail);
            this.playerController.setUseAltUrl(autoPlay);
            this.playerController.playCurrent();
            this.playerController.setUseAltUrl(autoPlay);
        }
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
    }
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (this.playerController != null)
        {
            this.playerController.release();
        }
    }
    @Override
    public void onDetach()
    {
        super.onDetach();
        if (this.playerController != null)
        {

            this.playerController.release();
        }
    }
    @Override
    public void onPause()
    {
        super.onPause();
        if (this.playerController != null)
        {
            // Released on pause; onResume then skips reloading only if isPlaying() still reports
            // true.
            this.playerController.release();
        }
    }
    @SuppressLint("CheckResult")
    @Override
    public void onResume()
    {
        super.onResume();
        if (this.playerController != null)
        {
            this.playerController.setUseAltUrl(autoPlay);
            this.videoPlayer.requestFocus();
            // When a controller exists, the listener is reattached on every resume before the
            // isPlaying check, so key handling is restored even while playback continues.
            this.videoPlayer.setOnKeyListener( BetterPlayerKeyListener.create( this ) );
            if (this.playerController.isPlaying())
            {
                return;
            }
            this.playerController.setData(content);
            // Here the stored callback becomes the advertisement, whereas playSeries and the
            // vodinfo playVod use the cache's selected subtitle.
            this.playerController.setAdvertisement(callback);
            this.playerController.setUseAltUrl(autoPlay);
            this.playerController.playCurrent();
        }
    }
    @Override
    public void onStart()
    {
        super.onStart();
    }
    @Override
    public void onStop()
    {
        super.onStop();
        if (this.playerController != null)
        {
            // Only pauses; release already happened in onPause, which runs before onStop.
            this.playerController.pause();
        }
    }

}
