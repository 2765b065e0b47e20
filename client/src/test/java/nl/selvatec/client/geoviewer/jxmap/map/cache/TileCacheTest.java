/*
 * Checks the tile cache's round trip and its size limit: TileRepository writes and reads tile
 * images, CacheManager maps a TileCacheInfo to its file and tells whether a tile is cached, and
 * CacheCleaner deletes files once the cache grows past its maximum size. Both tests share one
 * cache directory under a temporary user directory that is set before any test runs.
 */
package nl.selvatec.client.geoviewer.jxmap.map.cache;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import nl.selvatec.client.geoviewer.jxmap.map.cache.spi.CacheCleaner;
import nl.selvatec.client.geoviewer.jxmap.map.cache.spi.CacheManager;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class TileCacheTest {

    /**
     * Runs once for the class, before either test touches the cache, so the tiles of this run go
     * to a fresh, empty directory.
     */
    @BeforeClass
    public static void useTemporaryUserDirectory() throws Exception {
        // the cache lives under the user directory's var/cache
        System.setProperty("netbeans.user", Files.createTempDirectory("tilecache").toString());
    }

    @Test
    public void returnsWrittenTile() {
        // The first argument is the zoom level, as the last assertion of this test shows; the tile
        // is absent until it is written.
        TileCacheInfo info = new TileCacheInfo(5, 17, 9);
        assertNull(TileRepository.getInstance().getTile(info));

        BufferedImage image = new BufferedImage(256, 256, BufferedImage.TYPE_INT_RGB);
        image.setRGB(10, 20, Color.RED.getRGB());
        TileRepository.getInstance().writeTile(info, image);

        BufferedImage read = TileRepository.getInstance().getTile(info);
        assertEquals(256, read.getWidth());
        assertEquals(Color.RED.getRGB(), read.getRGB(10, 20));
        // Pixels never set stay zero in a TYPE_INT_RGB image, so an untouched pixel must read back
        // as black.
        assertEquals(Color.BLACK.getRGB(), read.getRGB(0, 0));
        // another zoom level is another tile
        assertNull(TileRepository.getInstance().getTile(new TileCacheInfo(6, 17, 9)));
    }

    @Test
    public void cleanerRemovesOldestTilesAboveLimit() {
        // Empties every subdirectory, including tiles the other test wrote, so the sizes summed
        // below make up the whole cache.
        for (File dir : CacheManager.getInstance().getCacheDirectory().listFiles()) {
            for (File file : dir.listFiles()) {
                file.delete();
            }
        }
        TileCacheInfo[] infos = {new TileCacheInfo(3, 1, 1), new TileCacheInfo(3, 1, 2), new TileCacheInfo(4, 2, 2)};
        long now = System.currentTimeMillis();
        long newest = 0;
        for (int i = 0; i < infos.length; i++) {
            TileRepository.getInstance().writeTile(infos[i], new BufferedImage(256, 256, BufferedImage.TYPE_INT_RGB));
            File file = CacheManager.getInstance().getTileFile(infos[i]);
            // Ages the files a minute apart: the first is three minutes old, the second two and
            // the third one, so the first is the oldest; only the two newer sizes go into newest.
            assertTrue(file.setLastModified(now - (infos.length - i) * 60000L));
            if (i > 0) {
                newest += file.length();
            }
        }
        CacheCleaner cleaner = CacheCleaner.getInstance();
        try {
            // With -1 the cleaner removes nothing, as the next assertion shows.
            cleaner.setMaximumCacheSize(-1);
            cleaner.run();
            assertTrue(CacheManager.getInstance().isCached(3, 1, 1));

            // room for the two newest only
            cleaner.setMaximumCacheSize(newest + 1);
            cleaner.run();
            assertFalse(CacheManager.getInstance().isCached(3, 1, 1));
            assertTrue(CacheManager.getInstance().isCached(3, 1, 2));
            assertTrue(CacheManager.getInstance().isCached(4, 2, 2));
        } finally {
            // Restores the unlimited size so a later run of the cleaner does not keep this test's
            // limit.
            cleaner.setMaximumCacheSize(-1);
        }
    }
}
