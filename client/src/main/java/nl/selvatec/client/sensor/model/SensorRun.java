/*
 * Entity for one sensor run over a field, registered under ItemIdType.SRU, holding a set of sensor
 * observations plus the average NDVI and WDVI values. It fires no property events. Equality first
 * requires the superclass's equals and then matching field and averages. The sensor-data set plays
 * no part in equality or hashing.
 */
package nl.selvatec.client.sensor.model;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import nl.selvatec.client.field.model.Field;
import nl.selvatec.client.model.AbstractEntity;
import nl.selvatec.client.model.EnterpriseIdProvider;
import nl.selvatec.client.model.ItemIdType;

public class SensorRun extends AbstractEntity implements Serializable {

    public final static ItemIdType ITEM_ID_TYPE = ItemIdType.SRU;
    private Field field;
    private Set<SensorObservation> sensorData = new HashSet<>();
    private Double averageNdvi;
    private Double averageWdvi;

    protected SensorRun(EnterpriseIdProvider eip) {
        super(eip, ITEM_ID_TYPE);
    }

    /**
     * Returns the live HashSet, so callers add and remove sensor observations on it directly.
     */
    public Set<SensorObservation> getSensorData() {
        return sensorData;
    }

    public Field getField() {
        return field;
    }

    public void setField(Field field) {
        this.field = field;
    }

    public Double getAverageNdvi() {
        return averageNdvi;
    }

    public void setAverageNdvi(Double averageNdvi) {
        this.averageNdvi = averageNdvi;
    }

    public Double getAverageWdvi() {
        return averageWdvi;
    }

    public void setAverageWdvi(Double averageWdvi) {
        this.averageWdvi = averageWdvi;
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final SensorRun other = (SensorRun) obj;
        // Each comparison is null-safe: the same reference, including both null, matches;
        // otherwise equals decides.
        if (this.field != other.field && (this.field == null || !this.field.equals(other.field))) {
            return false;
        }
        if (this.averageNdvi != other.averageNdvi && (this.averageNdvi == null || !this.averageNdvi.equals(other.averageNdvi))) {
            return false;
        }
        if (this.averageWdvi != other.averageWdvi && (this.averageWdvi == null || !this.averageWdvi.equals(other.averageWdvi))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the superclass hash h. With field and both averages null, the result is
        // 31*31*31*h = 29791*h, wrapping on int overflow.
        int hash = super.hashCode();
        hash = 31 * hash + (this.field != null ? this.field.hashCode() : 0);
        hash = 31 * hash + (this.averageNdvi != null ? this.averageNdvi.hashCode() : 0);
        hash = 31 * hash + (this.averageWdvi != null ? this.averageWdvi.hashCode() : 0);
        return hash;
    }
}
