// Stand-in for ExoPlayer 2 (a renderer and a device: plain, no decoding): SsMediaSource, with its Factory.
package com.google.android.exoplayer2.source.smoothstreaming;

import com.google.android.exoplayer2.source.BaseMediaSourceFactory;
import com.google.android.exoplayer2.upstream.DataSource;

public class SsMediaSource {
    public static class Factory extends BaseMediaSourceFactory<Factory> {
        public Factory(DefaultSsChunkSource.Factory chunkSourceFactory, DataSource.Factory manifestDataSourceFactory) {
        }
    }
}
