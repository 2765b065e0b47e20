/*
 * Shows one window per machine with a two-column table listing the display names and values of the
 * properties in the machine's node sheet. findInstance caches windows in a static map keyed by
 * machine, so the panel, header and icons are built only on the first request for a machine.
 * Opening the window subscribes to the machine's property changes and fills the table. Each change
 * event reruns updateOverview, which refreshes the title and window name and inserts or updates a
 * row per property. Closing unsubscribes, but the window stays cached.
 */
package nl.selvatec.client.fleet.machine.windows;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import nl.selvatec.client.fleet.model.Machine;
import nl.selvatec.client.util.swing.ASBodyPanel;

import org.openide.nodes.Node;
import org.openide.util.ImageUtilities;
import org.openide.util.NbBundle.Messages;
import org.openide.windows.TopComponent;

@TopComponent.Description(
    preferredID = "OverviewTopComponent", 
    iconBase = "nl/selvatec/client/fleet/machine/fleet.png", 
    persistenceType = TopComponent.PERSISTENCE_NEVER)
@Messages({
    "HINT_OverviewTopComponent=Provides an overview of a machine",
    "unknownPropertyValue=<unknown>"})
public class OverviewTopComponent extends TopComponent implements PropertyChangeListener {

    private static final Logger LOGGER = Logger.getLogger("nl.selvatec.client.fleet.machine");
    // Entries are only ever added, so a machine keeps the same window for the life of the class;
    // lookups rely on Machine's equals and hashCode.
    private static Map<Machine, OverviewTopComponent> overviewForMachine = new HashMap<Machine, OverviewTopComponent>();
    private PropertyTableModel propertyListModel = new PropertyTableModel();
    protected  Machine machine;
    private OverviewPanel overviewPanel;
    private ASBodyPanel overviewDecorator;
    // Default header icon, replaced in updateHeader when the meta info supplies a large icon
    // resource.
    private ImageIcon icon = ImageUtilities.loadImageIcon("nl/selvatec/client/fleet/machine/windows/fleet32.png", true);

    public OverviewTopComponent() {
        // The tooltip is set later on the Swing event thread rather than during construction.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                setToolTipText(Bundle.HINT_OverviewTopComponent());
            }
        });
    }

    // this() runs first to schedule the tooltip; the panel is given the same table model that
    // updateOverview writes into.
    private OverviewTopComponent(Machine machine) {
        this();
        this.machine = machine;

        setLayout(new BorderLayout());
        overviewPanel = new OverviewPanel();
        overviewPanel.setPropertyListModel(propertyListModel);
        overviewDecorator = new ASBodyPanel(overviewPanel);
        overviewDecorator.setIcon(icon);
        add(overviewDecorator); 
    }

    // metaInfo is used only when a window is created; later calls for the same machine return the
    // cached window with its original icons and title.
    public static OverviewTopComponent findInstance(Machine machine, Machine.MachineMetaInfo metaInfo) {
        OverviewTopComponent overview = overviewForMachine.get(machine);
        if (overview == null) {
            overview = new OverviewTopComponent(machine);
            overview.initTopComponentIcon(metaInfo.getSmallIconResource());
            overview.updateHeader(machine.getName(), metaInfo.getLargeIconResource());
            overviewForMachine.put(machine, overview);
        }
        return overview;
    }

    private void updateHeader(String name, String iconResource) {
        overviewDecorator.setTitle(name);
        if (iconResource != null) {
            overviewDecorator.setIcon(ImageUtilities.loadImageIcon(iconResource, true));
        }
    }

    private void initTopComponentIcon(String iconResource) {
        // A null resource leaves the window's current icon unchanged.
        if (iconResource != null) {
            setIcon(ImageUtilities.loadImage(iconResource, true));
        }
    }

    // Rows are only added or updated, never removed, so a property that disappears from the sheet
    // keeps its last shown value.
    private void updateOverview() {
        overviewDecorator.setTitle(machine.getName());
        setName(machine.getName());

        // createSheet is called on every update, so values are read from a freshly built sheet
        // each time.
        Node.PropertySet[] propertySets = machine.createSheet().toArray();
        for (Node.PropertySet propertySet : propertySets) {
            for (Node.Property<?> property : propertySet.getProperties()) {
                String propertyName = property.getDisplayName();
                String propertyValue = getPropertyValue(property);
                propertyListModel.addRow(propertyName, propertyValue);
            }
        }
    }


    // Falls back to the unknown text when the value is null or blank. For example, a value of "  "
    // trims to empty and shows as <unknown>. Access and invocation failures are logged, and any
    // other throwable is swallowed with the fallback kept.
    private String getPropertyValue(Node.Property<?> property) {
        String propertyValue = Bundle.unknownPropertyValue();
        try {
            if (propertyHasValidValue(property)) {
                propertyValue = property.getValue().toString(); 
            }
        } catch (IllegalAccessException | InvocationTargetException ex) {
            LOGGER.log(Level.WARNING, "Could not access property value for machine", ex.getMessage());
        } catch (Throwable e){ // catch intentionally all possible exceptions/errors
            ;
        }
        return propertyValue;
    }

    private boolean propertyHasValidValue(Node.Property<?> property) throws IllegalAccessException, InvocationTargetException {
        // getValue may be called twice here and once more by the caller, so a property whose value
        // changes between calls can yield differing results.
        return property.getValue() != null && !property.getValue().toString().trim().isEmpty();
    }
    
    private void initComponents() {
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 662, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 520, Short.MAX_VALUE)
        );
    }
    
    @Override
    public void componentOpened() {
        // The listener is registered before the first fill, so later machine changes rerun
        // updateOverview.
        machine.addPropertyChangeListener(this);
        updateOverview();
    }

    @Override
    public void componentClosed() {
        // The table keeps its rows after closing; reopening calls updateOverview again and updates
        // them in place.
        machine.removePropertyChangeListener(this);
    }

    void writeProperties(java.util.Properties p) {
        p.setProperty("version", "1.0");
    }

    void readProperties(java.util.Properties p) {
        @SuppressWarnings("unused")
        String version = p.getProperty("version");
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        updateOverview();
    }
    
    // Columns are Property (index 0) and Value (index 1); rows are keyed by property display name.
    private class PropertyTableModel extends DefaultTableModel {

        private String[] columns = new String[]{"Property", "Value"};

        public PropertyTableModel() {
            for (String columnName : columns) {
                addColumn(columnName);
            }
        }

        /**
         * Inserts or updates a row. For example, with an existing row "Name", addRow("name", "X")
         * matches case-insensitively and sets only column 1 to "X", keeping the original name
         * text.
         */
        public void addRow(String propertyName, String propertyValue) {
            if (tableContainsPropertyWithName(propertyName)) {
                int rowPosition = getRowIndexForPropertyName(propertyName);
                setValueAt(propertyValue, rowPosition, 1);
            } else {
                String[] rowData = new String[]{propertyName, propertyValue};
                addRow(rowData);
            }
        }

        /**
         * Linear scan that returns the first row whose name matches ignoring case, or -1 when none
         * does.
         */
        public int getRowIndexForPropertyName(String propertyName) {
            for (int i = 0; i < getRowCount(); i++) {
                if (getValueAt(i, 0).toString().equalsIgnoreCase(propertyName)) {
                    return i;
                }
            }
            return -1;
        }

        public boolean tableContainsPropertyWithName(String propertyName) {
            // Used by addRow, which then scans the rows a second time to get the index.
            return getRowIndexForPropertyName(propertyName) != -1;
        }
    }   
}
