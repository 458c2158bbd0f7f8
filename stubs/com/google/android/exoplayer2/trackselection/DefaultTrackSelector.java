// Stand-in for ExoPlayer 2 (a renderer and a device: plain, no decoding): DefaultTrackSelector: which renderers are turned off.
package com.google.android.exoplayer2.trackselection;

import java.util.HashSet;
import java.util.Set;

public class DefaultTrackSelector {
    private final Set<Integer> disabledRenderers = new HashSet<>();

    public DefaultTrackSelector(AdaptiveTrackSelection.Factory trackSelectionFactory) {
    }

    public void setRendererDisabled(int rendererIndex, boolean disabled) {
        if (disabled) {
            disabledRenderers.add(rendererIndex);
        } else {
            disabledRenderers.remove(rendererIndex);
        }
    }
}
