// Stand-in for ExoPlayer 2 (a renderer and a device: plain, no decoding): DataSource, with its Factory.
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    interface Factory {
    }
}
