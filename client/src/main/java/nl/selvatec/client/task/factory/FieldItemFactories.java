/*
 * Registers two task object factories that read the farm's fields through the FieldManager
 * service. One offers the fields themselves; the other offers every treatment zone of every
 * activity field of those fields. Both inherit the choose-and-add dialog from FarmItemFactory and
 * differ only in item class, display name and item list.
 */
package nl.selvatec.client.task.factory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nl.selvatec.client.field.model.ActivityField;
import nl.selvatec.client.field.model.Field;
import nl.selvatec.client.field.model.FieldManager;
import nl.selvatec.client.field.model.TreatmentZone;

import org.netbeans.api.project.Project;
import org.openide.util.Lookup;
import org.openide.util.lookup.ServiceProvider;

/**
 * The farm's fields and the treatment zones of their activity fields, offered to tasks.
 */
public class FieldItemFactories {

    /**
     * The class only groups the factories and is never instantiated.
     */
    private FieldItemFactories() {
    }

    private static List<Field> fields(Project farm) {
        FieldManager manager = Lookup.getDefault().lookup(FieldManager.class);
        // FieldManager is looked up on each call. If none is registered, both factories offer an
        // empty list instead of failing.
        return manager == null ? Collections.<Field>emptyList() : manager.getFields(farm);
    }

    @ServiceProvider(service = TaskObjectFactory.class)
    public static class Fields extends FarmItemFactory {

        public Fields() {
            super(Field.class, message("FieldItemFactories_fields"));
        }

        @Override
        protected List<?> findItems(Project farm) {
            return fields(farm);
        }
    }

    @ServiceProvider(service = TaskObjectFactory.class)
    public static class TreatmentZones extends FarmItemFactory {

        public TreatmentZones() {
            super(TreatmentZone.class, message("FieldItemFactories_treatment_zones"));
        }

        @Override
        protected List<?> findItems(Project farm) {
            // Zones are gathered in field order, then in activity field order, with nothing
            // removing duplicates. Two fields whose activity fields hold 3 and 2 zones give a list
            // of 5.
            List<TreatmentZone> zones = new ArrayList<>();
            for (Field field : fields(farm)) {
                for (ActivityField activityField : field.getActivityFields()) {
                    zones.addAll(activityField.getTreatmentZones());
                }
            }
            return zones;
        }
    }
}
