/*
 * Draws a shape on an object scene and colours it by the shape's import type using the palette. A
 * listener added in the constructor recolours and repaints the widget when the shape reports an
 * importType change. Scene state changes keep that colour and take only the alpha of the palette's
 * state colour.
 */
package nl.selvatec.client.geometry.model;

import com.vividsolutions.jts.geom.Geometry;

import java.awt.Color;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import nl.selvatec.client.geoviewer.Geometrical;
import nl.selvatec.client.geoviewer.Palette;
import nl.selvatec.client.geoviewer.render.GeoTranslator;
import nl.selvatec.client.geoviewer.render.GeometricalWidget;

import org.jdesktop.swingx.color.ColorUtil;
import org.netbeans.api.visual.model.ObjectScene;
import org.netbeans.api.visual.model.ObjectState;

public class ShapeWidget extends GeometricalWidget {

    private final Shape shape;
    
    public ShapeWidget(ObjectScene scene, GeoTranslator geoTranslator, Geometrical geometrical, Palette palette, Geometry geometry) {
        super(scene, geoTranslator, geometrical, palette, geometry);
        // With assertions disabled, a non-Shape geometrical fails at the cast below with a
        // ClassCastException.
        assert geometrical instanceof Shape : "Provided geometrical should be castable to Shape";
        shape = (Shape) geometrical;
        setForeground(palette.getColorForValue(shape.getImportType()));
        shape.addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                if ("importType".equals(evt.getPropertyName())) {
                    setForeground(getPalette().getColorForValue(shape.getImportType()));
                    repaint();
                }
            }
        });
    }

    @Override
    protected void notifyStateChanged(ObjectState previousState, ObjectState state) {
        Color c = getPalette().getColorForState(state);
        Color foreground = getForeground();
        // For example, red at alpha 255 with a state colour of alpha 128 becomes red at alpha 128.
        setForeground(ColorUtil.setAlpha(foreground, c.getAlpha()));
        repaint();
    }
}
