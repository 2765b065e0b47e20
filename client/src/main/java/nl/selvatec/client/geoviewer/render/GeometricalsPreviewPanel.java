/*
 * Shows a list of geometricals as hoverable, selectable widgets fitted into the panel. The
 * constructor first merges the envelopes of all non-null geometries into one extent, then builds
 * one widget per such geometry, all sharing that extent as their envelope, so every shape is
 * placed in the same frame.
 */
package nl.selvatec.client.geoviewer.render;

import com.vividsolutions.jts.geom.Envelope;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryFactory;

import java.awt.Color;
import java.util.List;

import nl.selvatec.client.geoviewer.Geometrical;
import nl.selvatec.client.geoviewer.Palette;

import org.netbeans.api.visual.model.ObjectState;

/**
 * Preview of the geometries of a list of geometricals, fitted into the panel; a geometry can be
 * hovered and selected.
 */
public class GeometricalsPreviewPanel extends ScenePreviewPanel {

    /**
     * Colour depends only on object state: selected wins over hovered, otherwise the normal
     * colour; the value variant always gives the normal colour.
     */
    private static final Palette<Object> PALETTE = new Palette<Object>() {
        @Override
        public Color getColorForValue(Object value) {
            return getColorForState(ObjectState.createNormal());
        }

        @Override
        public Color getColorForState(ObjectState state) {
            if (state.isSelected()) {
                return new Color(0, 90, 200, 200);
            }
            return state.isHovered() ? new Color(0, 150, 60, 200) : new Color(0, 120, 40, 140);
        }
    };

    public GeometricalsPreviewPanel(List<Geometrical> geometricals) {
        Envelope extent = new Envelope();
        for (Geometrical geometrical : geometricals) {
            if (geometrical.getGeometry() != null) {
                extent.expandToInclude(geometrical.getGeometry().getEnvelopeInternal());
            }
        }
        translator.setExtent(extent);
        Geometry envelope = new GeometryFactory().toGeometry(extent);

        scene.getActions().addAction(scene.createObjectHoverAction());
        for (Geometrical geometrical : geometricals) {
            if (geometrical.getGeometry() != null) {
                GeometricalWidget widget = new GeometricalWidget(scene, translator, geometrical, PALETTE, envelope);
                widget.getActions().addAction(scene.createObjectHoverAction());
                widget.getActions().addAction(scene.createSelectAction());
                layer.addChild(widget);
                // Registering the geometrical with the ObjectScene lets the hover and select
                // actions change this widget's state, which recolours it.
                scene.addObject(geometrical, widget);
            }
        }
    }
}
