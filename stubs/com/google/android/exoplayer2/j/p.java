// Stand-in for ExoPlayer 2 (a renderer and a device: plain, no decoding) under the shrunk names the app uses: DefaultHttpDataSourceFactory.
package com.google.android.exoplayer2.j;

public class p implements r.b_2 {
    final String userAgent;

    public p(String userAgent, l bandwidthMeter) {
        this.userAgent = userAgent;
    }
}
