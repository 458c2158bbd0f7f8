// Stand-in for ExoPlayer 2 (a renderer and a device: plain, no decoding): TrackSelectionArray (a type only).
package com.google.android.exoplayer2.trackselection;

public class TrackSelectionArray {
}
