// Stand-in for ExoPlayer 2 (a renderer and a device: plain, no decoding): DefaultDataSourceFactory.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public class DefaultDataSourceFactory implements DataSource.Factory {
    final HttpDataSource.Factory baseFactory;

    public DefaultDataSourceFactory(Context context, DefaultBandwidthMeter bandwidthMeter, DataSource.Factory baseFactory) {
        this.baseFactory = (HttpDataSource.Factory) baseFactory;
    }
}
