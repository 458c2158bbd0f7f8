// Stand-in for ExoPlayer 2 (a renderer and a device: plain, no decoding) under the shrunk names the app uses: HttpDataSource, with its Factory.
package com.google.android.exoplayer2.j;

public class r {
    public interface b_2 extends com.google.android.exoplayer2.j.g.a_2 {
    }
}
