// Stand-in for ExoPlayer 2 (a renderer and a device: plain, no decoding): MergingMediaSource (a stream with its subtitle).
package com.google.android.exoplayer2.source;

public class MergingMediaSource extends MediaSource {
    public MergingMediaSource(MediaSource... sources) {
        super(sources);
    }
}
