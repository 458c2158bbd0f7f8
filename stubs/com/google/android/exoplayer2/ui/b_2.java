// Stand-in for ExoPlayer 2 (a renderer and a device: plain, no decoding) under the shrunk names the app uses: PlayerView. Its control buttons are the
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

import com.google.android.exoplayer2.i_2;
import com.google.android.exoplayer2.y;

public class b_2 extends FrameLayout {
    private final ImageView artworkView;
    private final Runnable hideController = this::hideController;
    private i_2 player;
    private com.google.android.exoplayer2.ui.a_2.b_2 visibilityListener;
    private boolean useController = true;
    private boolean useArtwork = true;
    private int showTimeoutMs = 5000;
    private final y.b_2 stateListener = new y.b_2() {
        @Override public void a(com.google.android.exoplayer2.ag timeline, Object manifest, int reason) { }
        @Override public void a(com.google.android.exoplayer2.g.z groups, com.google.android.exoplayer2.i.h selections) { }
        @Override public void c(boolean isLoading) { }
        @Override public void a(boolean playWhenReady, int playbackState) { updateButtons(); }
        @Override public void b_(int repeatMode) { }
        @Override public void d(boolean shuffleModeEnabled) { }
        @Override public void a(com.google.android.exoplayer2.h_2 error) { }
        @Override public void i() { }
        @Override public void a(com.google.android.exoplayer2.w parameters) { }
        @Override public void b(int reason) { }
    };

    public b_2(Context context, AttributeSet attrs) {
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
            controls.getChildAt(i).setFocusable(false);
        }
        onClick("exo_play", v -> player.a(true));
        onClick("exo_pause", v -> player.a(false));
        onClick("exo_ffwd", v -> player.a(player.k(), player.o() + 15000));
        onClick("exo_rew", v -> player.a(player.k(), Math.max(0, player.o() - 5000)));
        updateButtons();
    }

    public void setPlayer(i_2 newPlayer) {
        if (player != null) {
            player.b(stateListener);
        }
        player = newPlayer;
        if (player != null) {
            player.a(stateListener);
        }
        updateButtons();
    }

    public void setControllerVisibilityListener(com.google.android.exoplayer2.ui.a_2.b_2 listener) {
        visibilityListener = listener;
    }

    /** showController() */
    public void a() {
        View controls = controls();
        if (!useController || controls == null) {
            return;
        }
        controls.setVisibility(VISIBLE);
        if (visibilityListener != null) {
            visibilityListener.a(VISIBLE);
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
                visibilityListener.a(GONE);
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
        boolean playing = player != null && player.d();
        View play = find("exo_play");
        View pause = find("exo_pause");
        if (play != null && pause != null) {
            play.setVisibility(playing ? GONE : VISIBLE);
            pause.setVisibility(playing ? VISIBLE : GONE);
        }
    }
}
