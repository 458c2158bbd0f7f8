/*
 * Hosts an ExoPlayer PlayerView driven by a TvPlayerController for live channels, music and radio,
 * and moves or resizes the activity's frame_player container. onViewReady builds the controller
 * with media type 3; each playAudio overload releases the controller, clears the subtitle, sets
 * the new source and resumes. Frame size flows from AppSettings into the activity cache in
 * updatePlayerSize, and layoutSmallPlayer reads it back from there. Lifecycle hooks mark the
 * controller not playing on pause, release it on stop and resume it on resume.
 */
package com.selnodor.eco.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.selnodor.eco.BaseActivity;
import com.selnodor.eco.BaseFragment;
import com.selnodor.eco.R;
import com.selnodor.eco.model.channel.Channel;
import com.selnodor.eco.model.music.Music;
import com.selnodor.eco.radio.Radio;
import com.selnodor.eco.player.TvPlayerController;
import com.selnodor.eco.selection.AppSettings;

import java.util.HashMap;

public class PlayerFragment extends BaseFragment
{
    private TvPlayerController playerController;
    private com.google.android.exoplayer2.ui.PlayerView playerView;
    @BindView(R.id.channel_number)
    TextView channelNumber;
    /**
     * Private and never assigned here, so onResume's fallback passes false to setAutoPlay.
     */
    private boolean autoPlay;

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_player;
    }
    @SuppressLint("CheckResult")
    @Override
    public void onViewReady(View v)
    {
        ((BaseActivity)activity).cache.active = false;
        this.tag = "fragment_exoplayer";
        this.rootView = v;
        this.playerView = (com.google.android.exoplayer2.ui.PlayerView)this.rootView.findViewById(R.id.player);

        playerController = new TvPlayerController(getActivity(), playerView);
        // The type set here stays in force until playAudio(Channel) changes it to 2; the music and
        // radio overloads set none, so they play with 3, or with 2 after a channel.
        playerController.setMediaType(3);
    }
    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {}
    @SuppressLint("CheckResult")
    public void playAudio(Channel channel){
        if (playerController != null) {
            // Releasing first stops the previous source before the new one is set.
            playerController.release();
            playerController.setSubtitle(null);
            playerController.setMediaType(2);
            playerController.setSource((Object) channel);
            playerController.resume();
        }
    }
    @SuppressLint("CheckResult")
    public void playAudio(Music music){
        if (playerController != null) {
            playerController.release();
            // A show timeout of 0 keeps the controller from hiding on its own, and artwork is
            // enabled; the channel overload leaves these view settings as they were.
            playerView.setUseController(true);
            playerView.setControllerShowTimeoutMs(0);
            playerView.setUseArtwork(true);
            playerController.setSubtitle(null);
            playerController.setSource((Object) music);
            playerController.resume();
        }
    }
    @SuppressLint("CheckResult")
    public void playAudio(Radio radio){
        if (playerController != null) {
            playerController.release();
            playerView.setUseController(true);
            playerView.setControllerShowTimeoutMs(0);
            playerView.setUseArtwork(true);
            playerController.setSubtitle(null);
            playerController.setSource((Object) radio);
            playerController.resume();
        }
    }

    public void updatePlayerSize()
    {
        HashMap<String, Float> map = AppSettings.getInstance(activity).getValues();
        float width = 0;
        float height = 0;
        // A missing key leaves that dimension at 0; present values are truncated by the int casts
        // below, so 640.9 becomes 640.
        if (map.containsKey("width"))
        {
            width = map.get("width");
        }
        if (map.containsKey("height"))
        {
            height = map.get("height");
        }
        ((BaseActivity)activity).cache.setHeight((int)height);
        ((BaseActivity)activity).cache.setWidth((int)width);
        ViewGroup playerFrame = this.activity.findViewById(R.id.frame_player);
        ((BaseActivity) activity).tracker.resizeView(((BaseActivity)activity).cache, playerFrame, (int)width, (int)height);
    }
    public void resetPlayerLayout(){
        //Force the player layout to the top left
        ViewGroup preViewFrame = this.activity.findViewById(R.id.frame_player);
        // frame_player's layout params must be MarginLayoutParams, or this cast throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams preView_layoutParam = (ViewGroup.MarginLayoutParams) preViewFrame.getLayoutParams();
        preView_layoutParam.setMargins(0, 0, 0, 0);
        preView_layoutParam.setMarginStart(0);
        preViewFrame.setLayoutParams(preView_layoutParam);
        preViewFrame.requestLayout();
        ((BaseActivity) activity).tracker.resizeView(( (BaseActivity) activity).cache, preViewFrame, -1, -1);
    }
    @SuppressLint("CheckResult")
    public void layoutSmallPlayer(){
        ViewGroup preViewFrame2 = this.activity.findViewById(R.id.frame_player);
        ViewGroup.MarginLayoutParams preView_layoutParam2 = (ViewGroup.MarginLayoutParams) preViewFrame2.getLayoutParams();
        // Offsets the frame by dimen_10dp from the left and actions_height from the top, then
        // sizes it from the cache, so updatePlayerSize must have stored a width and height first.
        preView_layoutParam2.setMargins(activity.getResources().getDimensionPixelSize(R.dimen.dimen_10dp), activity.getResources().getDimensionPixelSize(R.dimen.actions_height), 0, 0);
        preView_layoutParam2.setMarginStart(activity.getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
        preViewFrame2.setLayoutParams(preView_layoutParam2);
        preViewFrame2.requestLayout();
        ((BaseActivity) activity).tracker.resizeView(((BaseActivity) activity).cache, preViewFrame2, ((BaseActivity) activity).cache.getWidth(), ((BaseActivity) activity).cache.getHeight());
    }

    @SuppressLint("CheckResult")
    public void restartPlayback()
    {
        // The cast throws ClassCastException if the fragment tagged fragment_tv is not a
        // LiveTvFragment; when none is found nothing happens, and either way this method only
        // resizes, leaving playback to the caller.
        LiveTvFragment tvFragment = (LiveTvFragment) ((BaseActivity) activity).tracker.findFragment("fragment_tv");
        if (tvFragment != null)
        {
            updatePlayerSize();
        }
    }
    public TvPlayerController getPlayerController()
    {
        return this.playerController;
    }
    public com.google.android.exoplayer2.ui.PlayerView getPlayerView()
    {
        return this.playerView;
    }
    public TextView getChannelNumberView()
    {
        return this.channelNumber;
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
            this.playerController.onStop();
        }
    }
    @Override
    public void onDetach()
    {
        super.onDetach();
        if (this.playerController != null)
        {
            this.playerController.onStop();
        }
    }
    @Override
    public void onPause()
    {
        super.onPause();
        if (this.playerController != null)
        {
            // Only clears the playing flag; the source is released later in onStop.
            this.playerController.setPlaying(false);
        }
    }
    @SuppressLint("CheckResult")
    @Override
    public void onResume()
    {
        super.onResume();
        if (this.playerController != null)
        {
            // A controller that is still playing is left alone. Otherwise the frame size is
            // reapplied and the source that onStop released plays again.
            if (this.playerController.isPlaying())
            {
                return;
            }
            restartPlayback();
            this.playerController.resume();

        }
        else
        {
            // Reached only while the controller is null, which the shown code allows only before
            // onViewReady; the new controller gets playerView as it stands then and keeps its
            // default media type, since setMediaType is not called.
            this.playerController = new TvPlayerController(getActivity(), this.playerView);
            this.playerController.setAutoPlay(this.autoPlay);
            this.playerController.resume();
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
            // Release on stop pairs with resume in onResume; onDestroy and onDetach call the
            // controller's onStop instead.
            this.playerController.release();
        }
    }
}
