/*
 * Stacks the map panel, one view per layer panel and a drawing layer in a layered pane. Every
 * mouse event that this panel or the drawing layer receives is forwarded to the main map viewer.
 * While the map is dragged, the panel snapshots the layer views without the map and hides them.
 * The drawing layer then paints the snapshot shifted by the mouse movement, so the overlays move
 * with the map. On release, the views whose LayerInfo is visible are shown again and the drawing
 * layer is hidden.
 */
package nl.selvatec.client.geoviewer.jxmap.panels;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;

import nl.selvatec.client.geoviewer.LayerInfo;
import nl.selvatec.client.geoviewer.jxmap.FillLayout;

import org.jdesktop.swingx.JXMapViewer;
import org.openide.explorer.ExplorerManager;

/**
 * Panel containing {@link JXMapViewer} and the layers on top of it
 * that forms the root of the geo-view part of the GIS.
 */
public class RootMapPanel extends JPanel implements MouseListener, MouseMotionListener, MouseWheelListener {

    private final JLayeredPane layerPanelContainer;
    //new layers for on top of the map
    private static final Integer LAYER_MAP = new Integer(1);
    /**
     * Together with LAYER_MAP at 1, these set the depths in the layered pane; higher values paint
     * above lower ones, so the drawing layer covers everything and the map lies at the bottom.
     */
    private static final Integer LAYER_OBJECT = new Integer(10);
    private static final Integer LAYER_OBJECT_INTERACTION =  new Integer(20);
    private static final Integer LAYER_DRAWING = new Integer(30);
    /**
     * Set on press and cleared on release; while it is null, drags do not update the mouse
     * movement.
     */
    private Point startPressedPoint;
    /**
     * Pixel distance from the press point to the current point; a press at (100,100) followed by a
     * drag to (130,90) gives (30,-10).
     */
    private int mouseMovementX;
    private int mouseMovementY;
    /**
     * Extra shift added to the snapshot position; it is reset to zero when a snapshot is taken and
     * increased by the movement on release.
     */
    private int panOffsetX;
    private int panOffsetY;
    private boolean mouseDragging;
    /**
     * True from the drag that takes a snapshot until release; while true, paint hands the snapshot
     * to the drawing layer.
     */
    private boolean drawOldStateImage;
    private BufferedImage layeredPaneDragImage;
    private JXMapPanel mapPanel;
    private DrawingLayerPanel drawingLayerPanel;
    /**
     * Maps each layer view to its LayerPanel, so that release can tell which hidden views should
     * reappear.
     */
    private Map<Component, LayerInfo> layerInfoMap = new HashMap<Component, LayerInfo>();

    public RootMapPanel(ExplorerManager manager) {
        
        setLayout(new BorderLayout());

        layerPanelContainer = new JLayeredPane();
        layerPanelContainer.setLayout(new FillLayout());
        add(layerPanelContainer, BorderLayout.CENTER);

        mapPanel = new JXMapPanel(manager);
        layerPanelContainer.add(mapPanel, LAYER_MAP);

        drawingLayerPanel = new DrawingLayerPanel();
        layerPanelContainer.add(drawingLayerPanel, LAYER_DRAWING);
        // The drawing layer lies on top and receives mouse events while it is shown, so it needs
        // the same listeners as this panel.
        drawingLayerPanel.addMouseListener(this);
        drawingLayerPanel.addMouseMotionListener(this);
        drawingLayerPanel.addMouseWheelListener(this);
        
        addMouseListener(this);
        addMouseMotionListener(this);
        addMouseWheelListener(this);
    }

    /**
     * Paints the cached image of the layers, shifted by the current pan
     * movement, on the drawing layer while the map is being dragged.
     * @param graphics reference to the graphics context
     */
    @Override
    public void paint(Graphics graphics) {
        super.paint(graphics);
        if (drawOldStateImage) { //draw new state panning image
            // With zero offsets and a movement of (30,-10), the snapshot is drawn 30 pixels right
            // of and 10 pixels above where it was taken.
            drawingLayerPanel.drawImage(layeredPaneDragImage, mouseMovementX + panOffsetX, mouseMovementY + panOffsetY);
        }
    } 


    private void dispatchToMap(MouseEvent e) {
        mapPanel.getMainMap().dispatchEvent(e);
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
        final Point point = e.getPoint();
        // The final movement is computed before the pan state is updated, so the distance of the
        // release from the press point still counts.
        if (startPressedPoint != null) {
            mouseMovementX = (int) (point.getX() - startPressedPoint.getX());
            mouseMovementY = (int) (point.getY() - startPressedPoint.getY());
        }

        handleMouseReleasedPanMode();
        // Cleared after the pan offset is updated, so the movement is added only once.
        clearMouseMovement();

        drawOldStateImage = false;

        // Only views whose layer is currently visible reappear; a layer that was hidden before the
        // drag stays hidden.
        for (Component c : layerPanelContainer.getComponentsInLayer(LAYER_OBJECT)) {
            if (layerInfoMap.containsKey(c) && layerInfoMap.get(c).isVisible()) {
                c.setVisible(true);
            }
        }
        for (Component c : layerPanelContainer.getComponentsInLayer(LAYER_OBJECT_INTERACTION)) {
            if (layerInfoMap.containsKey(c) && layerInfoMap.get(c).isVisible()) {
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
        final Point point = e.getPoint();
        if (startPressedPoint != null) {
            mouseMovementX = (int) (point.getX() - startPressedPoint.getX());
            mouseMovementY = (int) (point.getY() - startPressedPoint.getY());
        }

        handleMouseDraggingPanMode();
        
        repaint();

        dispatchToMap(e);
    }
    

    @Override
    public void mouseMoved(MouseEvent me) {
        dispatchToMap(me);
    }

    private void handleMouseDraggingPanMode() {
        // A snapshot is taken only on the first drag of a gesture; later drags just shift it
        // through paint.
        if (!mouseDragging && !drawOldStateImage) { //not panned before & can update old state image
            panOffsetX = 0;
            panOffsetY = 0;
            createPanImage();
        }
        mouseDragging = true;
    }

    /**
     * The map is hidden during the capture so that it is not part of the snapshot.
     */
    private void createPanImage() {
        // save old state
        mapPanel.setVisible(false);
        layeredPaneDragImage = createImage(layerPanelContainer, BufferedImage.TYPE_INT_ARGB);
        mapPanel.setVisible(true);
        // The drawing layer's current content is painted onto the snapshot too, before the layer
        // starts showing that snapshot.
        drawingLayerPanel.paint(layeredPaneDragImage.getGraphics());
        
        for (Component c : layerPanelContainer.getComponentsInLayer(LAYER_OBJECT)) {
            c.setVisible(false);
        }
        for (Component c : layerPanelContainer.getComponentsInLayer(LAYER_OBJECT_INTERACTION)) {
            c.setVisible(false);
        }
        
        // The drawing layer is shown for the snapshot even when no rectangle is set.
        drawingLayerPanel.setVisible(true);
        drawOldStateImage = true;
    }

    public static BufferedImage createImage(JComponent component, int imageType) {
        // The image takes the component's preferred size, and the component is resized to match
        // before printing. Its actual size therefore changes, and its double buffering is switched
        // off and stays off.
        Dimension componentSize = component.getPreferredSize();
        component.setDoubleBuffered(false);
        component.setSize(componentSize);
        component.validate();
        BufferedImage img = GraphicsEnvironment
                .getLocalGraphicsEnvironment()
                .getDefaultScreenDevice()
                .getDefaultConfiguration()
                .createCompatibleImage(
                component.getSize().width,
                component.getSize().height,
                imageType);
        Graphics2D graphics = img.createGraphics();

        component.print(graphics);
        graphics.dispose();
        return img;
    }

    private BufferedImage ImageToBufferedImage(Image image, int width, int height) {
        // Copies the image into a new ARGB buffer of the given size, drawn at the origin; parts
        // outside are cut off and uncovered pixels stay transparent.
        BufferedImage dest = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g2 = dest.createGraphics();
        g2.drawImage(image, 0, 0, null);
        g2.dispose();
        return dest;
    }

    private void handleMouseReleasedPanMode() {        
        mouseDragging  = false;
        // A click without movement leaves the offsets unchanged.
        if (!(mouseMovementX == 0 && mouseMovementY == 0)) {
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

    JXMapViewer getMapViewer() {
        return mapPanel.getMainMap();
    }

    void addLayerPanel(final LayerPanel layerPanel) {
        // Interactive layers go to the higher depth, so their views lie above the views of
        // non-interactive layers.
        layerPanelContainer.add(layerPanel.getView(), layerPanel.isInterActive() ? LAYER_OBJECT_INTERACTION : LAYER_OBJECT);
        layerInfoMap.put(layerPanel.getView(), layerPanel);
        layerPanel.addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                // Only the visible property is mirrored; its new value must be a Boolean for the
                // cast and unboxing.
                if ("visible".equals(evt.getPropertyName())) {
                    layerPanel.getView().setVisible((Boolean) evt.getNewValue());
                }
            }
        });
    }

    void removeLayerPanel(LayerPanel layerPanel) {
        layerPanelContainer.remove(layerPanel.getView());
    }
}
