package com.cybetra.yami.common.utils;

import android.content.Context;

import java.io.File;

/**
 * The app's cache folder: on external storage when there is one, else internal.
 */
public class CacheUtils {

    public static File getCacheDir(Context context) {
        File external = context.getExternalCacheDir();
        return external != null ? external : context.getCacheDir();
    }
}
