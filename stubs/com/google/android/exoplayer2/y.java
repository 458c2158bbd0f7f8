// Stand-in for ExoPlayer 2 (a renderer and a device: plain, no decoding) under the shrunk names the app uses: Player, with its EventListener.
package com.google.android.exoplayer2;

public interface y {
    /** Player.EventListener */
    interface b_2 {
        /** onTimelineChanged */
        void a(ag timeline, Object manifest, int reason);

        /** onTracksChanged */
        void a(com.google.android.exoplayer2.g.z trackGroups, com.google.android.exoplayer2.i.h trackSelections);

        /** onLoadingChanged */
        void c(boolean isLoading);

        /** onPlayerStateChanged */
        void a(boolean playWhenReady, int playbackState);

        /** onRepeatModeChanged */
        void b_(int repeatMode);

        /** onShuffleModeEnabledChanged */
        void d(boolean shuffleModeEnabled);

        /** onPlayerError */
        void a(h_2 error);

        /** onSeekProcessed */
        void i();

        /** onPlaybackParametersChanged */
        void a(w playbackParameters);

        /** onPositionDiscontinuity */
        void b(int reason);
    }
}
