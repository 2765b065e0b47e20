/*
 * Widget that marks a single geographic position on the map with a small square whose size shrinks
 * as the zoom level grows. Painting converts the position to world pixels at the current zoom and
 * draws only while it lies inside the viewport. Selection changes switch the color between red and
 * blue. The position can be read and replaced as a latitude-longitude string.
 */
package nl.selvatec.client.geoviewer.jxmap.map;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.Point2D;

import org.jdesktop.swingx.JXMapViewer;
import org.jdesktop.swingx.mapviewer.GeoPosition;
import org.netbeans.api.visual.model.ObjectState;
import org.netbeans.api.visual.widget.Scene;
import org.netbeans.api.visual.widget.Widget;

/**
 * A {@link Widget} implementation that shows a point on the map.
 * The point might go out of bounds from the viewport while zooming or panning.
 * 
 */
public class PointWidget extends Widget {

    private Font font = new Font(Font.DIALOG, Font.BOLD, 12);
    private double alpha = 1.0d;
    private static int STROKE_WIDTH = 2;
    /**
     * the base layer
     */
    private final JXMapViewer mapViewer;
    // the position in the map
    private GeoPosition position;


    public PointWidget(Scene scene, JXMapViewer mapViewer, GeoPosition position) {
        super(scene);
        this.mapViewer = mapViewer;
        this.position = position;
        setForeground(Color.red);
        // The tooltip lists longitude first, while getPositionString puts latitude first.
        setToolTipText(position.getLongitude() + "," + position.getLatitude());
    }

    @Override
    protected void paintWidget() {
        Graphics2D g = getGraphics();
        // convert geo->pixel location
        Point2D pointOnMap = mapViewer.getTileFactory().geoToPixel(position, mapViewer.getZoom());
        // get viewport bounds
        Rectangle viewportBounds = mapViewer.getViewportBounds();
        // is point inside viewport bounds ?
        if (viewportBounds.contains(pointOnMap)) {
            // Subtracting the viewport origin turns world pixels into coordinates relative to the
            // visible area.
            int x = (int) (pointOnMap.getX() - viewportBounds.getX());
            int y = (int) (pointOnMap.getY() - viewportBounds.getY());

            g.setFont(font);
            g.setColor(getForeground());
            g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, new Float(alpha)));
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            g.setStroke(new BasicStroke(STROKE_WIDTH, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));

            // Size drops by two pixels per zoom step and is clamped at zero, e.g. zoom 3 gives 14
            // and zoom 10 or higher gives 0. At zero, nothing is drawn.
            int size = 20 - mapViewer.getZoom() * 2;
            size = size < 0 ? 0 : size;

            setPreferredSize(new Dimension(size, size));

            if (size > 0) {
                Rectangle rect = new Rectangle(size, size, size, size);
                // The square is centered on the point: with x = 100 and size 14 it spans 93 to
                // 107, and a 2-pixel square marks the center.
                rect.setLocation(x - size / 2, y - size / 2);
                g.draw(rect);
                g.drawRect(x - STROKE_WIDTH / 2, y - STROKE_WIDTH / 2, STROKE_WIDTH, STROKE_WIDTH);
                setPreferredBounds(rect);
            }
        }
    }


    public String getPositionString() {
        return position.getLatitude() + "-" + position.getLongitude();
    }



    public void setPositionString(String position) {
        // The split only uses a hyphen that follows a digit, so signs survive: "-33.9-18.4" gives
        // -33.9 and 18.4, and "52.1--4.3" gives 52.1 and -4.3.
        String[] positions = position.split("(?<=\\d)-");
        double lat = Double.parseDouble(positions[0]);
        double lon = Double.parseDouble(positions[1]);
        this.position = new GeoPosition(lat, lon);
        repaint();
    }

    /**
     * Notification about state change.
     * @param previousState previous state
     * @param state current state
     */
    @Override
    protected void notifyStateChanged(ObjectState previousState, ObjectState state) {
        if (state.isSelected() && !previousState.isSelected()) {
            setForeground(Color.blue);
        } else if (!state.isSelected() && previousState.isSelected()) {
            setForeground(Color.red);
        }
    }
}
