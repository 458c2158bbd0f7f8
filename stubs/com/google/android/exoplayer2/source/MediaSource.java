// Stand-in for ExoPlayer 2 (a renderer and a device: plain, no decoding): MediaSource: the stream links it plays.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class MediaSource {
    public final List<Uri> uris = new ArrayList<>();

    public MediaSource(Uri uri) {
        uris.add(uri);
    }

    protected MediaSource(MediaSource... sources) {
        for (MediaSource source : sources) {
            uris.addAll(source.uris);
        }
    }
}
