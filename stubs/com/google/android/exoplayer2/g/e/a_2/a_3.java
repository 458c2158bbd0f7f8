// Stand-in for ExoPlayer 2 (a renderer and a device: plain, no decoding) under the shrunk names the app uses: DefaultSsChunkSource.Factory.
package com.google.android.exoplayer2.g.e.a_2;

public class a_3 {
    public a_3(com.google.android.exoplayer2.j.g.a_2 dataSourceFactory) {
    }
}
