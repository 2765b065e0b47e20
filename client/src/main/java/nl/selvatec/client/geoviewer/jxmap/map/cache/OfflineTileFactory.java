/*
 * Supplies map tiles through a swingx loader whose tile cache is backed by the tile repository.
 * The loader records the zoom and position of each tile it starts loading under its URL. The cache
 * uses that record to read a missing image from the repository and to store each downloaded one
 * there. When the repository has nothing and the connection checker reports offline, a grey
 * placeholder is returned and flagged; a later switch to online replaces the loader.
 */
package nl.selvatec.client.geoviewer.jxmap.map.cache;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.net.URI;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import nl.selvatec.client.util.connection.ConnectionChecker;

import org.jdesktop.swingx.mapviewer.AbstractTileFactory;
import org.jdesktop.swingx.mapviewer.Tile;
import org.jdesktop.swingx.mapviewer.TileCache;
import org.jdesktop.swingx.mapviewer.TileFactory;
import org.jdesktop.swingx.mapviewer.TileFactoryInfo;
import org.openide.util.WeakListeners;

/**
 * Tile factory that reads tiles from the {@link TileRepository} first and writes every fetched tile
 * to it. While the tile host is unreachable a tile that is not cached shows the "offline" text;
 * once the host is back such tiles are loaded anew.
 */
public class OfflineTileFactory extends TileFactory {

    /**
     * Volatile because the connection listener swaps it while painting threads call getTile.
     */
    private volatile Loader loader;
    private volatile boolean offlineTileShown;
    /**
     * Kept in a field because the checker holds it only through a weak listener; without this
     * strong reference it could be collected at once and never fire.
     */
    private final PropertyChangeListener connectionListener = new PropertyChangeListener() {
        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            if (ConnectionChecker.getInstance().isOnline() && offlineTileShown) {
                // a fresh loader forgets the offline tiles, so they are fetched on the next paint
                offlineTileShown = false;
                loader = new Loader(getInfo());
            }
        }
    };

    public OfflineTileFactory(TileFactoryInfo info) {
        super(info);
        loader = new Loader(info);
        ConnectionChecker checker = ConnectionChecker.getInstance();
        checker.addPropertyChangeListener(WeakListeners.propertyChange(connectionListener, checker));
    }

    @Override
    public Tile getTile(int x, int y, int zoom) {
        return loader.getTile(x, y, zoom);
    }

    @Override
    protected void startLoading(Tile tile) {
        loader.startLoading(tile);
    }

    private BufferedImage createOfflineTile(int size) {
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(new Color(0xE0E0E0));
        g.fillRect(0, 0, size, size);
        g.setColor(Color.GRAY);
        g.drawRect(0, 0, size - 1, size - 1);
        String text = Bundle.offline_tile_no_data_available();
        FontMetrics metrics = g.getFontMetrics();
        // Centres the text horizontally with its baseline at mid-height: for a 256-pixel tile and
        // a 100-pixel-wide text, it starts at x 78, y 128.
        g.drawString(text, (size - metrics.stringWidth(text)) / 2, size / 2);
        g.dispose();
        return image;
    }

    /**
     * The swingx loader; its tile cache is the hook to the repository.
     */
    private final class Loader extends AbstractTileFactory {

        /**
         * Maps a tile URL to its zoom, x and y, since the cache only receives the URI.
         */
        private final Map<String, TileCacheInfo> tiles = new ConcurrentHashMap<String, TileCacheInfo>();

        Loader(TileFactoryInfo info) {
            super(info);
            setTileCache(new RepositoryTileCache());
        }

        @Override
        protected synchronized void startLoading(Tile tile) {
            // known before the tile runner asks the cache for it
            tiles.put(tile.getURL(), new TileCacheInfo(tile.getZoom(), tile.getX(), tile.getY()));
            super.startLoading(tile);
        }

        private final class RepositoryTileCache extends TileCache {

            @Override
            public BufferedImage get(URI uri) throws IOException {
                // The swingx cache is asked first; the repository is read only for a tile this
                // loader started.
                BufferedImage image = super.get(uri);
                TileCacheInfo info = tiles.get(uri.toString());
                if (image == null && info != null) {
                    image = TileRepository.getInstance().getTile(info);
                    if (image == null && !ConnectionChecker.getInstance().isOnline()) {
                        offlineTileShown = true;
                        image = createOfflineTile(getTileSize(info.getZoom()));
                    }
                }
                return image;
            }

            @Override
            public void put(URI uri, byte[] bimg, BufferedImage img) {
                super.put(uri, bimg, img);
                TileCacheInfo info = tiles.get(uri.toString());
                // A URI the loader never started has no position, so it is kept only by the swingx
                // cache.
                if (info != null) {
                    TileRepository.getInstance().writeTile(info, img);
                }
            }
        }
    }
}
