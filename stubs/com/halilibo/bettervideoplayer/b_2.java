// Stand-in for BetterVideoPlayer (a renderer: plain, no decoding) under the shrunk names the app uses: VideoProgressCallback.
package com.halilibo.bettervideoplayer;

public interface b_2 {
    /** onVideoProgressUpdate(position, duration) */
    void a(int position, int duration);
}
