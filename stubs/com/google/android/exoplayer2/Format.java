// Stand-in for ExoPlayer 2 (a renderer and a device: plain, no decoding): Format.
package com.google.android.exoplayer2;

/**
 * ExoPlayer's Format also carries fields such as bitrate and codecs; this stub keeps only these
 * four.
 */
public class Format {
    public final String id;
    public final String sampleMimeType;
    public final int selectionFlags;
    public final String language;

    private Format(String id, String sampleMimeType, int selectionFlags, String language) {
        this.id = id;
        this.sampleMimeType = sampleMimeType;
        this.selectionFlags = selectionFlags;
        this.language = language;
    }

    public static Format createTextSampleFormat(String id, String sampleMimeType, int selectionFlags, String language) {
        return new Format(id, sampleMimeType, selectionFlags, language);
    }
}
