/*
 * Holds one numeric reading tied to one JTS coordinate and reports changes to either through
 * java.beans property-change events. Each setter stores the new value first and then fires, so a
 * listener that queries the object sees the new value. The change support is created lazily and is
 * transient, so after deserialization the first listener call or setter rebuilds it, and listeners
 * added earlier are gone. Equality and hashing use the value and the coordinate together.
 */
package nl.selvatec.client.sensor.model;

import com.vividsolutions.jts.geom.Coordinate;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.Objects;

/**
 * This is a measurement for every coordinate.
 *
 */
public class Measurement implements Serializable {

    private Double value;
    public static final String PROP_VALUE = "value"; //NOI18N
    private transient PropertyChangeSupport propertyChangeSupport;
    public static final String MIME_TYPE = "application/x-agrosense-measurement"; //NOI18N
    private Coordinate coordinate;
    public static final String PROP_COORDINATE = "coordinate"; //NOI18N

    public Double getValue() {
        return value;
    }

    public void setValue(Double value) {
        Double old = this.value;
        this.value = value;
        // PropertyChangeSupport skips the event when old and new are equal and non-null, so
        // setting the same value twice notifies only once.
        getPropertyChangeSupport().firePropertyChange(PROP_VALUE, old, value);
    }

    /**
     * Get the value of coordinate
     *
     * @return the value of coordinate
     */
    public Coordinate getCoordinate() {
        return coordinate;
    }

    /**
     * Set the value of coordinate
     *
     * @param coordinate new value of coordinate
     */
    public void setCoordinate(Coordinate coordinate) {
        Coordinate old = this.coordinate;
        this.coordinate = coordinate;
        getPropertyChangeSupport().firePropertyChange(PROP_COORDINATE, old, coordinate);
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

    @Override
    public int hashCode() {
        // With both fields null: 61*3 + 0 = 183, then 61*183 + 0 = 11163. Both fields are mutable,
        // so an instance must not be changed while it is held in a hash-based set or used as a map
        // key.
        int hash = 3;
        hash = 61 * hash + Objects.hashCode(this.value);
        hash = 61 * hash + Objects.hashCode(this.coordinate);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final Measurement other = (Measurement) obj;
        // Objects.equals treats two nulls as equal, so two measurements with no value and no
        // coordinate compare equal.
        if (!Objects.equals(this.value, other.value)) {
            return false;
        }
        if (!Objects.equals(this.coordinate, other.coordinate)) {
            return false;
        }
        return true;
    }
}
