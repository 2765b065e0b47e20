/*
 * Entity that groups the measurement collections of one field observation with its name, sample
 * date, source URI and source geometry. Both constructors register it with the superclass under
 * ItemIdType.OBS through the given id provider. Name, date, geometry and the collection list
 * report changes through the inherited property-change support, each setter storing first and
 * firing after; the source fires no event. Collections are read through a read-only view and
 * changed only through add and remove.
 */
package nl.selvatec.client.sensor.model;

import com.vividsolutions.jts.geom.Geometry;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import nl.selvatec.client.model.AbstractEntity;
import nl.selvatec.client.model.AgroURI;
import nl.selvatec.client.model.EnterpriseIdProvider;
import nl.selvatec.client.model.ItemIdType;

/**
 * It is an aggregate of measurementCollection This is the entry object for all
 * kind of data (or info) observations on the field
 *
 */
public class Observation extends AbstractEntity implements Serializable {

    public static final String EXT = "obs";
    private String name;
    public static final String PROP_NAME = "name"; //NOI18N
    private Date sampleDate;
    public static final String PROP_SAMPLE_DATE = "sampleDate"; //NOI18N
    private AgroURI source;
    public static final String PROP_SOURCE = "source"; //NOI18N
    private Geometry sourceGeometry;
    public static final String PROP_GEOMETRY = "sourceGeometry"; //NOI18N
    private List<MeasurementCollection> measurementCollections = new ArrayList<>();
    /**
     * Listeners must register on the string measurementCollection, which differs from the field
     * name.
     */
    public static final String PROP_MEASUREMENT_COLLECTIONS = "measurementCollection"; //NOI18N

    public Observation(EnterpriseIdProvider eip) {
        super(eip, ItemIdType.OBS);
    }

    /**
     * The one-argument constructor leaves source null until setSource is called.
     */
    public Observation(EnterpriseIdProvider eip, AgroURI source) {
        super(eip, ItemIdType.OBS);
        this.source = source;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        String old = this.name;
        this.name = name;
        getPropertyChangeSupport().firePropertyChange(PROP_NAME, old, name);
    }

    public Date getSampleDate() {
        return sampleDate;
    }

    public void setSampleDate(Date sampleDate) {
        Date old = this.sampleDate;
        this.sampleDate = sampleDate;
        getPropertyChangeSupport().firePropertyChange(PROP_SAMPLE_DATE, old, sampleDate);
    }

    public AgroURI getSource() {
        return source;
    }

    public void setSource(AgroURI source) {
        // Unlike the other setters, this one fires nothing, so listeners are not told about a new
        // source.
        this.source = source;
    }

    public Geometry getSourceGeometry() {
        return sourceGeometry;
    }

    public void setSourceGeometry(Geometry sourceGeometry) {
        Geometry old = this.sourceGeometry;
        this.sourceGeometry = sourceGeometry;
        getPropertyChangeSupport().firePropertyChange(PROP_GEOMETRY, old, sourceGeometry);
    }

    public void addMeasurementCollection(MeasurementCollection collection) {
        measurementCollections.add(collection);
        getPropertyChangeSupport().firePropertyChange(PROP_MEASUREMENT_COLLECTIONS, null, collection);
    }

    public void removeMeasurementCollection(MeasurementCollection collection) {
        // MeasurementCollection does not override equals, so only this exact instance is removed;
        // the event fires whether or not anything was removed.
        measurementCollections.remove(collection);
        getPropertyChangeSupport().firePropertyChange(PROP_MEASUREMENT_COLLECTIONS, collection, null);
    }

    public List<MeasurementCollection> getMeasurementCollections() {
        return Collections.unmodifiableList(measurementCollections);
    }
}
