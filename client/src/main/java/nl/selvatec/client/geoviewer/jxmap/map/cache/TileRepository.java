/*
 * A singleton that answers tile reads from an ordered list of TileService instances: the default
 * service first, then any registered in the global Lookup. A read goes to the first service that
 * reports holding the tile, and writes always go to the default service.
 */
package nl.selvatec.client.geoviewer.jxmap.map.cache;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import nl.selvatec.client.geoviewer.jxmap.map.cache.spi.DefaultTileService;

import org.openide.util.Lookup;

public class TileRepository {

    private static final TileRepository instance = new TileRepository();
    private List<TileService> services;

    private TileRepository() {
        services = new ArrayList<TileService>();
        // Added first, so the default service is asked before any service found via Lookup.
        services.add(DefaultTileService.getInstance());
        services.addAll(findImplementations());
    }

    private List<TileService> findImplementations() {
        return new ArrayList<TileService>(Lookup.getDefault().lookupAll(TileService.class));
    }

    /**
     * Returns the first service in list order whose contains is true, or null if none holds the
     * tile.
     */
    private TileService getCacheThatContainsTile(TileCacheInfo tileCacheInfo) {
        TileService tileService = null;
        for (TileService service : services) {
            if (service.contains(tileCacheInfo)) {
                tileService = service;
                break;
            }
        }
        return tileService;
    }

    public BufferedImage getTile(TileCacheInfo tileCacheInfo) {
        TileService tileService = getCacheThatContainsTile(tileCacheInfo);
        // Yields null when no service holds the tile.
        return tileService != null ? tileService.getTile(tileCacheInfo) : null;
    }

    public void writeTile(TileCacheInfo tileCacheInfo, BufferedImage image) {
        // Writes bypass the service list, so tiles written here are read back only if
        // DefaultTileService reports holding them.
        DefaultTileService.getInstance().writeTile(tileCacheInfo, image);
    }

    public static TileRepository getInstance() {
        return instance;
    }
}
