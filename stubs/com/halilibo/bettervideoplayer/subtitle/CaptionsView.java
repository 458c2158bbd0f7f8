// Stand-in for BetterVideoPlayer (a renderer: plain, no decoding): CaptionsView, with its SubMimeType.
package com.halilibo.bettervideoplayer.subtitle;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CaptionsView extends TextView {
    public enum SubMimeType { SUBRIP, WEBVTT }

    public CaptionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
