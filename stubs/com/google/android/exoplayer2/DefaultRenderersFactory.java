// Stand-in for ExoPlayer 2 (a renderer and a device: plain, no decoding): DefaultRenderersFactory.
package com.google.android.exoplayer2;

import android.content.Context;

public class DefaultRenderersFactory {
    final int extensionRendererMode;

    /**
     * Context and DRM manager are ignored.
     */
    public DefaultRenderersFactory(Context context, Object drmSessionManager, int extensionRendererMode) {
        this.extensionRendererMode = extensionRendererMode;
    }
}
