/*
 * Filter node over a machine file's node, with the Machine taken from the node's lookup. Its
 * constructor listens for the machine's property changes: any change except a position change
 * makes the subclass save the machine and refreshes the shown name. Subclasses supply the saving
 * and the meta info used for the icon and the overview window. The context menu offers open, GPS,
 * delete and properties, and the property sheet is built from the machine.
 */
package nl.selvatec.client.fleet.machine.tree;

import java.awt.Image;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;

import nl.selvatec.client.fleet.machine.windows.OverviewTopComponent;
import nl.selvatec.client.fleet.model.Machine;
import nl.selvatec.client.fleet.model.gps.GPSAction;

import org.openide.actions.DeleteAction;
import org.openide.actions.PropertiesAction;
import org.openide.nodes.FilterNode;
import org.openide.nodes.Node;
import org.openide.util.ImageUtilities;
import org.openide.util.NbBundle.Messages;
import org.openide.util.actions.SystemAction;

/**
 * The node of one machine, wrapping the node of its file: it opens the machine's overview, offers
 * GPS tracking, and shows the machine's properties; a change of a property saves the machine.
 */
@Messages("MachineNode_open=Open")
public abstract class MachineNode extends FilterNode {

    /**
     * Position changes come from GPS tracking every second; they are not saved.
     */
    private static final List<String> UNSAVED = Arrays.asList("longitude", "latitude", Machine.PROP_POSITION);

    public MachineNode(Node original) {
        super(original);
        // The lookup must hold a Machine at construction, or this call throws a
        // NullPointerException.
        getMachine().addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                // A change of "latitude" is ignored, while a change of the name saves the machine
                // and updates the label.
                if (!UNSAVED.contains(evt.getPropertyName())) {
                    saveMachine();
                    fireDisplayNameChange(null, getDisplayName());
                }
            }
        });
    }

    public Machine getMachine() {
        // Looked up on each call, so it follows what the lookup holds at that moment.
        return getLookup().lookup(Machine.class);
    }

    protected abstract void saveMachine();

    protected abstract Machine.MachineMetaInfo getMetaInfo();

    @Override
    public String getDisplayName() {
        return getMachine().getName();
    }

    @Override
    public Image getIcon(int type) {
        return ImageUtilities.loadImage(getMetaInfo().getSmallIconResource());
    }

    @Override
    public Image getOpenedIcon(int type) {
        return getIcon(type);
    }

    @Override
    public Action getPreferredAction() {
        // A new action on each call; it opens the overview window for this machine and meta info
        // and brings it to the front.
        return new AbstractAction(Bundle.MachineNode_open()) {
            @Override
            public void actionPerformed(ActionEvent e) {
                OverviewTopComponent overview = OverviewTopComponent.findInstance(getMachine(), getMetaInfo());
                overview.open();
                overview.requestActive();
            }
        };
    }

    @Override
    public Action[] getActions(boolean context) {
        // The null entries become separators in the context menu.
        return new Action[]{getPreferredAction(), GPSAction.get(getMachine()), null,
            SystemAction.get(DeleteAction.class), null, SystemAction.get(PropertiesAction.class)};
    }

    @Override
    public PropertySet[] getPropertySets() {
        // The sheet is built again by the machine each time the properties are asked for.
        return getMachine().createSheet().toArray();
    }

    @Override
    public boolean canRename() {
        // The shown name is the machine's name, so it cannot be renamed through the node.
        return false;
    }
}
