/*
 * Shares one tile store that reports cached tiles through CacheManager and reads and writes images
 * through inherited helpers; when the cache is limited, every thirtieth writeCallback call runs
 * CacheCleaner.
 */
package nl.selvatec.client.geoviewer.jxmap.map.cache.spi;

import java.awt.image.BufferedImage;

import nl.selvatec.client.geoviewer.jxmap.map.cache.TileCacheInfo;

public class DefaultTileService extends AbstractTileService {

    private static final int HITS_TO_CLEAN_CACHE = 30;
    /**
     * Counts callbacks since the last cleanup while the cache is limited.
     */
    private int hitCounter = 0;

    private DefaultTileService() {
        // singleton
    }

    @Override
    protected void writeCallback() {
        super.writeCallback();
        if (!CacheCleaner.getInstance().isUnlimited()) {
            hitCounter++;
            // Example: the 30th counted call resets the count to 0, then cleans.
            if (hitCounter >= HITS_TO_CLEAN_CACHE) {
                hitCounter = 0;
                CacheCleaner.getInstance().run();
            }
        }
    }

    @Override
    public boolean contains(TileCacheInfo tileCacheInfo) {
        // Only zoom, x and y decide a hit.
        return CacheManager.getInstance().isCached(tileCacheInfo.getZoom(), tileCacheInfo.getX(),
                tileCacheInfo.getY());
    }

    @Override
    public BufferedImage getTile(TileCacheInfo tileCacheInfo) {
        return readImage(tileCacheInfo);
    }

    public void writeTile(TileCacheInfo tileCacheInfo, BufferedImage image) {
        writeImage(tileCacheInfo, image);
    }
    private static DefaultTileService instance;

    public static DefaultTileService getInstance() {
        return instance;
    }

    static {
        // Created eagerly, so getInstance never returns null.
        instance = new DefaultTileService();
    }
}
