// Stand-in for ExoPlayer 2 (a renderer and a device: plain, no decoding): SubtitleView (shows no cues: nothing is decoded).
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SubtitleView extends View {
    public SubtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
