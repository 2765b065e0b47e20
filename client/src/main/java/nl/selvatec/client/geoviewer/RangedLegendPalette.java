package nl.selvatec.client.geoviewer;

import java.awt.Color;

import nl.selvatec.client.util.Callback;
import nl.selvatec.client.util.UOM;

import org.netbeans.api.visual.model.ObjectState;

/**
 * A raster palette over the range min..max in {@link #STEPS} steps: the minimum is blue, the
 * maximum red, with green and yellow between. The unit and scale (value = raw value * scale) are
 * not used.
 */
public class RangedLegendPalette<T extends Number> extends RasterPalette implements ValueRange<T> {

    public static final int STEPS = 10;
    private T minValue;
    private T maxValue;

    public RangedLegendPalette(T minValue, T maxValue, UOM uom, double scale) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    /**
     * A callback that widens the range of the palette to take in every value it is given.
     */
    public static Callback<double[]> createDoubleRangeCallback(final RangedLegendPalette<Double> palette) {
        return new Callback<double[]>() {

            @Override
            public void call(double[] values) {
                // The range only grows. An empty array changes nothing, and NaN never passes
                // either comparison.
                for (double value : values) {
                    // Unboxing the current bounds throws NullPointerException if either is null.
                    if (value < palette.getMinValue()) {
                        palette.setMinValue(value);
                    }
                    if (value > palette.getMaxValue()) {
                        palette.setMaxValue(value);
                    }
                }
            }
        };
    }

    @Override
    public Color getColorForValue(Object value) {
        double min = minValue.doubleValue();
        double max = maxValue.doubleValue();
        double fraction = 0;
        // A value that is not a number, or a range whose max is not above min, keeps fraction 0
        // and is drawn blue.
        if (value instanceof Number && max > min) {
            fraction = (((Number) value).doubleValue() - min) / (max - min);
            fraction = Math.max(0, Math.min(1, fraction));
        }
        // Hue runs from 2/3 (blue) at fraction 0, through 1/3 (green) at 0.5, to 0 (red) at 1.
        // With min 0 and max 10, value 5 is green.
        return Color.getHSBColor((float) (1 - fraction) * 2f / 3f, 1f, 1f);
    }

    @Override
    public Color getColorForState(ObjectState state) {
        return Color.BLACK;
    }

    @Override
    public T getMinValue() {
        return minValue;
    }

    public void setMinValue(T minValue) {
        this.minValue = minValue;
    }

    @Override
    public T getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(T maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    public int getSteps() {
        return STEPS;
    }
}
