// Stand-in for ExoPlayer 2 (a renderer and a device: plain, no decoding) under the shrunk names the app uses: ExtractorMediaSource, with its Factory.
package com.google.android.exoplayer2.g;

public class k {
    public static class c_2 extends Factory<c_2> {
        public c_2(com.google.android.exoplayer2.j.g.a_2 dataSourceFactory) {
        }
    }
}
