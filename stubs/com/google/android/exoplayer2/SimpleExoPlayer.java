// Stand-in for ExoPlayer 2 (a renderer and a device: plain, no decoding): SimpleExoPlayer. It takes the media source it is given (its stream links are kept in
// mediaSource), goes buffering then ready, reports state changes to its listeners on the main
// looper, keeps a position that advances while it plays, seeks, pauses, stops and releases.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<Player.EventListener> listeners = new CopyOnWriteArrayList<>();
    /** The source last prepared, or null. */
    public MediaSource mediaSource;
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private int windowIndex;
    private long positionMs;
    private long playingSince = -1;

    SimpleExoPlayer() {
    }

    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    public void removeListener(Player.EventListener listener) {
        listeners.remove(listener);
    }

    public void setPlayWhenReady(boolean play) {
        settlePosition();
        playWhenReady = play;
        startClock();
        report();
    }

    public void seekTo(int window, long position) {
        settlePosition();
        windowIndex = window;
        positionMs = Math.max(0, position);
        startClock();
        handler.post(() -> {
            for (Player.EventListener listener : listeners) {
                listener.onSeekProcessed();
            }
        });
    }

    public void prepare(MediaSource source, boolean resetPosition, boolean resetState) {
        mediaSource = source;
        if (resetPosition) {
            windowIndex = 0;
            positionMs = 0;
        }
        playingSince = -1;
        state = STATE_BUFFERING;
        report();
        // Ready after one main-looper turn with nothing loaded; the real player becomes ready only
        // once media has buffered, and may fail.
        handler.post(() -> {
            if (mediaSource == source && state == STATE_BUFFERING) {
                state = STATE_READY;
                startClock();
                report();
            }
        });
    }

    public int getPlaybackState() {
        return state;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void stop() {
        settlePosition();
        state = STATE_IDLE;
        report();
    }

    public void release() {
        settlePosition();
        state = STATE_IDLE;
        mediaSource = null;
        listeners.clear();
    }

    public int getCurrentWindowIndex() {
        return windowIndex;
    }

    public long getCurrentPosition() {
        // Grows without bound while playing; nothing here ends playback, so STATE_ENDED is never
        // reached, unlike the real player.
        return playingSince < 0 ? positionMs : positionMs + SystemClock.uptimeMillis() - playingSince;
    }

    public long getContentPosition() {
        return getCurrentPosition();
    }

    private void settlePosition() {
        positionMs = getCurrentPosition();
        playingSince = -1;
    }

    private void startClock() {
        if (state == STATE_READY && playWhenReady && playingSince < 0) {
            playingSince = SystemClock.uptimeMillis();
        }
    }

    private void report() {
        boolean play = playWhenReady;
        int reported = state;
        // Posted on every call even when nothing changed; the real player reports only changes.
        handler.post(() -> {
            for (Player.EventListener listener : listeners) {
                listener.onPlayerStateChanged(play, reported);
            }
        });
    }
}
