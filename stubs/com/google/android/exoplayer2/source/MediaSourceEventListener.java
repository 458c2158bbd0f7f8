// Stand-in for ExoPlayer 2 (a renderer and a device: plain, no decoding): MediaSourceEventListener (a type only).
package com.google.android.exoplayer2.source;

public interface MediaSourceEventListener {
}
