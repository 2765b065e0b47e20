package nl.selvatec.client.geoviewer.jxmap.map;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;

import org.jdesktop.swingx.JXPanel;

/**
 * This panel is completely transparent, but is used to draw zooming rectangles
 * on. It can be hided or shown when needed.
 * 
 */
public class DrawingLayerPanel extends JXPanel {
    private static final long serialVersionUID = 5283504191785465148L;

    /** The alpha value used for the excluded area around the selected area */
    private static final float SELECTED_AREA_ALPHA = 0.6f;

    /**
     * All four fields at -1 mean no rectangle; paintRectangle draws only when none of them is -1.
     */
    private int rectStartX = -1;
    private int rectStartY = -1;
    private int rectWidth = -1;
    private int rectHeight = -1;
    private Color grayedOutColor = Color.DARK_GRAY;
    private final Color outlineColor = Color.WHITE;

    /** Image painted on top of this panel while dragging. */
    private BufferedImage dragImage;

    /** The X coordinate at which to paint the drag image */
    private int dragImageX;

    /** The Y coordinate at which to paint the drag image */
    private int dragImageY;

    /** When <code>true</code>, paint the drag image */
    private boolean paintDragImage;

    /**
	 * Create a new DrawingLayerPanel
	 */
    public DrawingLayerPanel() {
        // The panel is non-opaque so the map below shows through. It starts hidden, and drawRect
        // makes it visible.
        setOpaque(false);
        setVisible(false);
    }

    @Override
    public void paintComponent(Graphics g) {
        Graphics2D g2 = (Graphics2D) g;

        // The rectangle is painted first so that the drag image lands on top of the grayed-out
        // area.
        paintRectangle(g2);
        paintDragImage(g2);
    }

    /**
     * The four blocks cover everything outside the selection without overlapping, so the alpha is
     * applied once. For a 100x100 panel and a rectangle at (20,30) sized 40x10: top 0,0,100,30;
     * left 0,30,20,70; right 60,30,40,10; bottom 20,40,80,60.
     */
    private void paintRectangle(Graphics2D g2) {
        if (rectStartX != -1 && rectStartY != -1 && rectWidth != -1 && rectHeight != -1) {
            /** Paint the gray-out rectangle */
            g2.setColor(grayedOutColor);

            // Set the alpha value
            g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, SELECTED_AREA_ALPHA));

            // top block
            g2.fillRect(0, 0, getWidth(), rectStartY);

            // left block
            g2.fillRect(0, rectStartY, rectStartX, getHeight() - rectStartY);

            // right block
            g2.fillRect(rectStartX + rectWidth, rectStartY, getWidth() - rectStartX - rectWidth, rectHeight);

            // bottom block
            g2.fillRect(rectStartX, rectStartY + rectHeight, getWidth() - rectStartX, getHeight() - rectStartY - rectHeight);

            /** Paint the selection rectangle */
            g2.setColor(outlineColor);
            // Alpha is reset to 1 so the outline is drawn fully opaque over the gray.
            g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1));
            g2.drawRect(rectStartX, rectStartY, rectWidth, rectHeight);
        }
    }

    private void paintDragImage(Graphics2D g2) {
        if (paintDragImage) {
            // Make the drag image fully opaque
            g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER));
            g2.drawImage(dragImage, dragImageX, dragImageY, this);
        }
    }

    /**
     * The offsets may be negative when dragging up or left. They are normalized to a top-left
     * origin and a positive size. For example, point (50,50) with offset (-20,10) gives x=30,
     * width=20, y=50, height=10.
     */
    public void drawRect(Point point, int offsetX, int offsetY) {
        setVisible(true);
        rectStartX = (int) point.getX();
        rectStartY = (int) point.getY();
        rectWidth = offsetX;
        rectHeight = offsetY;

        if (rectHeight < 0) {
            rectStartY += rectHeight;
            rectHeight = Math.abs(rectHeight);
        }

        if (rectWidth < 0) {
            rectStartX += rectWidth;
            rectWidth = Math.abs(rectWidth);
        }

        // Paint the selection rectangle
        repaint();
    }

    /**
     * Clear the selection rectangle
     */
    private void clearRect() {
        // Hiding and resetting to -1 means nothing is painted until the next drawRect.
        setVisible(false);
        rectStartX = -1;
        rectStartY = -1;
        rectWidth = -1;
        rectHeight = -1;
        repaint();
    }

    /**
     * Stop rendering the drag image.
     */
    private void clearImage() {
        // Only the flag is cleared; the last image stays referenced until drawImage replaces it.
        paintDragImage = false;
    }

    /**
     * Hide this DrawingLayerPanel, which means hiding the selection rectangle
     * and excluded regions and removing the drag image. The next time this
     * DrawingLayerPanel will be shown, it will be a blank slate.
     */
    public void hideDrawingPanel() {
        clearRect();
        clearImage();
        setVisible(false);
    }

    /**
     * Set the color for the non-selected regions on the map
     * 
     * @param color
     */
    public void setColor(Color color) {
        // The new color takes effect on the next paint.
        grayedOutColor = color;
    }

    /**
     * Draw the image at the top layer of this DrawingLayerPanel at the
     * specified coordinates.
     * 
     * @param dragImageToPaint
     *            image to draw
     * @param x
     *            x-coordinate of the upper left corner to draw it at
     * @param y
     *            y-coordinate of the upper left corner to draw it at
     */
    public void drawImage(BufferedImage dragImageToPaint, int x, int y) {
        // Visibility is left unchanged here, so the image appears only while the panel is shown.
        this.dragImage = dragImageToPaint;
        this.dragImageX = x;
        this.dragImageY = y;
        paintDragImage = true;
        repaint();
    }
}
