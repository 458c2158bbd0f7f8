// Stand-in for ExoPlayer 2 (a renderer and a device: plain, no decoding) under the shrunk names the app uses: AdaptiveTrackSelection.Factory.
package com.google.android.exoplayer2.i.a_2;

public class a_3 {
    public a_3(com.google.android.exoplayer2.j.l bandwidthMeter) {
    }
}
