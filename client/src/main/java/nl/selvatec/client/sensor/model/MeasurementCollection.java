/*
 * Groups the measurements of one MeasurementType, optionally with a Grid, and tells listeners
 * under one property name when a measurement is added or removed. Callers get only a read-only
 * view of the list and must change it through the add and remove methods so that events fire. The
 * type is fixed at construction. The grid and the change support are transient, so both are null
 * after deserialization, while the measurements survive.
 */
package nl.selvatec.client.sensor.model;

import eu.agrosense.client.grid.Grid;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This represents a collection/set of measurements paired with a
 * coordinate.
 */
public class MeasurementCollection implements Serializable {

    private transient PropertyChangeSupport propertyChangeSupport;
    private List<Measurement> measurements = new ArrayList<>();
    public static final String PROP_MEASUREMENTS = "measurements"; //NOI18N
    private final MeasurementType measurementType;
    private transient Grid grid;
    
    public MeasurementCollection(MeasurementType measurementType) {
        this.measurementType = measurementType;
    }

    public List<Measurement> getMeasurements() {
        // The view is live: later adds and removes show through it, but calling its mutators
        // throws UnsupportedOperationException.
        return Collections.unmodifiableList(measurements);
    }

    public void addMeasurement(Measurement measurement) {
        measurements.add(measurement);
        getPropertyChangeSupport().firePropertyChange(PROP_MEASUREMENTS, null, measurement);
    }

    public void removeMeasurement(Measurement measurement) {
        // List.remove drops only the first element that Measurement.equals matches, so if two
        // measurements share a value and coordinate, one stays. The event fires even when nothing
        // was removed.
        measurements.remove(measurement);
        getPropertyChangeSupport().firePropertyChange(PROP_MEASUREMENTS, measurement, null);
    }

    public MeasurementType getMeasurementType() {
        return measurementType;
    }

    public Grid getGrid() {
        return grid;
    }
    
    
    public void setGrid(Grid grid) {
        // No event is fired when the grid changes.
        this.grid = grid;
    }

    protected PropertyChangeSupport getPropertyChangeSupport() {
        if (propertyChangeSupport == null) {
            propertyChangeSupport = new PropertyChangeSupport(this);
        }
        return propertyChangeSupport;
    }

    public void addPropertyChangeListener(PropertyChangeListener changeListener) {
        getPropertyChangeSupport().addPropertyChangeListener(changeListener);
    }

    public void addPropertyChangeListener(String prop, PropertyChangeListener changeListener) {
        getPropertyChangeSupport().addPropertyChangeListener(prop, changeListener);
    }

    public void removePropertyChangeListener(PropertyChangeListener changeListener) {
        getPropertyChangeSupport().removePropertyChangeListener(changeListener);
    }

    public void removePropertyChangeListener(String prop, PropertyChangeListener changeListener) {
        getPropertyChangeSupport().removePropertyChangeListener(prop, changeListener);
    }
}
