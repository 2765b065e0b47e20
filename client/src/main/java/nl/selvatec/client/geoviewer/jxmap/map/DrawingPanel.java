package nl.selvatec.client.geoviewer.jxmap.map;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JComponent;

import nl.selvatec.client.geoviewer.MapController;
import nl.selvatec.client.geoviewer.jxmap.render.JXMapGeoTranslator;

import org.jdesktop.swingx.JXMapViewer;
import org.openide.nodes.NodeListener;

/**
 * A transparent panel over the map on which the active drawing contexts paint what is being drawn.
 * It takes no mouse events, so the map below still gets them.
 */
public class DrawingPanel extends JComponent {

    private final JXMapViewer mapViewer;
    /**
     * Copy-on-write lets paintComponent iterate while contexts are added or removed from
     * listeners.
     */
    private final List<DrawingContext> contexts = new CopyOnWriteArrayList<DrawingContext>();
    /**
     * One shared listener instance serves both the viewer and the contexts, so removeContext can
     * remove it by identity.
     */
    private final PropertyChangeListener repainter = new PropertyChangeListener() {
        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            repaint();
        }
    };

    public DrawingPanel(JXMapViewer mapViewer) {
        this.mapViewer = mapViewer;
        setOpaque(false);
        // panning and zooming move what is drawn
        mapViewer.addPropertyChangeListener(repainter);
    }

    public JXMapViewer getMapViewer() {
        return mapViewer;
    }

    /**
     * Listens to the layer nodes of the map that shows this panel's map viewer.
     */
    public void addNodeListener(NodeListener listener) {
        for (MapController controller : MapController.Registry.getLookup().lookupAll(MapController.class)) {
            // Viewers are compared by identity. The lookup runs once per call, so maps registered
            // later are not covered.
            if (controller instanceof RootMapPanelController && ((RootMapPanelController) controller).getViewer() == mapViewer) {
                ((RootMapPanelController) controller).getExplorerManager().getRootContext().addNodeListener(listener);
            }
        }
    }

    public void addContext(DrawingContext context) {
        contexts.add(context);
        context.addPropertyChangeListener(repainter);
        repaint();
    }

    public void removeContext(DrawingContext context) {
        contexts.remove(context);
        context.removePropertyChangeListener(repainter);
        repaint();
    }

    @Override
    protected void paintComponent(Graphics graphics) {
        // Antialiasing is set on a copy so it does not leak into other painting. The copy is
        // disposed below.
        Graphics2D g = (Graphics2D) graphics.create();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        // A fresh translator on every paint picks up the current viewport and zoom.
        JXMapGeoTranslator translator = new JXMapGeoTranslator(mapViewer);
        // Contexts paint in the order they were added, so later ones draw on top.
        for (DrawingContext context : contexts) {
            context.getRenderer().render(g, translator);
        }
        g.dispose();
    }
}
