// Stand-in for ExoPlayer 2 (a renderer and a device: plain, no decoding) under the shrunk names the app uses: the media source factories' shared part.
package com.google.android.exoplayer2.g;

import android.net.Uri;
import android.os.Handler;

public abstract class Factory<F extends Factory<F>> {
    protected int minLoadableRetryCount;

    /** setMinLoadableRetryCount(int) */
    @SuppressWarnings("unchecked")
    public F a(int count) {
        minLoadableRetryCount = count;
        return (F) this;
    }

    /** createMediaSource(Uri, Handler, MediaSourceEventListener) */
    public m a(Uri uri, Handler handler, n listener) {
        return new m(uri);
    }
}
