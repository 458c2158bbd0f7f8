// Stand-in for ExoPlayer 2 (a renderer and a device: plain, no decoding) under the shrunk names the app uses: HlsMediaSource, with its Factory.
package com.google.android.exoplayer2.g.d;

public class j {
    public static class a_2 extends com.google.android.exoplayer2.g.Factory<a_2> {
        public a_2(com.google.android.exoplayer2.j.g.a_2 dataSourceFactory) {
        }
    }
}
