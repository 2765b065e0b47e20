/*
 * Draws a geometry node in a visual-library scene as a 20-pixel marker with a red frame, a small
 * filled square inside and the node's text as its tooltip.
 */
package nl.selvatec.client.geoviewer.edit;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.BorderFactory;

import org.netbeans.api.visual.widget.Scene;
import org.netbeans.api.visual.widget.Widget;

public class GeoNodeWidget extends Widget {

    private final GeoNode geoNode;
    private static final int WIDTH = 20;
    private static final int HEIGHT = WIDTH;
    private static final int THICKNESS = 4;

    public GeoNodeWidget(Scene scene, GeoNode geoNode) {
        super(scene);
        this.geoNode = geoNode;
        setPreferredSize(new Dimension(WIDTH, HEIGHT));
        setBorder(BorderFactory.createLineBorder(Color.RED, THICKNESS));
        setToolTipText(geoNode.toString());
    }

    public GeoNode getGeoNode() {
        return geoNode;
    }

    @Override
    protected void paintWidget() {
        super.paintWidget();
        // Paints on a copy of the scene graphics and disposes it afterwards, so the red color does
        // not carry into later painting.
        Graphics g = getGraphics().create();
        g.setColor(Color.RED);
        g.fill3DRect(4, 4, 4, 4, true);
        g.dispose();
    }
}
