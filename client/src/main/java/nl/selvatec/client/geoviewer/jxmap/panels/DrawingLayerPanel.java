/*
 * Paints a translucent dimming mask over everything except one selection rectangle, outlines that
 * rectangle, and can also paint a cached image at a given position. Callers drive it through
 * drawRect, drawImage and hideDrawingPanel. Each of these stores coordinates in fields and
 * requests a repaint. paintComponent then draws the rectangle first and the image on top of it.
 * The panel starts hidden and shows itself when a rectangle is set.
 */
package nl.selvatec.client.geoviewer.jxmap.panels;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;

/**
 * Transparent component that paints a grayed-out area around a selection
 * rectangle and an optional drag image. Used as an extra layer that sits on
 * top of the map in {@link RootMapPanel}.
 */
public class DrawingLayerPanel extends JComponent {

    private static final long serialVersionUID = 5283504191785465148L;
    private static final float SELECTED_AREA_ALPHA = 0.6f;
    /**
     * All four rectangle fields at -1 mean there is no rectangle; paintRectangle skips painting if
     * any one of them is -1.
     */
    private int rectStartX = -1;
    private int rectStartY = -1;
    private int rectWidth = -1;
    private int rectHeight = -1;
    private Color grayedOutColor = Color.DARK_GRAY;
    private final Color outlineColor = Color.WHITE;
    private BufferedImage dragImage;
    private int dragImageX;
    private int dragImageY;
    private boolean paintDragImage;

    public DrawingLayerPanel() {
        // set panel style to transparent
        setOpaque(false);
        // Hidden until drawRect is called or the owner shows it.
        setVisible(false);
    }

    @Override
    public void paintComponent(Graphics g) {
        Graphics2D g2 = (Graphics2D) g;

        paintRectangle(g2);
        paintDragImage(g2);
    }

    private void paintRectangle(Graphics2D g2) {
        // don't paint at all if the coordinates are not set
        if (rectStartX == -1 || rectStartY == -1 || rectWidth == -1 || rectHeight == -1) {
            return;
        }

        g2.setColor(grayedOutColor);

        // set transparency
        g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, SELECTED_AREA_ALPHA));

        // The four fills tile the panel around the rectangle without overlapping. For a 100x80
        // panel and the rectangle (20,10,30,40), they are (0,0,100,10) above, (0,10,20,70) to the
        // left down to the bottom, (50,10,50,40) to the right, and (20,50,80,30) below.
        g2.fillRect(0, 0, getWidth(), rectStartY); //upper larger

        g2.fillRect(0, rectStartY, rectStartX, getHeight() - rectStartY); //lower left smaller

        g2.fillRect(rectStartX + rectWidth, rectStartY, getWidth() - rectStartX - rectWidth, rectHeight); //lower right smaller

        g2.fillRect(rectStartX, rectStartY + rectHeight, getWidth() - rectStartX, getHeight() - rectStartY - rectHeight); //lower larger

        // Opacity goes back to full before the outline is drawn, so the outline and the drag image
        // painted next on the same Graphics are not blended.
        g2.setColor(outlineColor);

        // reset transparency
        g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f));

        g2.drawRect(rectStartX, rectStartY, rectWidth, rectHeight);
    }

    private void paintDragImage(Graphics2D g2) {
        if (paintDragImage) {
            g2.drawImage(dragImage, dragImageX, dragImageY, this);
        }
    }

    public void drawRect(Point point, int offsetX, int offsetY) {
        setVisible(true);
        rectStartX = (int) point.getX();
        rectStartY = (int) point.getY();
        rectWidth = offsetX;
        rectHeight = offsetY;
        // A negative offset means the drag went up or left of the start point. The start moves
        // back by the offset and the size becomes positive, so a press at (50,60) with offsets
        // (-20,-30) gives a rectangle at (30,30) sized 20x30.
        if (rectHeight < 0) {
            rectStartY += rectHeight;
            rectHeight = Math.abs(rectHeight);
        }
        if (rectWidth < 0) {
            rectStartX += rectWidth;
            rectWidth = Math.abs(rectWidth);
        }
        repaint();
    }

    private void clearRect() {
        setVisible(false);
        rectStartX = -1;
        rectStartY = -1;
        rectWidth = -1;
        rectHeight = -1;
        repaint();
    }

    private void clearImage() {
        // Only clears the flag; in hideDrawingPanel, the repaint requested by clearRect picks up
        // the change.
        paintDragImage = false;
    }

    public void hideDrawingPanel() {
        clearRect();
        clearImage();
        setVisible(false);
    }

    public void setColor(Color color) {
        grayedOutColor = color;
    }

    public void drawImage(BufferedImage dragImageToPaint, int x, int y) {
        dragImage = dragImageToPaint;
        dragImageX = x;
        dragImageY = y;

        paintDragImage = true;
        repaint();
    }
}
