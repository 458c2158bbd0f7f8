// Stand-in for ExoPlayer 2 (a renderer and a device: plain, no decoding): ExoPlaybackException.
package com.google.android.exoplayer2;

public class ExoPlaybackException extends Exception {
    public ExoPlaybackException(String message) {
        super(message);
    }
}
