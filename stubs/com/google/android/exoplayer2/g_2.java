// Stand-in for ExoPlayer 2 (a renderer and a device: plain, no decoding) under the shrunk names the app uses: DefaultRenderersFactory.
package com.google.android.exoplayer2;

import android.content.Context;

public class g_2 {
    final int extensionRendererMode;

    public g_2(Context context, Object drmSessionManager, int extensionRendererMode) {
        this.extensionRendererMode = extensionRendererMode;
    }
}
