// Stand-in for BetterVideoPlayer (a renderer: plain, no decoding): the video view. It takes a source and
// captions (kept in source and captions), prepares, plays with a position that advances on the
// clock, pauses, seeks, shows or hides its controls, and tells its callbacks. It shows the
// source's name and the play state as text.
package com.halilibo.bettervideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.halilibo.bettervideoplayer.subtitle.CaptionsView;

public class BetterVideoPlayer extends FrameLayout {
    public Uri source;
    public Uri captions;
    private final TextView label;
    private BetterVideoPlayerCallback callback;
    private VideoProgressCallback progressCallback;
    private boolean autoPlay;
    private boolean prepared;
    private boolean playing;
    private boolean controlsShown;
    private int positionMs;
    private long playingSince;

    public BetterVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        setBackgroundColor(Color.BLACK);
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setCallback(BetterVideoPlayerCallback callback) {
        this.callback = callback;
    }

    public void setProgressCallback(VideoProgressCallback callback) {
        this.progressCallback = callback;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setSource(Uri uri) {
        source = uri;
        prepared = false;
        positionMs = 0;
        playing = false;
        if (callback != null) {
            callback.onPreparing(this);
        }
        // Preparing ends on the next main-thread turn without loading anything, and a later
        // setSource leaves this post doing nothing because source no longer matches uri.
        post(() -> {
            if (source == uri) {
                prepared = true;
                if (callback != null) {
                    callback.onPrepared(this);
                }
                if (autoPlay) {
                    start();
                }
            }
        });
        updateLabel();
    }

    public void setCaptions(Uri uri, CaptionsView.SubMimeType type) {
        captions = uri;
        updateLabel();
    }

    /**
     * Both volumes are ignored here, unlike the library, which passes them to its MediaPlayer.
     */
    public void setVolume(float left, float right) {
    }

    public void seekTo(int position) {
        positionMs = Math.max(0, position);
        if (playing) {
            playingSince = SystemClock.uptimeMillis();
        }
        report();
    }

    public int getCurrentPosition() {
        // The position grows with uptime and no media length stops it, so onCompletion is never
        // sent.
        return playing ? positionMs + (int) (SystemClock.uptimeMillis() - playingSince) : positionMs;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isPrepared() {
        return prepared;
    }

    public void start() {
        if (!prepared || playing) {
            return;
        }
        playing = true;
        playingSince = SystemClock.uptimeMillis();
        if (callback != null) {
            callback.onStarted(this);
        }
        updateLabel();
    }

    public void pause() {
        if (!playing) {
            return;
        }
        positionMs = getCurrentPosition();
        playing = false;
        if (callback != null) {
            callback.onPaused(this);
        }
        updateLabel();
    }

    public void showControls() {
        toggleControls(true);
    }

    public void hideControls() {
        toggleControls(false);
    }

    /** Drops the source and captions. */
    public void reset() {
        pause();
        source = null;
        captions = null;
        prepared = false;
        positionMs = 0;
        updateLabel();
    }

    public void stop() {
        pause();
        positionMs = 0;
    }

    /** pause, from the controller. */
    public void k() {
        pause();
    }

    public void release() {
        reset();
        callback = null;
        progressCallback = null;
    }

    private void toggleControls(boolean show) {
        controlsShown = show;
        if (callback != null) {
            callback.onToggleControls(this, show);
        }
    }

    private void report() {
        if (progressCallback != null) {
            // A duration of -1 goes out because nothing is decoded, where the library reports the
            // media's length.
            progressCallback.onVideoProgressUpdate(getCurrentPosition(), -1);
        }
    }

    private void updateLabel() {
        String name = source == null ? "" : source.getLastPathSegment();
        label.setText(source == null ? "" : (playing ? "\u25B6 " : "\u23F8 ") + name
                + (captions != null ? "\n[CC] " + captions.getLastPathSegment() : ""));
    }
}
