/*
 * Gives tile services reading and writing of tiles as PNG files, at the paths CacheManager derives
 * from each tile's zoom and position. A failure in either direction is logged at INFO rather than
 * thrown. Subclasses can react to each successful write through writeCallback.
 */
package nl.selvatec.client.geoviewer.jxmap.map.cache.spi;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;

import nl.selvatec.client.geoviewer.jxmap.map.cache.TileCacheInfo;
import nl.selvatec.client.geoviewer.jxmap.map.cache.TileService;

/**
 * A tile service that keeps its tiles as PNG files in the directory of the {@link CacheManager}.
 */
public abstract class AbstractTileService implements TileService {

    private static final Logger LOG = Logger.getLogger(AbstractTileService.class.getName());

    /**
     * Called after each tile written.
     */
    protected void writeCallback() {
    }

    protected BufferedImage readImage(TileCacheInfo tileCacheInfo) {
        File file = CacheManager.getInstance().getTileFile(tileCacheInfo);
        try {
            // A tile without a file yields null, as does an unreadable one after the log entry.
            return file.isFile() ? ImageIO.read(file) : null;
        } catch (IOException ex) {
            LOG.log(Level.INFO, "Cannot read tile " + file, ex);
            return null;
        }
    }

    protected void writeImage(TileCacheInfo tileCacheInfo, BufferedImage image) {
        File file = CacheManager.getInstance().getTileFile(tileCacheInfo);
        // Creates the zoom folder the first time a tile is written to it.
        file.getParentFile().mkdirs();
        try {
            ImageIO.write(image, "png", file);
        } catch (IOException ex) {
            LOG.log(Level.INFO, "Cannot write tile " + file, ex);
            return;
        }
        // Reached only when the write raised no exception.
        writeCallback();
    }
}
