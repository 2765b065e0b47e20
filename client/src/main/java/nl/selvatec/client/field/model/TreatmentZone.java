/*
 * Models a treatment zone whose geometry drives both its area and what the geo viewer draws.
 * setGeometry recomputes the cached hectares through Areas before firing its event, so
 * getAreaInHectares matches the current geometry. The tooltip joins the name and the value.
 */
package nl.selvatec.client.field.model;

import com.vividsolutions.jts.geom.Envelope;
import com.vividsolutions.jts.geom.Geometry;

import nl.selvatec.client.geoviewer.Geometrical;
import nl.selvatec.client.model.AbstractEntity;
import nl.selvatec.client.model.EnterpriseIdProvider;
import nl.selvatec.client.model.ItemIdType;

/**
 * A zone of an activity field with one value (e.g. a dosage) for the whole zone.
 */
public class TreatmentZone extends AbstractEntity implements Geometrical<Geometry> {

    private static final long serialVersionUID = 1L;
    public static final String PROP_NAME = "name"; //NOI18N
    public static final String PROP_GEOMETRY = "geometry"; //NOI18N
    public static final String PROP_VALUE = "value"; //NOI18N
    private String name;
    private Geometry geometry;
    private Double areaInHectares;
    private Double value;

    public TreatmentZone(EnterpriseIdProvider eip) {
        super(eip, ItemIdType.TZN);
    }

    public TreatmentZone(EnterpriseIdProvider eip, Geometry geometry) {
        this(eip);
        // Goes through setGeometry rather than assigning the field, so the area is computed here
        // as well.
        setGeometry(geometry);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        String old = this.name;
        this.name = name;
        getPropertyChangeSupport().firePropertyChange(PROP_NAME, old, name);
    }

    @Override
    public Geometry getGeometry() {
        return geometry;
    }

    public void setGeometry(Geometry geometry) {
        Geometry old = this.geometry;
        this.geometry = geometry;
        // A null geometry gives a null area.
        this.areaInHectares = Areas.hectares(geometry);
        getPropertyChangeSupport().firePropertyChange(PROP_GEOMETRY, old, geometry);
    }

    public Double getValue() {
        return value;
    }

    public void setValue(Double value) {
        Double old = this.value;
        this.value = value;
        getPropertyChangeSupport().firePropertyChange(PROP_VALUE, old, value);
    }

    /**
     * The area of the geometry in hectares, null without a geometry.
     */
    public Double getAreaInHectares() {
        return areaInHectares;
    }

    @Override
    public long getId() {
        // Long.parseLong throws NumberFormatException when the item id number is not a plain
        // decimal number.
        return Long.parseLong(getItemIdNumber());
    }

    @Override
    public Geometry getRenderObject(Envelope envelope) {
        // Compares bounding boxes only: a zone whose envelope touches the view is returned even if
        // its shape lies just outside it.
        if (geometry != null && envelope.intersects(geometry.getEnvelopeInternal())) {
            return geometry;
        }
        return null;
    }

    @Override
    public String getTooltipText() {
        // A zone named Zone 1 with value 2.5 shows "Zone 1: 2.5"; without a value, only the name
        // is shown.
        return value == null ? name : name + ": " + value;
    }

    @Override
    public String toString() {
        return name;
    }
}
