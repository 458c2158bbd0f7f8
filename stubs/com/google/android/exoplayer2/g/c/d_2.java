// Stand-in for ExoPlayer 2 (a renderer and a device: plain, no decoding) under the shrunk names the app uses: DashMediaSource, with its Factory.
package com.google.android.exoplayer2.g.c;

public class d_2 {
    public static class c_2 extends com.google.android.exoplayer2.g.Factory<c_2> {
        public c_2(com.google.android.exoplayer2.g.c.g.a_2 chunkSourceFactory, com.google.android.exoplayer2.j.g.a_2 manifestDataSourceFactory) {
        }
    }
}
