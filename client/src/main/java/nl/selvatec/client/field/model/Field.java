package nl.selvatec.client.field.model;

import com.vividsolutions.jts.geom.Envelope;
import com.vividsolutions.jts.geom.Geometry;

import java.awt.datatransfer.DataFlavor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import nl.selvatec.client.geoviewer.Geometrical;
import nl.selvatec.client.model.AbstractEntity;
import nl.selvatec.client.model.EnterpriseIdProvider;
import nl.selvatec.client.model.ItemIdType;

/**
 * A field of a farm: a named geometry, valid from its start date until its end date, with its
 * activity fields (groups of treatment zones). Stored as a whole, activity fields and treatment
 * zones included, in one file per field.
 */
public class Field extends AbstractEntity implements Geometrical<Geometry> {

    private static final long serialVersionUID = 1L;
    /**
     * Transfer flavor for a Field object, used in drag and drop or clipboard transfers.
     */
    public static final DataFlavor DATA_FLAVOR = new DataFlavor(Field.class, "Field");
    public static final String PROP_NAME = "name"; //NOI18N
    public static final String PROP_GEOMETRY = "geometry"; //NOI18N
    public static final String PROP_START_DATE = "startDate"; //NOI18N
    public static final String PROP_END_DATE = "endDate"; //NOI18N
    /**
     * This name has a capital A, unlike the other property names, and listeners must match it
     * exactly.
     */
    public static final String PROP_ACTIVITY_FIELDS = "ActivityFields"; //NOI18N
    private String name;
    private Geometry geometry;
    private Double areaInHectares;
    private Date startDate;
    private Date endDate;
    private final List<ActivityField> activityFields = new ArrayList<>();

    public Field(EnterpriseIdProvider eip, String name) {
        super(eip, ItemIdType.FLD);
        this.name = name;
        // A new field is valid from the moment it is created and has no end date.
        this.startDate = new Date();
    }

    /**
     * A new field (with a new URI of the same farm) with the name, geometry and validity of the
     * source; the activity fields stay with the source.
     */
    public Field(Field source) {
        super(source.getURI(), ItemIdType.FLD);
        this.name = source.name;
        // The geometry reference is shared, not copied. The area is taken over as it is, not
        // recomputed.
        this.geometry = source.geometry;
        this.areaInHectares = source.areaInHectares;
        this.startDate = source.startDate;
        this.endDate = source.endDate;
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
        // The area is recomputed on every geometry change so getAreaInHectares never goes stale. A
        // null geometry clears it.
        this.areaInHectares = Areas.hectares(geometry);
        getPropertyChangeSupport().firePropertyChange(PROP_GEOMETRY, old, geometry);
    }

    /**
     * The area of the geometry in hectares, null without a geometry.
     */
    public Double getAreaInHectares() {
        return areaInHectares;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        Date old = this.startDate;
        this.startDate = startDate;
        getPropertyChangeSupport().firePropertyChange(PROP_START_DATE, old, startDate);
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        Date old = this.endDate;
        this.endDate = endDate;
        getPropertyChangeSupport().firePropertyChange(PROP_END_DATE, old, endDate);
    }

    public List<ActivityField> getActivityFields() {
        return Collections.unmodifiableList(activityFields);
    }

    public void addActivityField(ActivityField activityField) {
        activityFields.add(activityField);
        // The back-reference lets ActivityField.geometryFits test against this field's geometry.
        activityField.setField(this);
        getPropertyChangeSupport().firePropertyChange(PROP_ACTIVITY_FIELDS, null, activityField);
    }

    @Override
    public long getId() {
        // The id is the item id number read as a decimal long. parseLong throws
        // NumberFormatException for anything else.
        return Long.parseLong(getItemIdNumber());
    }

    @Override
    public Geometry getRenderObject(Envelope envelope) {
        // The geometry is returned only when its bounding box meets the envelope. null means there
        // is nothing to draw there.
        if (geometry != null && envelope.intersects(geometry.getEnvelopeInternal())) {
            return geometry;
        }
        return null;
    }

    @Override
    public String getTooltipText() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
