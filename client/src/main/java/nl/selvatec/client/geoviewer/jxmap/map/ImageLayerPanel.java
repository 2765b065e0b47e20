/*
 * Layer panel for image layers that reuses LayerPanel's painting, transparency and visibility
 * handling but has no per-object selection.
 */
package nl.selvatec.client.geoviewer.jxmap.map;

import java.util.Set;

import javax.swing.JComponent;

import nl.selvatec.client.geoviewer.Layer;
import nl.selvatec.client.geoviewer.LayerObject;

import org.jdesktop.swingx.JXMapViewer;

/**
 * A layer panel for image layers; object selection is not supported.
 *
 */
public class ImageLayerPanel extends LayerPanel {

    public ImageLayerPanel(RootMapPanelController controller, JComponent forwardEventsTo, Layer layer, JXMapViewer mapViewer) {
        super(controller, forwardEventsTo, layer, mapViewer);
    }

    /**
     * Both selection setters throw UnsupportedOperationException, so code that selects objects on
     * a LayerPanel must not pass it this subclass.
     */
    @Override
    public void setSelectedObjects(Set<LayerObject> selectedObjects) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setSelectedObject(LayerObject selectedObject) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
