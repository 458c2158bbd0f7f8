// Stand-in for BetterVideoPlayer (a renderer: plain, no decoding) under the shrunk names the app uses: the video view. It takes a source and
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
    private a_2 callback;
    private b_2 progressCallback;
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

    public void setCallback(a_2 callback) {
        this.callback = callback;
    }

    public void setProgressCallback(b_2 callback) {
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
            callback.c(this);
        }
        post(() -> {
            if (source == uri) {
                prepared = true;
                if (callback != null) {
                    callback.d(this);
                }
                if (autoPlay) {
                    i();
                }
            }
        });
        updateLabel();
    }

    /** setCaptions(Uri, SubMimeType) */
    public void a(Uri uri, CaptionsView.a_2 type) {
        captions = uri;
        updateLabel();
    }

    /** setVolume(left, right) */
    public void a(float left, float right) {
    }

    /** seekTo(int) */
    public void a(int position) {
        positionMs = Math.max(0, position);
        if (playing) {
            playingSince = SystemClock.uptimeMillis();
        }
        report();
    }

    public int getCurrentPosition() {
        return playing ? positionMs + (int) (SystemClock.uptimeMillis() - playingSince) : positionMs;
    }

    /** isPlaying() */
    public boolean h() {
        return playing;
    }

    /** isPrepared() */
    public boolean g() {
        return prepared;
    }

    /** start() */
    public void i() {
        if (!prepared || playing) {
            return;
        }
        playing = true;
        playingSince = SystemClock.uptimeMillis();
        if (callback != null) {
            callback.a(this);
        }
        updateLabel();
    }

    /** pause() */
    public void j() {
        if (!playing) {
            return;
        }
        positionMs = getCurrentPosition();
        playing = false;
        if (callback != null) {
            callback.b(this);
        }
        updateLabel();
    }

    /** showControls() */
    public void a() {
        toggleControls(true);
    }

    /** hideControls() */
    public void b() {
        toggleControls(false);
    }

    /** reset(): drops the source and captions. */
    public void e() {
        j();
        source = null;
        captions = null;
        prepared = false;
        positionMs = 0;
        updateLabel();
    }

    /** stop() */
    public void f() {
        j();
        positionMs = 0;
    }

    /** pause, from the controller. */
    public void k() {
        j();
    }

    /** release() */
    public void l() {
        e();
        callback = null;
        progressCallback = null;
    }

    private void toggleControls(boolean show) {
        controlsShown = show;
        if (callback != null) {
            callback.a(this, show);
        }
    }

    private void report() {
        if (progressCallback != null) {
            progressCallback.a(getCurrentPosition(), -1);
        }
    }

    private void updateLabel() {
        String name = source == null ? "" : source.getLastPathSegment();
        label.setText(source == null ? "" : (playing ? "\u25B6 " : "\u23F8 ") + name
                + (captions != null ? "\n[CC] " + captions.getLastPathSegment() : ""));
    }
}
