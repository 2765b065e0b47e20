package nl.selvatec.client.util.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.RenderingHints;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.border.Border;

/**
 * Body panel with a header of an icon and a title above its content.
 * <p>
 * The header is painted by the panel's border, so it works both when the panel wraps a content
 * component ({@link #ASBodyPanel(JComponent)}) and when a subclass lays out its own children
 * ({@link #ASBodyPanel(LayoutManager)}): the layout manager only sees the space below the header.
 */
public class ASBodyPanel extends JPanel {

    /**
     * In pixels: the margin around the header and content, the space between icon and title, and
     * the space above and below the line.
     */
    private static final int GAP = 8;
    private Icon icon;
    private String title;

    public ASBodyPanel() {
        super();
        setBorder(new HeaderBorder());
    }

    /**
     * For subclasses that add their own children with the given layout.
     */
    public ASBodyPanel(LayoutManager layout) {
        super(layout);
        setBorder(new HeaderBorder());
    }

    /**
     * Wraps the content, which fills the space below the header.
     */
    public ASBodyPanel(JComponent content) {
        this(new BorderLayout());
        add(content, BorderLayout.CENTER);
    }

    public void setIcon(Icon icon) {
        this.icon = icon;
        // Both the insets and the preferred width depend on the icon and title, so the layout must
        // be redone.
        revalidate();
        repaint();
    }

    public void setTitle(String title) {
        this.title = title;
        revalidate();
        repaint();
    }

    /**
     * The preferred width is at least the width of the header.
     */
    @Override
    public Dimension getPreferredSize() {
        Dimension size = super.getPreferredSize();
        if (!isPreferredSizeSet()) {
            // Header plus left and right margin. A 16 px icon and a 100 px title give 16 + 8 + 100
            // + 2 * 8 = 140.
            size.width = Math.max(size.width, headerWidth() + 2 * GAP);
        }
        return size;
    }

    private Font titleFont() {
        Font font = getFont() != null ? getFont() : UIManager.getFont("Label.font");
        // Bold and 4 points larger than the panel font.
        return font.deriveFont(Font.BOLD, font.getSize2D() + 4f);
    }

    private int headerWidth() {
        int width = icon != null ? icon.getIconWidth() : 0;
        if (title != null && !title.isEmpty()) {
            width += (icon != null ? GAP : 0) + getFontMetrics(titleFont()).stringWidth(title);
        }
        return width;
    }

    private int headerHeight() {
        int height = icon != null ? icon.getIconHeight() : 0;
        if (title != null && !title.isEmpty()) {
            height = Math.max(height, getFontMetrics(titleFont()).getHeight());
        }
        return height;
    }

    /**
     * Paints the icon and title on top, with a line below them, and keeps a margin around the
     * content.
     */
    private class HeaderBorder implements Border {

        @Override
        public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
            int header = headerHeight();
            // With no icon and no title, nothing is painted, and the insets shrink to a plain
            // margin.
            if (header == 0) {
                return;
            }
            // A copy, so the hint, font and colour set here do not reach the rest of the panel's
            // painting. It is disposed in finally.
            Graphics2D g2 = (Graphics2D) g.create();
            try {
                g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
                int left = x + GAP;
                int top = y + GAP;
                if (icon != null) {
                    // Centred vertically in the header.
                    icon.paintIcon(c, g2, left, top + (header - icon.getIconHeight()) / 2);
                    left += icon.getIconWidth() + GAP;
                }
                if (title != null && !title.isEmpty()) {
                    g2.setFont(titleFont());
                    g2.setColor(c.getForeground());
                    FontMetrics fm = g2.getFontMetrics();
                    // drawString takes the baseline, so centre the text box and then add the
                    // ascent.
                    g2.drawString(title, left, top + (header - fm.getHeight()) / 2 + fm.getAscent());
                }
                int lineY = top + header + GAP;
                g2.setColor(UIManager.getColor("Separator.foreground") != null
                        ? UIManager.getColor("Separator.foreground") : c.getForeground());
                // drawLine includes its end pixel, so subtract 1 to stay inside the right margin.
                g2.drawLine(x + GAP, lineY, x + width - GAP - 1, lineY);
            } finally {
                g2.dispose();
            }
        }

        @Override
        public Insets getBorderInsets(Component c) {
            int header = headerHeight();
            // Gap, header, gap, 1 px line, gap. A 20 px header gives 8 + 20 + 8 + 1 + 8 = 45, with
            // the line on row 36 as painted above.
            int top = header == 0 ? GAP : GAP + header + GAP + 1 + GAP;
            return new Insets(top, GAP, GAP, GAP);
        }

        @Override
        public boolean isBorderOpaque() {
            // Only the header and the line are painted, so whatever is behind shows through.
            return false;
        }
    }
}
