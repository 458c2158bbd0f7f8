// Stand-in for ExoPlayer 2 (a renderer and a device: plain, no decoding) under the shrunk names the app uses: SimpleExoPlayer. It takes the media source it is given (its stream links are kept in
// mediaSource), goes buffering then ready, reports state changes to its listeners on the main
// looper, keeps a position that advances while it plays, seeks, pauses, stops and releases.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.g.m;

import java.util.concurrent.CopyOnWriteArrayList;

public class i_2 {
    public static final int STATE_IDLE = 1;
    public static final int STATE_BUFFERING = 2;
    public static final int STATE_READY = 3;
    public static final int STATE_ENDED = 4;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<y.b_2> listeners = new CopyOnWriteArrayList<>();
    /** The source last prepared, or null. */
    public m mediaSource;
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private int windowIndex;
    private long positionMs;
    private long playingSince = -1;

    i_2() {
    }

    /** addListener */
    public void a(y.b_2 listener) {
        listeners.add(listener);
    }

    /** removeListener */
    public void b(y.b_2 listener) {
        listeners.remove(listener);
    }

    /** setPlayWhenReady */
    public void a(boolean play) {
        settlePosition();
        playWhenReady = play;
        startClock();
        report();
    }

    /** seekTo(windowIndex, positionMs) */
    public void a(int window, long position) {
        settlePosition();
        windowIndex = window;
        positionMs = Math.max(0, position);
        startClock();
        handler.post(() -> {
            for (y.b_2 listener : listeners) {
                listener.i();
            }
        });
    }

    /** prepare(MediaSource, resetPosition, resetState) */
    public void a(m source, boolean resetPosition, boolean resetState) {
        mediaSource = source;
        if (resetPosition) {
            windowIndex = 0;
            positionMs = 0;
        }
        playingSince = -1;
        state = STATE_BUFFERING;
        report();
        handler.post(() -> {
            if (mediaSource == source && state == STATE_BUFFERING) {
                state = STATE_READY;
                startClock();
                report();
            }
        });
    }

    /** getPlaybackState */
    public int c() {
        return state;
    }

    /** getPlayWhenReady */
    public boolean d() {
        return playWhenReady;
    }

    /** stop */
    public void h() {
        settlePosition();
        state = STATE_IDLE;
        report();
    }

    /** release */
    public void i() {
        settlePosition();
        state = STATE_IDLE;
        mediaSource = null;
        listeners.clear();
    }

    /** getCurrentWindowIndex */
    public int k() {
        return windowIndex;
    }

    /** getCurrentPosition */
    public long o() {
        return playingSince < 0 ? positionMs : positionMs + SystemClock.uptimeMillis() - playingSince;
    }

    /** getContentPosition */
    public long s() {
        return o();
    }

    private void settlePosition() {
        positionMs = o();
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
        handler.post(() -> {
            for (y.b_2 listener : listeners) {
                listener.a(play, reported);
            }
        });
    }
}
