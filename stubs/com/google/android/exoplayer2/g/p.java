// Stand-in for ExoPlayer 2 (a renderer and a device: plain, no decoding) under the shrunk names the app uses: MergingMediaSource (a stream with its subtitle).
package com.google.android.exoplayer2.g;

public class p extends m {
    public p(m... sources) {
        super(sources);
    }
}
