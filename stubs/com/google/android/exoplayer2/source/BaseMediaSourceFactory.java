// Stand-in for ExoPlayer 2 (a renderer and a device: plain, no decoding): the media source factories' shared part.
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

public abstract class BaseMediaSourceFactory<F extends BaseMediaSourceFactory<F>> {
    protected int minLoadableRetryCount;

    @SuppressWarnings("unchecked")
    public F setMinLoadableRetryCount(int count) {
        minLoadableRetryCount = count;
        return (F) this;
    }

    public MediaSource createMediaSource(Uri uri, Handler handler, MediaSourceEventListener listener) {
        return new MediaSource(uri);
    }
}
