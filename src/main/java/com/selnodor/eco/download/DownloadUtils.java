/*
 * Places update.apk in the app's external files directory, or in its internal files directory when
 * external storage is unavailable.
 */
package com.selnodor.eco.download;

import android.content.Context;

import java.io.File;

/**
 * Where the update download is kept.
 */
public class DownloadUtils {
    public static String getApkPath(Context context) {
        File dir = context.getExternalFilesDir(null);
        return new File(dir != null ? dir : context.getFilesDir(), "update.apk").getPath();
    }
}
