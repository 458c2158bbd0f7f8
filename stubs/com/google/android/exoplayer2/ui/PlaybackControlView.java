// Stand-in for ExoPlayer 2 (a renderer and a device: plain, no decoding): PlaybackControlView.VisibilityListener.
package com.google.android.exoplayer2.ui;

public class PlaybackControlView {
    public interface VisibilityListener {
        void onVisibilityChange(int visibility);
    }
}
