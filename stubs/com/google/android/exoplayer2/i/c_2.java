// Stand-in for ExoPlayer 2 (a renderer and a device: plain, no decoding) under the shrunk names the app uses: DefaultTrackSelector: which renderers are turned off.
package com.google.android.exoplayer2.i;

import java.util.HashSet;
import java.util.Set;

public class c_2 {
    private final Set<Integer> disabledRenderers = new HashSet<>();

    public c_2(com.google.android.exoplayer2.i.a_2.a_3 trackSelectionFactory) {
    }

    /** setRendererDisabled(int, boolean) */
    public void b(int rendererIndex, boolean disabled) {
        if (disabled) {
            disabledRenderers.add(rendererIndex);
        } else {
            disabledRenderers.remove(rendererIndex);
        }
    }
}
