// Stand-in for ExoPlayer 2 (a renderer and a device: plain, no decoding) under the shrunk names the app uses: TrackSelectionArray (a type only).
package com.google.android.exoplayer2.i;

public class h {
}
