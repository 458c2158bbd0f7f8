/*
 * Relays ExoPlayer player events: each Player.EventListener callback is passed on unchanged, with
 * the same arguments and on the same thread, to the listener given in the constructor, so that
 * listener sees the player only through this class once the tracker is registered.
 */
package com.selnodor.eco.control;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;

/**
 * Listens to the player and its media sources, and forwards every player event to the listener it
 * is given.
 */
public class PlaybackTracker implements Player.EventListener, com.google.android.exoplayer2.source.MediaSourceEventListener {
    private final com.google.android.exoplayer2.trackselection.DefaultTrackSelector trackSelector;
    /**
     * Receives every forwarded call; if it is null, the first player event throws
     * NullPointerException.
     */
    private final Player.EventListener listener;

    public PlaybackTracker(com.google.android.exoplayer2.trackselection.DefaultTrackSelector trackSelector, Player.EventListener listener) {
        this.trackSelector = trackSelector;
        this.listener = listener;
    }

    @Override public void onTimelineChanged(Timeline timeline, Object manifest, int reason) { listener.onTimelineChanged(timeline, manifest, reason); }
    @Override public void onTracksChanged(com.google.android.exoplayer2.source.TrackGroupArray groups, com.google.android.exoplayer2.trackselection.TrackSelectionArray selections) { listener.onTracksChanged(groups, selections); }
    @Override public void onLoadingChanged(boolean isLoading) { listener.onLoadingChanged(isLoading); }
    /**
     * playWhenReady and the playback state are forwarded together, so the listener sees both in
     * one call.
     */
    @Override public void onPlayerStateChanged(boolean playWhenReady, int playbackState) { listener.onPlayerStateChanged(playWhenReady, playbackState); }
    @Override public void onRepeatModeChanged(int repeatMode) { listener.onRepeatModeChanged(repeatMode); }
    @Override public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) { listener.onShuffleModeEnabledChanged(shuffleModeEnabled); }
    /**
     * Errors reach the listener like any other event; nothing here retries or stops playback.
     */
    @Override public void onPlayerError(ExoPlaybackException error) { listener.onPlayerError(error); }
    @Override public void onSeekProcessed() { listener.onSeekProcessed(); }
    @Override public void onPlaybackParametersChanged(PlaybackParameters parameters) { listener.onPlaybackParametersChanged(parameters); }
    @Override public void onPositionDiscontinuity(int reason) { listener.onPositionDiscontinuity(reason); }
}
