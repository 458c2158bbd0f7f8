// Stand-in for ExoPlayer 2 (a renderer and a device: plain, no decoding) under the shrunk names the app uses: DefaultBandwidthMeter.
package com.google.android.exoplayer2.j;

public class l {
}
