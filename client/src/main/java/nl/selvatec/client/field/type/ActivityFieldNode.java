/*
 * Explorer node for an activity field. Its children are the field's treatment zones, its lookup
 * holds the field and a SimpleLayer, and its name is kept equal to the field's name in both
 * directions. Its first and preferred action is an OpenAction for "application/activityfield",
 * followed by the actions registered under the loader path. Dropping a node whose lookup holds a
 * ShapeCollection turns that collection's shapes into new treatment zones of the field.
 */
package nl.selvatec.client.field.type;

import com.vividsolutions.jts.geom.Geometry;

import java.awt.Image;
import java.awt.datatransfer.Transferable;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;

import nl.selvatec.client.field.model.ActivityField;
import nl.selvatec.client.geometry.model.Shape;
import nl.selvatec.client.field.model.ShapeCollection;
import nl.selvatec.client.field.model.TreatmentZone;
import nl.selvatec.client.geoviewer.SimpleLayer;
import nl.selvatec.client.util.actions.OpenAction;

import org.openide.nodes.AbstractNode;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.nodes.NodeTransfer;
import org.openide.util.ImageUtilities;
import org.openide.util.Utilities;
import org.openide.util.datatransfer.PasteType;
import org.openide.util.lookup.Lookups;

public final class ActivityFieldNode extends AbstractNode implements Serializable {

    /**
     * Loaded once and shared by every node; the same image serves as both the closed and the
     * opened icon.
     */
    private static final Image icon = ImageUtilities.loadImage(
            "nl/selvatec/client/field/type/folder_treatmentzones.png", true);
    private ActivityField activityField;

    public ActivityFieldNode(ActivityField activityField) {
        // Children are created asynchronously by the child factory; the SimpleLayer gets the
        // field's name at construction, and this class never renames it afterwards.
        super(Children.create(new ActivityFieldChildFactory(activityField), true),
                Lookups.fixed(activityField,
                new SimpleLayer(activityField.getName())));
        this.activityField = activityField;
        // Goes through the overridden setName, so the field's own name is written back into the
        // field.
        setName(activityField.getName());

        // Makes the node's name follow renames done on the field directly, taking the new value
        // from the event.
        activityField.addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                if ("name".equals(evt.getPropertyName())) {
                    setName((String) evt.getNewValue());
                }
            }
        });
    }

    @Override
    public Action[] getActions(boolean context) {
        List<Action> actions = new ArrayList<Action>();
        // the default action
        actions.add(new OpenAction("application/activityfield", this));
        // filesystem actions
        for (Action action : Utilities.actionsForPath("Loaders/application/activityfield/Actions")) {
            actions.add(action);
        }
        return actions.toArray(new Action[actions.size()]);
    }

    @Override
    public Action getPreferredAction() {
        // Relies on the OpenAction being added first in getActions; putting another action in
        // front would change the preferred action.
        return getActions(false)[0];
    }

    @Override
    public boolean canRename() {
        return true;
    }

    @Override
    public void setName(String s) {
        super.setName(s);
        // Passes node renames, including those done through the rename that canRename allows, on
        // to the field.
        this.activityField.setName(s);
    }

    @Override
    public String getDisplayName() {
        return this.activityField.getName();
    }

    @Override
    public Image getIcon(int type) {
        return icon;
    }

    @Override
    public Image getOpenedIcon(int type) {
        return getIcon(type);
    }

    /**
     * Accepts dropped nodes that carry a ShapeCollection. On paste, every shape
     * that fits the activity field and has no treatment zone with the same
     * geometry yet is added as a new treatment zone.
     */
    @Override
    public PasteType getDropType(final Transferable t, int action, int index) {
        // NodeTransfer yields a node only for copy-type transfers; for any other transfer node is
        // null and acceptNode rejects it.
        final Node node = NodeTransfer.node(t, NodeTransfer.DND_COPY);
        if (acceptNode(node)) {
            return new PasteType() {
                @Override
                public Transferable paste() throws IOException {
                    List<Shape> shapes = node.getLookup().lookup(ShapeCollection.class).getShapes();
                    for (Shape shape : shapes) {
                        // A shape becomes a zone only if no existing zone has an equal geometry
                        // and the field accepts the geometry; the zone list is read again for each
                        // shape.
                        if (!treatmentZoneWithGeometryExists(shape.getGeometry())
                                && activityField.geometryFits(shape.getGeometry())) {
                            activityField.addTreatmentZone(createTreatmentZoneFromShape(shape));
                        }
                    }
                    return null;
                }
            };
        } else {
            return null;
        }
    }

    protected boolean acceptNode(Node node) {
        if (node != null) {
            ShapeCollection shapeCollection = node.getLookup().lookup(ShapeCollection.class);
            if (shapeCollection != null) {
                return true;
            }
        }
        return false;
    }

    private TreatmentZone createTreatmentZoneFromShape(Shape shape) {
        // The new zone refers back to its field through the field's URI, and takes its name and
        // value from the shape.
        TreatmentZone treatmentZone = new TreatmentZone(activityField.getURI(), shape.getGeometry());
        treatmentZone.setName(shape.getName());
        treatmentZone.setValue(shape.getValue());
        return treatmentZone;
    }

    /**
     * Matches by Geometry.equals, so an existing zone counts only when its geometry equals the
     * shape's, not when the two merely overlap.
     */
    private boolean treatmentZoneWithGeometryExists(Geometry geometry) {
        List<TreatmentZone> existingTreatmentZones = activityField.getTreatmentZones();
        for (TreatmentZone treatmentZone : existingTreatmentZones) {
            if (treatmentZone.getGeometry().equals(geometry)) {
                return true;
            }
        }
        return false;
    }
}
