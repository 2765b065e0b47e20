/*
 * Shows one treatment zone as a leaf node whose name stays in step with the zone in both
 * directions. A rename of the node is written to the zone, and the zone's name event updates the
 * node.
 */
package nl.selvatec.client.field.type;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import javax.swing.Action;

import nl.selvatec.client.field.model.TreatmentZone;
import nl.selvatec.client.geoviewer.SimpleLayer;
import nl.selvatec.client.util.actions.OpenAction;

import org.openide.nodes.AbstractNode;
import org.openide.nodes.Children;
import org.openide.util.lookup.Lookups;

/**
 * Node for one treatment zone of an activity field; it opens the zone's data editor and renames
 * the zone.
 */
public final class TreatmentZoneNode extends AbstractNode implements Serializable {

    private static final String MIME_TYPE = "application/treatmentzone"; //NOI18N
    private final TreatmentZone treatmentZone;

    public TreatmentZoneNode(TreatmentZone treatmentZone) {
        super(Children.LEAF, Lookups.fixed(treatmentZone, new SimpleLayer(treatmentZone.getName())));
        this.treatmentZone = treatmentZone;
        // super.setName sets the display name directly; this class's own setName would write to
        // the zone instead.
        super.setName(treatmentZone.getName());
        setIconBaseWithExtension("nl/selvatec/client/field/type/folder_treatmentzones.png");
        treatmentZone.addPropertyChangeListener(TreatmentZone.PROP_NAME, new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                // Calls super for the same reason, so the zone's event does not loop back into
                // treatmentZone.setName.
                TreatmentZoneNode.super.setName((String) evt.getNewValue());
            }
        });
    }

    @Override
    public Action getPreferredAction() {
        return new OpenAction(MIME_TYPE, this);
    }

    @Override
    public Action[] getActions(boolean context) {
        return new Action[]{getPreferredAction()};
    }

    @Override
    public boolean canRename() {
        return true;
    }

    @Override
    public void setName(String name) {
        // Only updates the model; the node's own name changes when the zone fires PROP_NAME.
        treatmentZone.setName(name);
    }

    @Override
    public String getShortDescription() {
        return treatmentZone.getTooltipText();
    }
}
