/*
 * Supplies one TreatmentZoneNode per treatment zone of an activity field. It registers itself on
 * the field when constructed. On every "treatmentZones" change it rebuilds its keys from the
 * field's current zone list, so the tree follows zones being added and removed.
 */
package nl.selvatec.client.field.type;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

import nl.selvatec.client.field.model.ActivityField;
import nl.selvatec.client.field.model.TreatmentZone;

import org.openide.nodes.ChildFactory;
import org.openide.nodes.Node;

public final class ActivityFieldChildFactory extends ChildFactory<TreatmentZone> implements PropertyChangeListener {
    
    private final ActivityField activityField;

    public ActivityFieldChildFactory(ActivityField activityField) {
        this.activityField = activityField;
        this.activityField.addPropertyChangeListener(this);
    }
    
    
    @Override
    protected boolean createKeys(List<TreatmentZone> toPopulate) {
        toPopulate.addAll(activityField.getTreatmentZones());
        // Returning true tells the factory that every key was added in this single pass.
        return true;
    }

    @Override
    public Node createNodeForKey(TreatmentZone key) {
        return new TreatmentZoneNode(key);
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        if ("treatmentZones".equals(evt.getPropertyName())) {
            this.refresh(true);
        } 
    }
}
