package nl.selvatec.client.sensor;

import java.awt.Color;

import nl.selvatec.client.geoviewer.RasterPalette;
import nl.selvatec.client.geoviewer.ValueRange;

import org.netbeans.api.visual.model.ObjectState;

/**
 * The palettes of the sensor layers: a sensor value (a vegetation index) from red at the low end
 * of the palette's range through yellow to green at the high end. A value that is not a number is
 * drawn transparent. Values are in the unit of the sensor grids and rasters: an index times 1000.
 */
public class SensorPalette extends RasterPalette implements ValueRange<Integer> {

    public static final SensorPalette PALLET01_04 = new SensorPalette(100, 400);
    public static final SensorPalette PALLET01_06 = new SensorPalette(100, 600);
    public static final SensorPalette PALLET01_08 = new SensorPalette(100, 800);
    public static final SensorPalette PALLET02_04 = new SensorPalette(200, 400);
    public static final SensorPalette PALLET02_06 = new SensorPalette(200, 600);
    public static final SensorPalette PALLET02_08 = new SensorPalette(200, 800);
    public static final SensorPalette PALLET00_10 = new SensorPalette(0, 1000);
    public static final SensorPalette PALLET100_500 = new SensorPalette(100, 500);
    /**
     * Fully transparent.
     */
    private static final Color NO_VALUE = new Color(0, 0, 0, 0);
    private final double min;
    private final double max;

    public SensorPalette(double min, double max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public Color getColorForValue(Object value) {
        if (!(value instanceof Number) || Double.isNaN(((Number) value).doubleValue())) {
            return NO_VALUE;
        }
        // For PALLET01_04 a value of 250 gives (250 - 100) / 300 = 0.5. Values outside the range
        // are clamped to the ends.
        double fraction = (((Number) value).doubleValue() - min) / (max - min);
        fraction = Math.max(0, Math.min(1, fraction));
        // Hue 0 is red, 1/6 yellow, 1/3 green, so 0.5 gives yellow.
        return Color.getHSBColor((float) fraction / 3f, 1f, 0.9f);
    }

    @Override
    public Color getColorForState(ObjectState state) {
        // Every state is drawn black.
        return Color.BLACK;
    }

    @Override
    public Integer getMinValue() {
        // Truncated to int, so fractional bounds lose their fraction.
        return (int) min;
    }

    @Override
    public Integer getMaxValue() {
        return (int) max;
    }

    @Override
    public int getSteps() {
        return 10;
    }
}
