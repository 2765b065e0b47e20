/*
 * Stacks a map viewer, per-layer panels, a drawing panel and the layer list in one JLayeredPane,
 * ordered by the depth constants below, and forwards every mouse event that it or the drawing
 * panel receives to the map viewer. On the first drag event of a gesture it takes a snapshot of
 * the layer panels and hides the active layer's live panel. It then paints the snapshot shifted by
 * the drag distance, so the layers seem to move with the map. The release restores the live panel
 * and ends the overlay.
 */
package nl.selvatec.client.geoviewer.jxmap.map;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;

import net.miginfocom.swing.MigLayout;

import nl.selvatec.client.geoviewer.jxmap.layerlist.LayerListPanel;

import org.jdesktop.swingx.JXMapViewer;
import org.jdesktop.swingx.JXPanel;
import org.openide.explorer.ExplorerManager;

public class RootMapPanel extends JXPanel implements MouseListener, MouseMotionListener, MouseWheelListener {

    private final JLayeredPane layerPanelContainer;
    /**
     * Depths in the layered pane, where a higher value paints above a lower one. From the bottom
     * up: map, image layers, interactive layers, the active layer just under the drawing panel,
     * then the layer list and tools on top.
     */
    private static final Integer LAYER_MAP = 1;
    private static final Integer LAYER_IMAGE = 100;
    private static final Integer LAYER_PASSIVE = 200;
    private static final Integer LAYER_ACTIVE = 299;
    private static final Integer LAYER_DRAWING = 300;
    private static final Integer LAYER_LAYERLIST = 301;
    /**
     * Pointer position at the last press. It is null after a release, and then drag and release
     * events leave the movement untouched.
     */
    private Point startPressedPoint;
    /**
     * Distance in pixels from the press point to the current pointer. For example, a press at
     * (100,50) with the pointer at (130,40) gives 30 and -10.
     */
    private int mouseMovementX;
    private int mouseMovementY;
    /**
     * Reset to zero whenever a new snapshot is taken and increased by the movement on release. It
     * is added to the movement when the snapshot is painted.
     */
    private int panOffsetX;
    private int panOffsetY;
    /**
     * True from the first drag event until release. Together with drawOldStateImage it makes the
     * snapshot be taken only once per drag.
     */
    private boolean mouseDragging;
    private boolean drawOldStateImage;
    private BufferedImage layeredPaneDragImage;
    private JXMapPanel mapPanel;
    private DrawingLayerPanel drawingLayerPanel;
    private final JXPanel layerListPanel;
    private final Set<LayerPanel> layerPanels = new HashSet<LayerPanel>();
    private ObjectLayerPanel activePanel;

    public RootMapPanel(ExplorerManager manager, LayerListPanel layerList) {
        setLayout(new BorderLayout());

        layerPanelContainer = new JLayeredPane();
        layerPanelContainer.setLayout(new FillLayout());
        add(layerPanelContainer, BorderLayout.CENTER);

        //Map underlying
        mapPanel = new JXMapPanel();
        layerPanelContainer.add(mapPanel, LAYER_MAP);

        //Drawing on
        drawingLayerPanel = new DrawingLayerPanel();
        layerPanelContainer.add(drawingLayerPanel, LAYER_DRAWING);

        //add layerlist
        layerListPanel = new JXPanel();
        layerListPanel.setOpaque(false);
        layerListPanel.setLayout(new MigLayout());
        layerListPanel.add(layerList);
        layerPanelContainer.add(layerListPanel, LAYER_LAYERLIST);


        //Listen to map activity
        drawingLayerPanel.addMouseListener(this);
        drawingLayerPanel.addMouseMotionListener(this);
        drawingLayerPanel.addMouseWheelListener(this);
        // Listening on both the drawing panel and this panel catches events over either one. Each
        // handler ends by forwarding the event to the map.
        addMouseListener(this);
        addMouseMotionListener(this);
        addMouseWheelListener(this);
    }

    @Override
    public void paint(Graphics graphics) {
        // The snapshot is drawn after the normal paint so it lies on top. With the example
        // movement of 30 and -10 and zero offsets, it is drawn at (30,-10).
        super.paint(graphics);
        if (drawOldStateImage) {
            drawingLayerPanel.drawImage(layeredPaneDragImage, mouseMovementX
                    + panOffsetX, mouseMovementY + panOffsetY);
        }
    }

    private void dispatchToMap(MouseEvent e) {
        // The event object is passed unchanged, so its coordinates stay relative to the component
        // that first received it.
        mapPanel.dispatchEvent(e);
    }

    @Override
    public void mouseClicked(MouseEvent me) {
        dispatchToMap(me);
    }

    @Override
    public void mousePressed(MouseEvent me) {
        startPressedPoint = me.getPoint();
        dispatchToMap(me);
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        Point point = e.getPoint();
        if (startPressedPoint != null) {
            mouseMovementX = (int) (point.getX() - startPressedPoint.getX());
            mouseMovementY = (int) (point.getY() - startPressedPoint.getY());
        }
        // Must run before clearMouseMovement, which zeroes the movement that this step adds to the
        // offsets.
        handleMouseReleasedPanMode();
        clearMouseMovement();

        drawOldStateImage = false;
        // Only the active panel is shown again, and only if its layer info says it is visible; it
        // has been hidden since the snapshot.
        for (Component c : layerPanelContainer.getComponentsInLayer(LAYER_ACTIVE)) {
            if (c.equals(activePanel) && activePanel.getInfo().isVisible()) {
                c.setVisible(true);
            }
        }
        drawingLayerPanel.hideDrawingPanel();
        repaint();
        dispatchToMap(e);
    }

    @Override
    public void mouseEntered(MouseEvent me) {
        dispatchToMap(me);
    }

    @Override
    public void mouseExited(MouseEvent me) {
        dispatchToMap(me);
    }

    @Override
    public void mouseDragged(MouseEvent e) {
        Point point = e.getPoint();
        if (startPressedPoint != null) {
            mouseMovementX = (int) (point.getX() - startPressedPoint.getX());
            mouseMovementY = (int) (point.getY() - startPressedPoint.getY());
        }
        // Takes the snapshot only on the first drag event; later events just change the movement
        // that paint uses.
        handleMouseDraggingPanMode();
        repaint();
        dispatchToMap(e);
    }

    @Override
    public void mouseMoved(MouseEvent me) {
        dispatchToMap(me);
    }

    private void handleMouseDraggingPanMode() {
        if (!mouseDragging && !drawOldStateImage) {
            panOffsetX = 0;
            panOffsetY = 0;
            createPanImage();
        }
        mouseDragging = true;
    }

    private void createPanImage() {
        // The map and layer list are hidden while the pane is printed, so the snapshot holds only
        // the layer and drawing panels. Both are shown again right after.
        mapPanel.setVisible(false);
        layerListPanel.setVisible(false);
        layeredPaneDragImage = createImage(layerPanelContainer, BufferedImage.TYPE_INT_ARGB_PRE);
        mapPanel.setVisible(true);
        layerListPanel.setVisible(true);
        drawingLayerPanel.paint(layeredPaneDragImage.getGraphics());
        // The live active panel is hidden so it doesn't stay at its old place while its snapshot
        // moves with the pointer.
        for (Component c : layerPanelContainer.getComponentsInLayer(LAYER_ACTIVE)) {
            c.setVisible(false);
        }
        drawingLayerPanel.setVisible(true);
        drawOldStateImage = true;
    }

    /**
     * Sizes the component to its preferred size and turns its double buffering off, leaving both
     * changes in place. It then prints the component into a screen-compatible image of that size
     * and type.
     */
    public static BufferedImage createImage(JComponent component, int imageType) {
        Dimension componentSize = component.getPreferredSize();
        component.setDoubleBuffered(false);
        component.setSize(componentSize);
        component.validate();
        BufferedImage img = GraphicsEnvironment.getLocalGraphicsEnvironment().
                getDefaultScreenDevice().
                getDefaultConfiguration().
                createCompatibleImage(component.getSize().width,
                component.getSize().height, imageType);
        Graphics2D graphics = img.createGraphics();
        component.print(graphics);
        graphics.dispose();

        return img;
    }

    private void handleMouseReleasedPanMode() {
        mouseDragging = false;
        // A release at the press point, with zero movement, leaves the offsets as they were.
        if (mouseMovementX != 0 || mouseMovementY != 0) {
            panOffsetX += mouseMovementX;
            panOffsetY += mouseMovementY;
        }
        requestFocusInWindow();
    }

    private void clearMouseMovement() {
        mouseMovementX = 0;
        mouseMovementY = 0;
        startPressedPoint = null;
    }

    @Override
    public void mouseWheelMoved(MouseWheelEvent mwe) {
        dispatchToMap(mwe);
    }

    void addDrawingPanels(JComponent drawingPanel, JComponent toolsPanel) {
        layerPanelContainer.add(drawingPanel, LAYER_DRAWING);
        layerPanelContainer.add(toolsPanel, LAYER_LAYERLIST);
    }

    JXMapViewer getMapViewer() {
        return mapPanel;
    }

    /**
     * Demotes the previous active panel to the passive depth and raises the given one. Passing
     * null only demotes, leaving no active panel.
     */
    public void setActiveLayer(ObjectLayerPanel panel) {
        if (activePanel != null) {
            activePanel.setActive(false);
            layerPanelContainer.setPosition(activePanel, LAYER_PASSIVE);
            activePanel.repaint();
        }
        activePanel = panel;
        if (panel != null) {
            layerPanelContainer.setPosition(activePanel, LAYER_ACTIVE);
            activePanel.setActive(true);
            activePanel.repaint();
        }
    }

    private void internalAddLayerPanel(final LayerPanel layerPanel) {
        layerPanels.add(layerPanel);
        // Interactive layers go to the passive depth, from where setActiveLayer can raise them;
        // the others go to the lower image depth.
        layerPanelContainer.add(layerPanel, layerPanel.isInterActive() ? LAYER_PASSIVE : LAYER_IMAGE);
        layerPanel.addPropertyChangeListener(new PropertyChangeListener() {

            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                if ("visible".equals(evt.getPropertyName())) {
                    layerPanel.setVisible((Boolean) evt.getNewValue());
                }
            }
        });
    }

    void addLayerPanel(final LayerPanel layerPanel) {
        // Runs at once on the event dispatch thread and is queued from any other thread, so the
        // panel may not be in the pane yet when this returns.
        if (EventQueue.isDispatchThread()) {
            internalAddLayerPanel(layerPanel);
        } else {
            EventQueue.invokeLater(new Runnable() {

                @Override
                public void run() {
                    internalAddLayerPanel(layerPanel);
                }
            });
        }
    }

    void removeLayerPanel(final LayerPanel layerPanel) {
        if (EventQueue.isDispatchThread()) {
            internalRemoveLayerPanel(layerPanel);
        } else {
            EventQueue.invokeLater(new Runnable() {

                @Override
                public void run() {
                    internalRemoveLayerPanel(layerPanel);
                }
            });
        }
    }

    private void internalRemoveLayerPanel(final LayerPanel layerPanel) {
        if (layerPanels.contains(layerPanel)) {
            layerPanels.remove(layerPanel);
        }
        // The pane is asked to remove the panel even if the set did not hold it. The map viewer is
        // then repainted so the area the panel covered is redrawn.
        layerPanelContainer.remove(layerPanel);
        getMapViewer().repaint();
    }
}
