// Stand-in for ExoPlayer 2 (a renderer and a device: plain, no decoding) under the shrunk names the app uses: SingleSampleMediaSource, with its Factory (a subtitle file).
package com.google.android.exoplayer2.g;

import android.net.Uri;

public class x {
    public static class a_2 {
        private int minLoadableRetryCount;

        public a_2(com.google.android.exoplayer2.j.g.a_2 dataSourceFactory) {
        }

        /** setMinLoadableRetryCount(int) */
        public a_2 a(int count) {
            minLoadableRetryCount = count;
            return this;
        }

        /** createMediaSource(Uri, Format, long) */
        public m a(Uri uri, com.google.android.exoplayer2.n format, long durationUs) {
            return new m(uri);
        }
    }
}
