// Stand-in for ExoPlayer 2 (a renderer and a device: plain, no decoding): ExtractorMediaSource, with its Factory.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.upstream.DataSource;

public class ExtractorMediaSource {
    public static class Factory extends BaseMediaSourceFactory<Factory> {
        public Factory(DataSource.Factory dataSourceFactory) {
        }
    }
}
