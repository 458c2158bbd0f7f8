// Stand-in for ExoPlayer 2 (a renderer and a device: plain, no decoding) under the shrunk names the app uses: PlaybackControlView.VisibilityListener.
package com.google.android.exoplayer2.ui.a_2;

public interface b_2 {
    /** onVisibilityChange(int) */
    void a(int visibility);
}
