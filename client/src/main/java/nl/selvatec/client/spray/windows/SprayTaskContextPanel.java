/*
 * Builds the body of the spray task window: a task state panel, a box of vehicle, implement and
 * crop protection labels, side-by-side field and treatment zone lists, and a row of four select
 * buttons. The constructor lays out the components. setTask then hands the task to each sub-panel,
 * replaces the select buttons with ones bound to that task, and hooks the vehicle and implement
 * labels to the task's lookup so they follow its contents. Field and treatment zone buttons get a
 * multiple selection mode, vehicle and implement buttons a single one.
 */
package nl.selvatec.client.spray.windows;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;

import nl.selvatec.client.field.model.Field;
import nl.selvatec.client.field.model.TreatmentZone;
import nl.selvatec.client.spray.FieldSelectButton;
import nl.selvatec.client.spray.ImplementSelectButton;
import nl.selvatec.client.spray.SprayTask;
import nl.selvatec.client.spray.TreatmentZoneSelectButton;
import nl.selvatec.client.spray.VehicleSelectButton;
import nl.selvatec.client.task.windows.EntityPanel;
import nl.selvatec.client.task.windows.TaskStatePanel;

import nl.selvatec.client.fleet.model.Implement;
import nl.selvatec.client.fleet.model.Vehicle;

import org.openide.awt.Mnemonics;
import org.openide.util.Lookup;
import org.openide.util.LookupEvent;
import org.openide.util.LookupListener;
import org.openide.util.NbBundle;

/**
 * This panel is shown in the larger SprayTaskVisualElement window
 * that is visible when selecting SprayTask in the tree.
 */
public class SprayTaskContextPanel extends JPanel {

    /**
     * The task that every sub-panel, select button and lookup result is bound to; replaced on each
     * setTask call.
     */
    private SprayTask sprayTask;
    /**
     * The results whose listeners fill the vehicle and implement labels, held while the panel
     * lives.
     */
    private Lookup.Result<?> vehicles;
    /**
     * Held for the same reason as vehicles, here for the implement label.
     */
    private Lookup.Result<?> implementsResult;

    /**
     * Constructor using sprayTask
     * @param sprayTask 
     */
    public SprayTaskContextPanel(SprayTask sprayTask) {
        // Must run first: setTask and the border titles below use the components it creates, which
        // are still null before it.
        initComponents();
        setTask(sprayTask);
        fieldsPanel.setBorderTitle(Bundle.SprayTaskContextPanel_fieldsPanel_border_title());
        treatmentZonesPanel.setBorderTitle(Bundle.SprayTaskContextPanel_treatmentZonesPanel_border_title());
    }

    /**
     * Make sure every part of the panel has the correct task object
     * @param task 
     */
    public final void setTask(SprayTask task) {
        this.sprayTask = task;
        // Each sub-panel keeps its own reference; the entity panels are also told which class of
        // entity they list, Field or TreatmentZone.
        taskStatePanel.setTask(task);
        fieldsPanel.setTask(sprayTask, Field.class);
        treatmentZonesPanel.setTask(sprayTask, TreatmentZone.class);
        // Each call creates new select buttons bound to the current task, in place of those of the
        // task before.
        addEntityButtons();
        vehicles = showNames(Vehicle.class, vehicleValue);
        implementsResult = showNames(Implement.class, implementValue);
    }

    /**
     * Shows the names of the task's items of the class in the label, now and whenever they change.
     */
    private Lookup.Result<?> showNames(Class<?> cls, JLabel label) {
        // The result comes from the task in the sprayTask field, so setTask must assign that field
        // before calling this.
        Lookup.Result<?> result = sprayTask.getLookup().lookupResult(cls);
        // The listener reads the same result it is added to, so each change event rebuilds the
        // whole label text from the current items.
        LookupListener listener = new LookupListener() {

            @Override
            public void resultChanged(LookupEvent ev) {
                StringBuilder names = new StringBuilder();
                for (Object item : result.allInstances()) {
                    // Items are joined in lookup order by their toString with a comma and space
                    // between them; items printing as "Tractor 1" and "Tractor 2" give the label
                    // "Tractor 1, Tractor 2".
                    names.append(names.length() > 0 ? ", " : "").append(item);
                }
                // When the task holds no items of the class, the label shows a bundle text rather
                // than an empty string.
                label.setText(names.length() > 0 ? names.toString() : NbBundle.getMessage(SprayTaskContextPanel.class, "SprayTaskContextPanel.vehicleValue.text"));
            }
        };
        result.addLookupListener(listener);
        // Called once by hand so the label is right before any change arrives; the listener
        // ignores its event argument, so null is passed.
        listener.resultChanged(null);
        return result;
    }

    /**
     * Builds one select button per entity kind for the current task, gives each a 15 pixel margin
     * on every side, calls showButtonText(false) on it and places it in its own button panel.
     */
    private void addEntityButtons() {
        //Create buttons and add to panels
        FieldSelectButton fieldButton = new FieldSelectButton(sprayTask, ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        fieldButton.setMargin(new Insets(15, 15, 15, 15));
        fieldButton.showButtonText(false);
        // BorderLayout replaces the GroupLayout set in initComponents; a component added to a
        // GroupLayout container without being placed in its horizontal and vertical groups makes
        // layout fail.
        fieldButtonPanel.setLayout(new BorderLayout());

        TreatmentZoneSelectButton treatmentZoneButton = new TreatmentZoneSelectButton(sprayTask, ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        treatmentZoneButton.setMargin(new Insets(15, 15, 15, 15));
        treatmentZoneButton.showButtonText(false);
        treatmentZoneButtonPanel.setLayout(new BorderLayout());

        VehicleSelectButton vehicleButton = new VehicleSelectButton(sprayTask, ListSelectionModel.SINGLE_SELECTION);
        vehicleButton.setMargin(new Insets(15, 15, 15, 15));
        vehicleButton.showButtonText(false);
        vehicleButtonPanel.setLayout(new BorderLayout());

        ImplementSelectButton implementButton = new ImplementSelectButton(sprayTask, ListSelectionModel.SINGLE_SELECTION);
        implementButton.setMargin(new Insets(15, 15, 15, 15));
        implementButton.showButtonText(false);
        implementButtonPanel.setLayout(new BorderLayout());

        // The buttons are added only after every button panel has been switched to BorderLayout,
        // and after the buttons of an earlier task have been removed.
        fieldButtonPanel.removeAll();
        treatmentZoneButtonPanel.removeAll();
        vehicleButtonPanel.removeAll();
        implementButtonPanel.removeAll();
        // With BorderLayout, add without a constraint puts the button in the center, so it fills
        // its panel.
        fieldButtonPanel.add(fieldButton);
        treatmentZoneButtonPanel.add(treatmentZoneButton);
        vehicleButtonPanel.add(vehicleButton);
        implementButtonPanel.add(implementButton);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // Every component is created before any layout below refers to it; the rest of the method
        // only sets texts and wires these fields together.
        taskStatePanel = new TaskStatePanel();
        jPanel1 = new JPanel();
        vehicleLabel = new JLabel();
        implementLabel = new JLabel();
        cropProtectionLabel = new JLabel();
        vehicleValue = new JLabel();
        implementValue = new JLabel();
        cropProtectionValue = new JLabel();
        fieldsPanel = new EntityPanel();
        treatmentZonesPanel = new EntityPanel();
        fieldButtonPanel = new JPanel();
        treatmentZoneButtonPanel = new JPanel();
        vehicleButtonPanel = new JPanel();
        implementButtonPanel = new JPanel();

        // Titled box holding the three caption and value rows: at most 200 pixels tall, any width
        // up to 32767.
        jPanel1.setBorder(BorderFactory.createTitledBorder(NbBundle.getMessage(SprayTaskContextPanel.class, "SprayTaskContextPanel.jPanel1.border.title"))); // NOI18N
        jPanel1.setMaximumSize(new Dimension(32767, 200));

        Mnemonics.setLocalizedText(vehicleLabel, NbBundle.getMessage(SprayTaskContextPanel.class, "SprayTaskContextPanel.vehicleLabel.text")); // NOI18N

        Mnemonics.setLocalizedText(implementLabel, NbBundle.getMessage(SprayTaskContextPanel.class, "SprayTaskContextPanel.implementLabel.text")); // NOI18N

        Mnemonics.setLocalizedText(cropProtectionLabel, NbBundle.getMessage(SprayTaskContextPanel.class, "SprayTaskContextPanel.cropProtectionLabel.text")); // NOI18N

        // Placeholder text; for the vehicle and implement values it is overwritten at once, when
        // the constructor's setTask runs showNames.
        Mnemonics.setLocalizedText(vehicleValue, NbBundle.getMessage(SprayTaskContextPanel.class, "SprayTaskContextPanel.vehicleValue.text")); // NOI18N

        Mnemonics.setLocalizedText(implementValue, NbBundle.getMessage(SprayTaskContextPanel.class, "SprayTaskContextPanel.implementValue.text")); // NOI18N

        Mnemonics.setLocalizedText(cropProtectionValue, NbBundle.getMessage(SprayTaskContextPanel.class, "SprayTaskContextPanel.cropProtectionValue.text")); // NOI18N

        // Two columns: the caption group is non-resizable, so it stays as wide as its widest
        // caption, and the value column stretches to fill the rest after an unrelated gap.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(cropProtectionLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(vehicleLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(implementLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(vehicleValue, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(implementValue, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(cropProtectionValue, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))));
        // The three rows stack with related spacing, each caption aligned with its value on the
        // text baseline.
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(vehicleLabel)
                .addComponent(vehicleValue))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(implementLabel)
                .addComponent(implementValue))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(cropProtectionLabel)
                .addComponent(cropProtectionValue))));

        fieldButtonPanel.setMaximumSize(new Dimension(100, 100));

        // The gap gives the empty panel a preferred size of 100 by 100 until addEntityButtons
        // swaps in BorderLayout, after which the button's own size decides it.
        GroupLayout fieldButtonPanelLayout = new GroupLayout(fieldButtonPanel);
        fieldButtonPanel.setLayout(fieldButtonPanelLayout);
        fieldButtonPanelLayout.setHorizontalGroup(
                fieldButtonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 100, Short.MAX_VALUE));
        fieldButtonPanelLayout.setVerticalGroup(
                fieldButtonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 100, Short.MAX_VALUE));

        GroupLayout treatmentZoneButtonPanelLayout = new GroupLayout(treatmentZoneButtonPanel);
        treatmentZoneButtonPanel.setLayout(treatmentZoneButtonPanelLayout);
        treatmentZoneButtonPanelLayout.setHorizontalGroup(
                treatmentZoneButtonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 100, Short.MAX_VALUE));
        treatmentZoneButtonPanelLayout.setVerticalGroup(
                treatmentZoneButtonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 100, Short.MAX_VALUE));

        vehicleButtonPanel.setMaximumSize(new Dimension(100, 100));

        GroupLayout vehicleButtonPanelLayout = new GroupLayout(vehicleButtonPanel);
        vehicleButtonPanel.setLayout(vehicleButtonPanelLayout);
        vehicleButtonPanelLayout.setHorizontalGroup(
                vehicleButtonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 100, Short.MAX_VALUE));
        vehicleButtonPanelLayout.setVerticalGroup(
                vehicleButtonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 100, Short.MAX_VALUE));

        implementButtonPanel.setMaximumSize(new Dimension(100, 100));

        GroupLayout implementButtonPanelLayout = new GroupLayout(implementButtonPanel);
        implementButtonPanel.setLayout(implementButtonPanelLayout);
        implementButtonPanelLayout.setHorizontalGroup(
                implementButtonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 100, Short.MAX_VALUE));
        implementButtonPanelLayout.setVerticalGroup(
                implementButtonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 100, Short.MAX_VALUE));

        // Horizontally, the state panel, label box, entity list pair and button row share one
        // column between container gaps; the two entity lists split its width, and the buttons sit
        // at their preferred size 18 pixels apart, with a stretching gap taking the remaining
        // width.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jPanel1, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(layout.createSequentialGroup()
                .addComponent(fieldsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(treatmentZonesPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addComponent(taskStatePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(layout.createSequentialGroup()
                .addComponent(fieldButtonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(treatmentZoneButtonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(vehicleButtonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(implementButtonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap()));
        // Vertically, from top to bottom: state panel and label box at preferred height, then the
        // entity lists, which take the extra height with fieldsPanel preferring 247 pixels, then
        // the button row aligned on its bottom edges.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(taskStatePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(fieldsPanel, GroupLayout.DEFAULT_SIZE, 247, Short.MAX_VALUE)
                .addComponent(treatmentZonesPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(fieldButtonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(treatmentZoneButtonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(vehicleButtonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(implementButtonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap()));
    }

    // Variables declaration
    private JLabel cropProtectionLabel;
    private JLabel cropProtectionValue;
    private JPanel fieldButtonPanel;
    /**
     * Lists the task's Field items; treatmentZonesPanel does the same for TreatmentZone items.
     */
    private EntityPanel fieldsPanel;
    private JPanel implementButtonPanel;
    private JLabel implementLabel;
    private JLabel implementValue;
    /**
     * The titled box of caption and value labels.
     */
    private JPanel jPanel1;
    private TaskStatePanel taskStatePanel;
    private JPanel treatmentZoneButtonPanel;
    private EntityPanel treatmentZonesPanel;
    private JPanel vehicleButtonPanel;
    private JLabel vehicleLabel;
    /**
     * Shows the vehicle names written by the showNames listener; implementValue plays the same
     * role for implements.
     */
    private JLabel vehicleValue;
}
