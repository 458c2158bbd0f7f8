/*
 * Pairs the player's DefaultTrackSelector with the AdaptiveTrackSelection.Factory given at
 * construction; both fields are final, so a helper stays bound to that pair for its lifetime.
 */
package com.selnodor.eco.selection;

/**
 * Keeps the live player's track selector and the adaptive selection factory it was built with.
 */
public class PlaybackHelper {
    private final com.google.android.exoplayer2.trackselection.DefaultTrackSelector trackSelector;
    private final com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory selectionFactory;

    public PlaybackHelper(com.google.android.exoplayer2.trackselection.DefaultTrackSelector trackSelector, com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory selectionFactory) {
        this.trackSelector = trackSelector;
        this.selectionFactory = selectionFactory;
    }
}
