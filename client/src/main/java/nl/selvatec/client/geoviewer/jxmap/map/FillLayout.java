/*
 * Lays out by stretching each child over the container's area inside its insets, so children
 * overlap in full and later ones paint on top. The preferred size is the largest preferred width
 * and height among the children plus the insets. The minimum size is zero, and no per-component
 * state is kept, so the add and remove hooks do nothing.
 */
package nl.selvatec.client.geoviewer.jxmap.map;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Gives every child the whole area of its container, so stacked layers stay aligned.
 */
public class FillLayout implements LayoutManager {

    @Override
    public void addLayoutComponent(String name, Component comp) {
    }

    @Override
    public void removeLayoutComponent(Component comp) {
    }

    @Override
    public Dimension preferredLayoutSize(Container parent) {
        // Width and height are taken from different children if need be. Children of 100x50 and
        // 80x120 with insets of 5 on each side give 110x130.
        Dimension size = new Dimension();
        for (Component c : parent.getComponents()) {
            Dimension d = c.getPreferredSize();
            size.width = Math.max(size.width, d.width);
            size.height = Math.max(size.height, d.height);
        }
        Insets insets = parent.getInsets();
        size.width += insets.left + insets.right;
        size.height += insets.top + insets.bottom;
        return size;
    }

    @Override
    public Dimension minimumLayoutSize(Container parent) {
        // A zero minimum lets the container shrink without limit; children are then laid out at
        // the remaining size.
        return new Dimension(0, 0);
    }

    @Override
    public void layoutContainer(Container parent) {
        Insets insets = parent.getInsets();
        // A container smaller than its insets gives a negative size, which is passed on to the
        // children as it is.
        int width = parent.getWidth() - insets.left - insets.right;
        int height = parent.getHeight() - insets.top - insets.bottom;
        for (Component c : parent.getComponents()) {
            c.setBounds(insets.left, insets.top, width, height);
        }
    }
}
