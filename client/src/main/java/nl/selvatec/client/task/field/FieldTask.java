/*
 * Ties a task to one activity field. The task takes the field's URI, the FTK id type and the
 * field's name, and it stores the field among its items. Its treatment zones are read from the
 * field on every call rather than kept in the task.
 */
package nl.selvatec.client.task.field;

import java.util.List;

import nl.selvatec.client.field.model.ActivityField;
import nl.selvatec.client.field.model.TreatmentZone;
import nl.selvatec.client.model.ItemIdType;
import nl.selvatec.client.task.ExportableTask;
import nl.selvatec.client.task.Task;

/**
 * The task of treating one activity field by its treatment zones. Stored by the
 * {@link FieldTaskManager} in the farm.
 */
public class FieldTask extends Task implements ExportableTask {

    private static final long serialVersionUID = 1L;
    private final ActivityField activityField;

    public FieldTask(ActivityField activityField) {
        super(activityField.getURI(), ItemIdType.FTK, activityField.getName());
        this.activityField = activityField;
        // Task.add puts the field in both the item list and the lookup and fires PROP_ITEMS, so
        // the field is serialised with the task.
        add(activityField);
    }

    public ActivityField getActivityField() {
        return activityField;
    }

    @Override
    public List<TreatmentZone> getTreatmentZones() {
        return activityField.getTreatmentZones();
    }

    @Override
    public boolean hasTreatmentZoneValues() {
        for (TreatmentZone zone : getTreatmentZones()) {
            // One zone with a non-null value is enough to return true. An empty zone list gives
            // false.
            if (zone.getValue() != null) {
                return true;
            }
        }
        return false;
    }
}
