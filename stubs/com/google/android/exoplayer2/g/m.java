// Stand-in for ExoPlayer 2 (a renderer and a device: plain, no decoding) under the shrunk names the app uses: MediaSource: the stream links it plays.
package com.google.android.exoplayer2.g;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class m {
    public final List<Uri> uris = new ArrayList<>();

    public m(Uri uri) {
        uris.add(uri);
    }

    protected m(m... sources) {
        for (m source : sources) {
            uris.addAll(source.uris);
        }
    }
}
