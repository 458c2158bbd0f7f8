// Stand-in for ExoPlayer 2 (a renderer and a device: plain, no decoding): DashMediaSource, with its Factory.
package com.google.android.exoplayer2.source.dash;

import com.google.android.exoplayer2.source.BaseMediaSourceFactory;
import com.google.android.exoplayer2.upstream.DataSource;

public class DashMediaSource {
    public static class Factory extends BaseMediaSourceFactory<Factory> {
        public Factory(DefaultDashChunkSource.Factory chunkSourceFactory, DataSource.Factory manifestDataSourceFactory) {
        }
    }
}
