/*
 * Describes a numeric range by its minimum, maximum and a step count.
 */
package nl.selvatec.client.geoviewer;

public interface ValueRange<D extends Number> {

    public D getMinValue();

    public D getMaxValue();

    public int getSteps();
}
