package nl.selvatec.client.field.model;

import com.vividsolutions.jts.geom.Geometry;

import java.awt.Image;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nl.selvatec.client.geoviewer.Geometrical;
import nl.selvatec.client.model.AbstractEntity;
import nl.selvatec.client.model.EnterpriseIdProvider;
import nl.selvatec.client.model.ItemIdType;

import org.openide.util.ImageUtilities;

/**
 * A group of treatment zones of a field, for one activity (e.g. the zones of a spray map). It is
 * stored with its field.
 */
public class ActivityField extends AbstractEntity {

    private static final long serialVersionUID = 1L;
    public static final String PROP_NAME = "name"; //NOI18N
    public static final String PROP_DESCRIPTION = "description"; //NOI18N
    public static final String PROP_TREATMENT_ZONES = "treatmentZones"; //NOI18N
    private static final String ICON = "nl/selvatec/client/field/type/folder_treatmentzones.png"; //NOI18N
    private String name;
    private String description;
    private Field field;
    /**
     * Callers get a read-only view, so zones are added only through addTreatmentZone and every
     * change fires an event.
     */
    private final List<TreatmentZone> treatmentZones = new ArrayList<>();

    public ActivityField(EnterpriseIdProvider eip) {
        super(eip, ItemIdType.AFD);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        String old = this.name;
        this.name = name;
        getPropertyChangeSupport().firePropertyChange(PROP_NAME, old, name);
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        String old = this.description;
        this.description = description;
        getPropertyChangeSupport().firePropertyChange(PROP_DESCRIPTION, old, description);
    }

    /**
     * The field this activity field belongs to, null until it is added to one.
     */
    public Field getField() {
        return field;
    }

    /**
     * Package-private: only Field.addActivityField calls this, which keeps the back-reference in
     * step with the field's list.
     */
    void setField(Field field) {
        this.field = field;
    }

    public List<TreatmentZone> getTreatmentZones() {
        return Collections.unmodifiableList(treatmentZones);
    }

    public void addTreatmentZone(TreatmentZone treatmentZone) {
        treatmentZones.add(treatmentZone);
        // With a null old value the event always fires. A zone added twice is kept twice.
        getPropertyChangeSupport().firePropertyChange(PROP_TREATMENT_ZONES, null, treatmentZone);
    }

    /**
     * A geometry fits when it lies on the field: it intersects the field's geometry, or the field
     * has none.
     */
    public boolean geometryFits(Geometry geometry) {
        if (geometry == null) {
            return false;
        }
        // Without a field or a field geometry there is nothing to test against, so every geometry
        // fits.
        if (field == null || field.getGeometry() == null) {
            return true;
        }
        return field.getGeometry().intersects(geometry);
    }

    public List<Geometrical> getGeometricals() {
        // This is a new list, so changing it does not change the zones.
        return new ArrayList<Geometrical>(treatmentZones);
    }

    public Image getIcon() {
        return ImageUtilities.loadImage(ICON, true);
    }

    @Override
    public String toString() {
        return name;
    }
}
