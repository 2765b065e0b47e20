/*
 * Receives map mouse events; the layer group and id identify the listener, and each callback gets
 * a MapMouseEvent it may consume.
 */
package nl.selvatec.client.geoviewer.jxmap.map;

public interface MapMouseListener {

    RootMapPanel.LayerGroup getGroup();

    int getId();

    void onMapMouseEvent(MapMouseEvent event);

    void mapMousePressed(MapMouseEvent event);

    void mapMouseReleased(MapMouseEvent event);

    void mapMouseDragged(MapMouseEvent event);
}
