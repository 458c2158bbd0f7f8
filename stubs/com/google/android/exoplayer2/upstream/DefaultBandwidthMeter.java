// Stand-in for ExoPlayer 2 (a renderer and a device: plain, no decoding): DefaultBandwidthMeter.
package com.google.android.exoplayer2.upstream;

public class DefaultBandwidthMeter {
}
