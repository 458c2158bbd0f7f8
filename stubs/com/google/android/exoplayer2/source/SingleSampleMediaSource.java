// Stand-in for ExoPlayer 2 (a renderer and a device: plain, no decoding): SingleSampleMediaSource, with its Factory (a subtitle file).
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.DataSource;

public class SingleSampleMediaSource {
    public static class Factory {
        private int minLoadableRetryCount;

        public Factory(DataSource.Factory dataSourceFactory) {
        }

        public Factory setMinLoadableRetryCount(int count) {
            minLoadableRetryCount = count;
            return this;
        }

        public MediaSource createMediaSource(Uri uri, Format format, long durationUs) {
            return new MediaSource(uri);
        }
    }
}
