// Stand-in for ExoPlayer 2 (a renderer and a device: plain, no decoding) under the shrunk names the app uses: ExoPlaybackException.
package com.google.android.exoplayer2;

public class h_2 extends Exception {
    public h_2(String message) {
        super(message);
    }
}
