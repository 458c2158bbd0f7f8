// Stand-in for ExoPlayer 2 (a renderer and a device: plain, no decoding): HlsMediaSource, with its Factory.
package com.google.android.exoplayer2.source.hls;

import com.google.android.exoplayer2.source.BaseMediaSourceFactory;
import com.google.android.exoplayer2.upstream.DataSource;

public class HlsMediaSource {
    public static class Factory extends BaseMediaSourceFactory<Factory> {
        public Factory(DataSource.Factory dataSourceFactory) {
        }
    }
}
