// Stand-in for ExoPlayer 2 (a renderer and a device: plain, no decoding) under the shrunk names the app uses: ExoPlayerFactory.
package com.google.android.exoplayer2;

public class j_2 {
    /** newSimpleInstance(RenderersFactory, TrackSelector, LoadControl) */
    public static i_2 a(g_2 renderersFactory, com.google.android.exoplayer2.i.c_2 trackSelector, e_2 loadControl) {
        return new i_2();
    }
}
