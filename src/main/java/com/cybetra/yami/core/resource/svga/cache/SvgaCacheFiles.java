package com.cybetra.yami.core.resource.svga.cache;

import android.content.Context;

import com.quatatec.plus.statistic.utils.PathHelper;

import java.io.File;

/**
 * Animations the app has already downloaded (the home resource preload keeps them in the
 * download folder under the URL's file name).
 */
public class SvgaCacheFiles {

    /** The local copy of url's file, or null when it has not been downloaded. */
    public static String getCachedPath(Context context, String url) {
        String name = url.substring(url.lastIndexOf("/"));
        File file = new File(PathHelper.getDownloadDir(context) + name);
        return file.exists() ? file.getAbsolutePath() : null;
    }
}
