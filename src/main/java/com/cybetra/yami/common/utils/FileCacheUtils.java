package com.cybetra.yami.common.utils;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Size bookkeeping of a file cache folder.
 */
public class FileCacheUtils {

    /** Total size and file count of a cache folder, and when each entry was last used. */
    public static class DirectorySizeCache {
        final File cacheDir;
        final AtomicLong cacheSize = new AtomicLong();
        final AtomicInteger cacheCount = new AtomicInteger();
        final Map<File, Long> lastUsageDates = Collections.synchronizedMap(new HashMap<>());

        public DirectorySizeCache(File cacheDir) {
            this.cacheDir = cacheDir;
            new Thread(new FileSizeScanTask(this)).start();
        }

        long calculateFileSize(File file) {
            return file.length();
        }
    }
}
