/*
 * Identifies one cached tile by zoom and x/y index, and derives the file name used for it.
 */
package nl.selvatec.client.geoviewer.jxmap.map.cache;

public class TileCacheInfo {

    private int zoom;
    private int x, y;
    private String path;

    public TileCacheInfo(int zoom, int x, int y) {
        this.zoom = zoom;
        this.x = x;
        this.y = y;
        // The name holds only x and y, for example x=3, y=7 gives "3x7.png". Tiles of different
        // zooms with the same indices share a name.
        this.path = getFileName(x, y);
    }

    private String getFileName(int x, int y) {
        return String.format("%dx%d.png", x, y);
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZoom() {
        return zoom;
    }

    public String getPath() {
        return path;
    }
}
