// Stand-in for ExoPlayer 2 (a renderer and a device: plain, no decoding): PlayerView. Its control buttons are the
// children its layout gives it (ids exo_play, exo_pause, exo_ffwd, exo_rew), worked by touch or
// by the app (the remote's keys go to the app, so they don't take the focus); it shows the
// artwork it is given, and shows or hides the controls' container, telling the visibility listener.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

public class PlayerView extends FrameLayout {
    private final ImageView artworkView;
    private final Runnable hideController = this::hideController;
    private SimpleExoPlayer player;
    private PlaybackControlView.VisibilityListener visibilityListener;
    private boolean useController = true;
    private boolean useArtwork = true;
    private int showTimeoutMs = 5000;
    private final Player.EventListener stateListener = new Player.EventListener() {
        @Override public void onTimelineChanged(Timeline timeline, Object manifest, int reason) { }
        @Override public void onTracksChanged(TrackGroupArray groups, TrackSelectionArray selections) { }
        @Override public void onLoadingChanged(boolean isLoading) { }
        // Only a play-state change refreshes the buttons here, where the library's view also
        // updates its progress and other controls on these events.
        @Override public void onPlayerStateChanged(boolean playWhenReady, int playbackState) { updateButtons(); }
        @Override public void onRepeatModeChanged(int repeatMode) { }
        @Override public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) { }
        @Override public void onPlayerError(ExoPlaybackException error) { }
        @Override public void onSeekProcessed() { }
        @Override public void onPlaybackParametersChanged(PlaybackParameters parameters) { }
        @Override public void onPositionDiscontinuity(int reason) { }
    };

    /**
     * Only this two-argument constructor exists here, and it reads no layout attributes, unlike
     * the library's view, which takes options such as show_timeout and use_controller from them.
     */
    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        artworkView = new ImageView(context);
        artworkView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        artworkView.setVisibility(GONE);
        addView(artworkView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ViewGroup controls = (ViewGroup) controls();
        for (int i = 0; controls != null && i < controls.getChildCount(); i++) {
            // The library's control buttons take focus; here they are made unfocusable, so only
            // touch or the app works them.
            controls.getChildAt(i).setFocusable(false);
        }
        onClick("exo_play", v -> player.setPlayWhenReady(true));
        onClick("exo_pause", v -> player.setPlayWhenReady(false));
        onClick("exo_ffwd", v -> player.seekTo(player.getCurrentWindowIndex(), player.getCurrentPosition() + 15000));
        onClick("exo_rew", v -> player.seekTo(player.getCurrentWindowIndex(), Math.max(0, player.getCurrentPosition() - 5000)));
        updateButtons();
    }

    public void setPlayer(SimpleExoPlayer newPlayer) {
        if (player != null) {
            player.removeListener(stateListener);
        }
        player = newPlayer;
        if (player != null) {
            player.addListener(stateListener);
        }
        updateButtons();
    }

    public void setControllerVisibilityListener(PlaybackControlView.VisibilityListener listener) {
        visibilityListener = listener;
    }

    /**
     * The controls show only when this is called, whereas the library's view also shows them on a
     * touch.
     */
    public void showController() {
        View controls = controls();
        if (!useController || controls == null) {
            return;
        }
        controls.setVisibility(VISIBLE);
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChange(VISIBLE);
        }
        removeCallbacks(hideController);
        if (showTimeoutMs > 0) {
            postDelayed(hideController, showTimeoutMs);
        }
    }

    private void hideController() {
        View controls = controls();
        if (controls != null) {
            controls.setVisibility(GONE);
            if (visibilityListener != null) {
                visibilityListener.onVisibilityChange(GONE);
            }
        }
    }

    public void setUseController(boolean use) {
        useController = use;
        if (!use) {
            hideController();
        }
    }

    public void setControllerShowTimeoutMs(int timeoutMs) {
        showTimeoutMs = timeoutMs;
    }

    public void setUseArtwork(boolean use) {
        useArtwork = use;
        if (!use) {
            artworkView.setVisibility(GONE);
        }
    }

    public void setDefaultArtwork(Bitmap artwork) {
        artworkView.setImageBitmap(artwork);
        artworkView.setVisibility(useArtwork && artwork != null ? VISIBLE : GONE);
    }

    private View find(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    private View controls() {
        View play = find("exo_play");
        return play == null ? null : (View) play.getParent();
    }

    private void onClick(String name, View.OnClickListener listener) {
        View button = find(name);
        if (button != null) {
            button.setOnClickListener(v -> {
                if (player != null) {
                    listener.onClick(v);
                }
            });
        }
    }

    private void updateButtons() {
        boolean playing = player != null && player.getPlayWhenReady();
        View play = find("exo_play");
        View pause = find("exo_pause");
        if (play != null && pause != null) {
            play.setVisibility(playing ? GONE : VISIBLE);
            pause.setVisibility(playing ? VISIBLE : GONE);
        }
    }
}
