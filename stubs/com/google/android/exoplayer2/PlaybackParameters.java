// Stand-in for ExoPlayer 2 (a renderer and a device: plain, no decoding): PlaybackParameters (a type only).
package com.google.android.exoplayer2;

public class PlaybackParameters {
}
