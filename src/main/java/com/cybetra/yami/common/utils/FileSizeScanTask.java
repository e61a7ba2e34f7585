/*
 * Runnable that scans the top-level entries of a DirectorySizeCache's cacheDir and writes the
 * results into that cache's shared state. It records each entry's last-modified time, the total
 * size from calculateFileSize, and the entry count.
 */
package com.cybetra.yami.common.utils;

import java.io.File;

class FileSizeScanTask implements Runnable {

    final FileCacheUtils.DirectorySizeCache cache;

    FileSizeScanTask(FileCacheUtils.DirectorySizeCache directorySizeCache) {
        this.cache = directorySizeCache;
    }

    @Override // java.lang.Runnable
    public void run() {
        File[] listFiles = this.cache.cacheDir.listFiles();
        // File.listFiles returns null when the directory is missing or unreadable, and then size
        // and count keep their earlier values.
        if (listFiles != null) {
            long totalSize = 0;
            int fileCount = 0;
            for (File file : listFiles) {
                // The running total is a long, so totals beyond Integer.MAX_VALUE do not wrap.
                totalSize = totalSize + this.cache.calculateFileSize(file);
                fileCount++;
                this.cache.lastUsageDates.put(file, file.lastModified());
            }
            // The totals are stored only after the whole loop, so readers never see a partly
            // summed size. Example: entries of 100 and 250 bytes give size 350 and count 2.
            this.cache.cacheSize.set(totalSize);
            this.cache.cacheCount.set(fileCount);
        }
    }
}
