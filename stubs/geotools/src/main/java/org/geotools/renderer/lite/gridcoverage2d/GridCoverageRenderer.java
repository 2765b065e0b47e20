// Stand-in for GeoTools org.geotools.renderer.lite.gridcoverage2d.GridCoverageRenderer (not on Maven
// Central): paints each cell of a grid coverage in Java2D, coloured by the symbolizer's colour map, into
// the screen area that the destination envelope maps to.
package org.geotools.renderer.lite.gridcoverage2d;

import com.vividsolutions.jts.geom.Envelope;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Rectangle2D;
import java.awt.image.Raster;

import org.geotools.coverage.grid.GridCoverage2D;
import org.geotools.styling.RasterSymbolizer;
import org.opengis.referencing.FactoryException;
import org.opengis.referencing.crs.CoordinateReferenceSystem;
import org.opengis.referencing.operation.TransformException;

public class GridCoverageRenderer {

    private final AffineTransform worldToScreen;

    /**
     * Maps the destination envelope (world x/y, y to the north) onto the screen rectangle; a given
     * world-to-screen transform is used as it is. Only the WGS84 system of the client is supported,
     * so the reference system is not used.
     */
    public GridCoverageRenderer(CoordinateReferenceSystem destinationCRS, Envelope destinationEnvelope,
            Rectangle screenSize, AffineTransform worldToScreen) throws TransformException, NoninvertibleTransformException {
        if (worldToScreen == null) {
            double sx = screenSize.getWidth() / destinationEnvelope.getWidth();
            double sy = screenSize.getHeight() / destinationEnvelope.getHeight();
            worldToScreen = new AffineTransform(sx, 0, 0, -sy,
                    screenSize.getX() - destinationEnvelope.getMinX() * sx,
                    screenSize.getY() + destinationEnvelope.getMaxY() * sy);
        }
        this.worldToScreen = worldToScreen;
    }

    public void paint(Graphics2D graphics, GridCoverage2D coverage, RasterSymbolizer symbolizer)
            throws FactoryException, TransformException, NoninvertibleTransformException {
        Raster raster = coverage.getRaster();
        Rectangle2D envelope = coverage.getEnvelope2D();
        double cellWidth = envelope.getWidth() / raster.getWidth();
        double cellHeight = envelope.getHeight() / raster.getHeight();

        Graphics2D g = (Graphics2D) graphics.create();
        if (symbolizer.getOpacity() != null) {
            float opacity = ((Number) symbolizer.getOpacity().evaluate(coverage)).floatValue();
            g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, opacity));
        }
        for (int row = 0; row < raster.getHeight(); row++) {
            for (int column = 0; column < raster.getWidth(); column++) {
                double value = raster.getSampleDouble(raster.getMinX() + column, raster.getMinY() + row, 0);
                Color color = symbolizer.getColorMap().getColor(value);
                if (color != null) {
                    // Row 0 is the northern row of the coverage.
                    Rectangle2D cell = new Rectangle2D.Double(envelope.getMinX() + column * cellWidth,
                            envelope.getMaxY() - (row + 1) * cellHeight, cellWidth, cellHeight);
                    g.setColor(color);
                    g.fill(worldToScreen.createTransformedShape(cell).getBounds2D());
                }
            }
        }
        g.dispose();
    }
}
