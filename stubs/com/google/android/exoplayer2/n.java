// Stand-in for ExoPlayer 2 (a renderer and a device: plain, no decoding) under the shrunk names the app uses: Format.
package com.google.android.exoplayer2;

public class n {
    public final String id;
    public final String sampleMimeType;
    public final int selectionFlags;
    public final String language;

    private n(String id, String sampleMimeType, int selectionFlags, String language) {
        this.id = id;
        this.sampleMimeType = sampleMimeType;
        this.selectionFlags = selectionFlags;
        this.language = language;
    }

    /** createTextSampleFormat(String, String, int, String) */
    public static n a(String id, String sampleMimeType, int selectionFlags, String language) {
        return new n(id, sampleMimeType, selectionFlags, language);
    }
}
