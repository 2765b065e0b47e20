/*
 * A source of cached tile images; TileRepository calls contains before getTile.
 */
package nl.selvatec.client.geoviewer.jxmap.map.cache;

import java.awt.image.BufferedImage;

public interface TileService {

    boolean contains(TileCacheInfo tileCacheInfo);

    BufferedImage getTile(TileCacheInfo tileCacheInfo);
}
