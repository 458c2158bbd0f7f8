// Stand-in for ExoPlayer 2 (a renderer and a device: plain, no decoding): HttpDataSource, with its Factory.
package com.google.android.exoplayer2.upstream;

public interface HttpDataSource {
    interface Factory extends DataSource.Factory {
    }
}
