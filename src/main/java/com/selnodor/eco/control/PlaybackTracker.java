package com.selnodor.eco.control;

import com.google.android.exoplayer2.ag;
import com.google.android.exoplayer2.h_2;
import com.google.android.exoplayer2.w;
import com.google.android.exoplayer2.y;

/**
 * Listens to the player and its media sources, and forwards every player event to the listener it
 * is given.
 */
public class PlaybackTracker implements y.b_2, com.google.android.exoplayer2.g.n {
    private final com.google.android.exoplayer2.i.c_2 trackSelector;
    private final y.b_2 listener;

    public PlaybackTracker(com.google.android.exoplayer2.i.c_2 trackSelector, y.b_2 listener) {
        this.trackSelector = trackSelector;
        this.listener = listener;
    }

    @Override public void a(ag timeline, Object manifest, int reason) { listener.a(timeline, manifest, reason); }
    @Override public void a(com.google.android.exoplayer2.g.z groups, com.google.android.exoplayer2.i.h selections) { listener.a(groups, selections); }
    @Override public void c(boolean isLoading) { listener.c(isLoading); }
    @Override public void a(boolean playWhenReady, int playbackState) { listener.a(playWhenReady, playbackState); }
    @Override public void b_(int repeatMode) { listener.b_(repeatMode); }
    @Override public void d(boolean shuffleModeEnabled) { listener.d(shuffleModeEnabled); }
    @Override public void a(h_2 error) { listener.a(error); }
    @Override public void i() { listener.i(); }
    @Override public void a(w parameters) { listener.a(parameters); }
    @Override public void b(int reason) { listener.b(reason); }
}
