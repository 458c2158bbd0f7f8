// Stand-in for ExoPlayer 2 (a renderer and a device: plain, no decoding) under the shrunk names the app uses: DefaultDashChunkSource.Factory.
package com.google.android.exoplayer2.g.c.g;

public class a_2 {
    public a_2(com.google.android.exoplayer2.j.g.a_2 dataSourceFactory) {
    }
}
