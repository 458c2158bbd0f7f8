// Stand-in for ExoPlayer 2 (a renderer and a device: plain, no decoding): ConcatenatingMediaSource.
package com.google.android.exoplayer2.source;

public class ConcatenatingMediaSource extends MediaSource {
    public ConcatenatingMediaSource(MediaSource... sources) {
        super(sources);
    }
}
