/*
 * Trims the tile cache directory when run, unless the limit is negative. It gathers the files in
 * the directories directly under the cache folder and adds up their lengths. It then sorts them by
 * last-modified time and deletes from the oldest until the total is at most the limit.
 * setMaximumCacheSize changes the limit for later runs.
 */
package nl.selvatec.client.geoviewer.jxmap.map.cache.spi;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import nl.selvatec.client.geoviewer.jxmap.map.cache.options.OfflineCachePreferences;

/**
 * Keeps the tile cache within its maximum size (bytes, -1 is unlimited) by deleting the oldest
 * tiles first. The maximum starts as the stored {@link OfflineCachePreferences#CACHE_LIMIT}.
 */
public final class CacheCleaner implements Runnable {

    private static final CacheCleaner instance = new CacheCleaner();
    /**
     * Volatile so that a limit set from another thread is seen by the next run.
     */
    private volatile long maximumCacheSize;

    private CacheCleaner() {
        maximumCacheSize = OfflineCachePreferences.CACHE_LIMIT.getValue();
    }

    public static CacheCleaner getInstance() {
        return instance;
    }

    public boolean isUnlimited() {
        return maximumCacheSize < 0;
    }

    public void setMaximumCacheSize(long maximumCacheSize) {
        this.maximumCacheSize = maximumCacheSize;
    }

    @Override
    public synchronized void run() {
        if (isUnlimited()) {
            return;
        }
        List<File> tiles = new ArrayList<File>();
        File[] zoomDirectories = CacheManager.getInstance().getCacheDirectory().listFiles(new FileFilter() {

            @Override
            public boolean accept(File file) {
                return file.isDirectory();
            }
        });
        // listFiles gives null when the cache directory is missing or unreadable, and then nothing
        // is deleted.
        if (zoomDirectories == null) {
            return;
        }
        long size = 0;
        for (File zoomDirectory : zoomDirectories) {
            File[] files = zoomDirectory.listFiles(new FileFilter() {

                @Override
                public boolean accept(File file) {
                    return file.isFile();
                }
            });
            if (files != null) {
                for (File file : files) {
                    tiles.add(file);
                    size += file.length();
                }
            }
        }
        tiles.sort(new Comparator<File>() {

            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        // With a limit of 100 and tiles of 60, 50 and 40 bytes from oldest to newest, the total of
        // 150 loses the 60-byte tile and stops at 90. A file that cannot be deleted leaves the
        // total unchanged, and the next one is tried. A limit of 0 removes tiles until the total
        // reaches 0.
        for (File tile : tiles) {
            if (size <= maximumCacheSize) {
                break;
            }
            long length = tile.length();
            if (tile.delete()) {
                size -= length;
            }
        }
    }
}
