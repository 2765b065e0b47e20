// Stand-in for GeoTools org.geotools.styling.ColorMap (not on Maven Central): the colour entries of a
// raster symbolizer. Only the ramp type, which the client sets, is painted.
package org.geotools.styling;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

public class ColorMap {

    public static final int TYPE_RAMP = 1;

    private final List<ColorMapEntry> entries = new ArrayList<ColorMapEntry>();

    public void addColorMapEntry(ColorMapEntry entry) {
        entries.add(entry);
    }

    public void setType(int type) {
    }

    /**
     * The colour for a cell value, interpolated between the two entries around it (entries in
     * ascending quantity); values above the last entry take its colour. NaN and values below the
     * first entry are no data and give null.
     */
    public Color getColor(double value) {
        ColorMapEntry below = null;
        for (ColorMapEntry entry : entries) {
            double quantity = quantity(entry);
            if (value < quantity) {
                if (below == null) {
                    return null;
                }
                double f = (value - quantity(below)) / (quantity - quantity(below));
                return mix(color(below), color(entry), f);
            }
            below = entry;
        }
        return below == null || Double.isNaN(value) ? null : color(below);
    }

    private static double quantity(ColorMapEntry entry) {
        return ((Number) entry.getQuantity().evaluate(null)).doubleValue();
    }

    private static Color color(ColorMapEntry entry) {
        return (Color) entry.getColor().evaluate(null);
    }

    private static Color mix(Color a, Color b, double f) {
        return new Color(
                (int) Math.round(a.getRed() + (b.getRed() - a.getRed()) * f),
                (int) Math.round(a.getGreen() + (b.getGreen() - a.getGreen()) * f),
                (int) Math.round(a.getBlue() + (b.getBlue() - a.getBlue()) * f),
                (int) Math.round(a.getAlpha() + (b.getAlpha() - a.getAlpha()) * f));
    }
}
