// Stand-in for ExoPlayer 2 (a renderer and a device: plain, no decoding) under the shrunk names the app uses: DefaultDataSourceFactory.
package com.google.android.exoplayer2.j;

import android.content.Context;

public class n implements com.google.android.exoplayer2.j.g.a_2 {
    final r.b_2 baseFactory;

    public n(Context context, l bandwidthMeter, com.google.android.exoplayer2.j.g.a_2 baseFactory) {
        this.baseFactory = (r.b_2) baseFactory;
    }
}
