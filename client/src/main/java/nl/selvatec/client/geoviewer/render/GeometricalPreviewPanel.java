package nl.selvatec.client.geoviewer.render;

import java.util.Collections;

import nl.selvatec.client.geoviewer.Geometrical;

/**
 * Preview of the geometry of one geometrical.
 */
public class GeometricalPreviewPanel extends GeometricalsPreviewPanel {

    public GeometricalPreviewPanel(Geometrical geometrical) {
        // The single geometrical is wrapped in an immutable one-element list and shown by the
        // shared preview code.
        super(Collections.singletonList(geometrical));
    }
}
