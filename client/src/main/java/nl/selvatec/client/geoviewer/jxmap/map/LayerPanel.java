/*
 * Abstract base for one map layer's Swing panel. It paints the layer through a LayerPainter set as
 * background painter, and it keeps its own LayerInfo whose visible and transparency properties
 * drive the panel's visibility and alpha. Subclasses decide how objects are selected.
 */
package nl.selvatec.client.geoviewer.jxmap.map;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Set;

import javax.swing.JComponent;

import nl.selvatec.client.geoviewer.Layer;
import nl.selvatec.client.geoviewer.LayerInfo;
import nl.selvatec.client.geoviewer.LayerObject;
import nl.selvatec.client.geoviewer.jxmap.render.LayerPainter;

import org.jdesktop.swingx.JXMapViewer;
import org.jdesktop.swingx.JXPanel;

/**
 * This class is responsible for painting geometries on a specific MapViewer.
 *
 */
public abstract class LayerPanel extends JXPanel {

    private final RootMapPanelController controller;
    private final Layer layer;
    private final LayerPainter painter;
    private final LayerInfo info;
    private final JXMapViewer mapViewer;


    public LayerPanel(RootMapPanelController controller, JComponent forwardEventsTo, Layer layer, JXMapViewer mapViewer) {
        this.layer = layer;
        this.controller = controller;
        // The painter is kept so subclasses can fetch it through getPainter and put it back as
        // background painter.
        painter = new LayerPainter(layer);
        setBackgroundPainter(painter);
        info = new LayerInfo(false, true, 0.0f);
        // Alpha is the opposite of transparency, e.g. a transparency of 0.25 yields an alpha of
        // 0.75.
        setAlpha(1f - info.getTransparency());
        this.mapViewer = mapViewer;

        // The panel is non-opaque so the map and lower layers show through wherever the painter
        // draws nothing.
        setOpaque(false);

        info.addPropertyChangeListener("visible", new PropertyChangeListener() {

            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                // The new value is unboxed from Boolean, so the event must carry a non-null value.
                setVisible((Boolean)evt.getNewValue());
                repaint();
            }

        });

        info.addPropertyChangeListener("transparency", new PropertyChangeListener() {

            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                // The value is read from info rather than from the event, so the panel always
                // shows the current transparency; alpha is its opposite.
                setAlpha(1f - info.getTransparency());
                repaint();
            }

        });
        
    }

    public JXMapViewer getMapViewer() {
        return  mapViewer;
    }

    
    public LayerInfo getInfo() {
        return info;
    }

    public boolean isInterActive() {
        return layer.isInterActive();
    }

    public Layer getLayer() {
        return layer;
    }

    public LayerPainter getPainter() {
        return painter;
    }

    public RootMapPanelController getController() {
        return controller;
    }



    /**
     * ObjectLayerPanel passes selections to its scene, while ImageLayerPanel throws
     * UnsupportedOperationException.
     */
    public abstract void setSelectedObjects(Set<LayerObject> selectedObjects);

    public abstract void setSelectedObject(LayerObject selectedObject);
    

}
