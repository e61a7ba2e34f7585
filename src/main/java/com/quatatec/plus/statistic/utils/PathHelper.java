package com.quatatec.plus.statistic.utils;

import android.content.Context;

import java.io.File;

/**
 * Folders of downloaded resources (svga and mp4 animations, tab icons). The paths have no
 * trailing separator; callers append "/name".
 */
public class PathHelper {

    public static String getDownloadDir(Context context) {
        File dir = new File(context.getFilesDir(), "download");
        dir.mkdirs();
        return dir.getPath();
    }

    /** Tab icons and other preloaded resources share the download folder. */
    public static String getCachePath(Context context) {
        return getDownloadDir(context);
    }
}
