// Stand-in for ExoPlayer 2 (a renderer and a device: plain, no decoding) under the shrunk names the app uses: PlaybackParameters (a type only).
package com.google.android.exoplayer2;

public class w {
}
