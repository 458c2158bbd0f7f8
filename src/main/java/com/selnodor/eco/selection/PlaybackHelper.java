package com.selnodor.eco.selection;

/**
 * Keeps the live player's track selector and the adaptive selection factory it was built with.
 */
public class PlaybackHelper {
    private final com.google.android.exoplayer2.i.c_2 trackSelector;
    private final com.google.android.exoplayer2.i.a_2.a_3 selectionFactory;

    public PlaybackHelper(com.google.android.exoplayer2.i.c_2 trackSelector, com.google.android.exoplayer2.i.a_2.a_3 selectionFactory) {
        this.trackSelector = trackSelector;
        this.selectionFactory = selectionFactory;
    }
}
