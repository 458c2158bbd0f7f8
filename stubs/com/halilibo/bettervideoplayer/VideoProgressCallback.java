// Stand-in for BetterVideoPlayer (a renderer: plain, no decoding): VideoProgressCallback.
package com.halilibo.bettervideoplayer;

public interface VideoProgressCallback {
    void onVideoProgressUpdate(int position, int duration);
}
