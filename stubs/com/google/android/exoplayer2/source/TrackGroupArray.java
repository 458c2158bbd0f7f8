// Stand-in for ExoPlayer 2 (a renderer and a device: plain, no decoding): TrackGroupArray (a type only).
package com.google.android.exoplayer2.source;

public class TrackGroupArray {
}
