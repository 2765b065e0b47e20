/*
 * Holds the single tile cache directory, a subdirectory of the application's cache location, and
 * maps a tile's zoom and position to its file within it.
 */
package nl.selvatec.client.geoviewer.jxmap.map.cache.spi;

import java.io.File;

import nl.selvatec.client.geoviewer.jxmap.map.cache.TileCacheInfo;

import org.openide.modules.Places;

/**
 * Owns the tile cache directory: one folder per zoom level, holding the tiles as "XxY.png".
 */
public final class CacheManager {

    private static final String CACHE_FOLDER = "tiles";
    private static final CacheManager instance = new CacheManager();
    private final File cacheDirectory;

    private CacheManager() {
        cacheDirectory = Places.getCacheSubdirectory(CACHE_FOLDER);
    }

    public static CacheManager getInstance() {
        return instance;
    }

    public File getCacheDirectory() {
        return cacheDirectory;
    }

    public File getTileFile(TileCacheInfo tileCacheInfo) {
        // Zoom 12 gives the folder "12" under the cache directory, with the file name taken from
        // the tile info's path.
        File zoomDirectory = new File(cacheDirectory, String.valueOf(tileCacheInfo.getZoom()));
        return new File(zoomDirectory, tileCacheInfo.getPath());
    }

    public boolean isCached(int zoom, int x, int y) {
        return getTileFile(new TileCacheInfo(zoom, x, y)).isFile();
    }
}
