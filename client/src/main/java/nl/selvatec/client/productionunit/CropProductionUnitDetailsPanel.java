/*
 * Form panel for editing a crop production unit: its name, description, start and end dates, crop
 * choice and planned area. Name, description, both dates and planned area are bound READ_WRITE to
 * the unit's bean properties through one BindingGroup. The crop selector stays outside the group
 * and is synchronized by an action listener. The constructor builds the components before binding,
 * because every binding targets one of those fields. Getters hand the fields and rows to the
 * controller and to subclasses, which read input and mark rows valid or invalid.
 */
package nl.selvatec.client.productionunit;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.JTextField;

import net.miginfocom.swing.MigLayout;

import nl.selvatec.client.crop.model.CropDefinitionManager;
import nl.selvatec.client.farm.model.CropProductionUnit;
import nl.selvatec.client.util.swing.FormRow;
import nl.selvatec.client.util.swing.beanbinding.NonEmptyStringValidator;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.swingx.JXDatePicker;
import org.openide.util.Lookup;

public class CropProductionUnitDetailsPanel extends JPanel {

    //details
    private BindingGroup cropProductionUnitBindingGroup = new BindingGroup();
    // binding fields for name
    private ELProperty formPropName = ELProperty.create("${text_ON_ACTION_OR_FOCUS_LOST}");
    private BeanProperty fieldPropName = BeanProperty.create("name");
    // binding fields for description
    private BeanProperty formPropDescription = BeanProperty.create("text");
    private BeanProperty fieldPropDescription = BeanProperty.create("description");
    // binding fields for startdate
    private BeanProperty formPropValidityStart = BeanProperty.create("date");
    private BeanProperty fieldPropStartDate = BeanProperty.create("startDate");

    // binding fields for enddate
    private BeanProperty formPropValidityEnd = BeanProperty.create("date");
    private BeanProperty fieldPropEndDate = BeanProperty.create("endDate");
    // binding field for planned area
    private BeanProperty fieldPropPlannedArea = BeanProperty.create("plannedAreaInHectares");
    private BeanProperty formPropPlannedArea = BeanProperty.create("text");
    // form fields
    private JTextField nameField;
    private JTextField descriptionField;
    private JXDatePicker startingDateField;
    private JXDatePicker endDateField;
    private JTextField plannedAreaField;
    // decoration
    private FormRow nameRow;
    private FormRow descriptionRow;
    private FormRow validityRow;
    private FormRow plannedAreaRow;
    /**
     * Shared with the bindings and the crop listener, both of which write changes straight into
     * this object.
     */
    private final CropProductionUnit cropProductionUnit;
    //crop selector
    protected CropInstanceSelectorVisual cropSelector;
    /**
     * Labels are resolved once, when the class is loaded.
     */
    private static final String NAME_LABEL = Bundle.CropProductionUnitEditPanel_name_label_text();
    private static final String DESCRIPTION_LABEL = Bundle.CropProductionUnitEditPanel_description_label_text();
    private static final String VALIDITY_LABEL = Bundle.CropProductionUnitEditPanel_validity_label_text();
    private static final String PLANNED_AREA_LABEL = Bundle.CropProductionUnitEditPanal_planned_area_label();

    public CropProductionUnitDetailsPanel(CropProductionUnit cropProductionUnit) {
        this.cropProductionUnit = cropProductionUnit;
        initComponents();
        bind();
    }

    private void initComponents() {
        setLayout(new MigLayout("wrap"));
        nameField = new JTextField();
        nameRow = new FormRow(true, NAME_LABEL, NAME_LABEL, nameField);
        add(nameRow);
        descriptionField = new JTextField();
        descriptionRow = new FormRow(false, DESCRIPTION_LABEL, DESCRIPTION_LABEL, descriptionField);
        add(descriptionRow);
        //validity dates
        startingDateField = new JXDatePicker();
        // The editors are read-only, so dates can only be chosen through each picker's popup and
        // never typed.
        startingDateField.getEditor().setEditable(false);
        endDateField = new JXDatePicker();
        endDateField.getEditor().setEditable(false);
        // Both pickers share one row, so a single valid or invalid decoration covers the start and
        // end dates together.
        validityRow = new FormRow(true, VALIDITY_LABEL, VALIDITY_LABEL, startingDateField, endDateField);
        add(validityRow);

        // crop selector
        final CropDefinitionManager cropDefinitionManager = Lookup.getDefault().lookup(CropDefinitionManager.class);
        cropSelector = new CropInstanceSelectorVisual(cropDefinitionManager.findAll());
        if (cropProductionUnit.getCropInstance() != null) {
            cropSelector.setSelected(cropProductionUnit.getCropInstance());
        } else {
            // we need to save the crop instance value that is currently selected by default
            cropProductionUnit.setCropInstance(cropSelector.getSelectedInstance());
        }
        // Added only after the initial selection has been settled, so those setup calls do not
        // pass through this listener.
        cropSelector.addActionListener(new CropInstanceUpdater());
        add(cropSelector);

        // planned area
        plannedAreaField = new JTextField();
        plannedAreaRow = new FormRow(false, PLANNED_AREA_LABEL, PLANNED_AREA_LABEL, plannedAreaField);
        add(plannedAreaRow);
    }

    private void bind() {
        // READ_WRITE keeps both sides in sync. While the validator rejects the field's value, that
        // value is not written into the unit.
        AutoBinding nameBinding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, cropProductionUnit, fieldPropName, nameField, formPropName);
        nameBinding.setValidator(new NonEmptyStringValidator());
        cropProductionUnitBindingGroup.addBinding(nameBinding);
        cropProductionUnitBindingGroup.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, cropProductionUnit, fieldPropDescription, descriptionField, formPropDescription));
        cropProductionUnitBindingGroup.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, cropProductionUnit, fieldPropStartDate, startingDateField, formPropValidityStart));
        cropProductionUnitBindingGroup.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, cropProductionUnit, fieldPropEndDate, endDateField, formPropValidityEnd));
        // Unlike the actual-area binding in the data panel, no converter is set here. The
        // controller checks the text separately with Double.parseDouble.
        cropProductionUnitBindingGroup.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, cropProductionUnit, fieldPropPlannedArea, plannedAreaField, formPropPlannedArea));
        // Binding copies the unit's current values into every bound field.
        cropProductionUnitBindingGroup.bind();
    }

    private class CropInstanceUpdater implements ActionListener {

        public void actionPerformed(ActionEvent ae) {
            // Each action on the selector writes the instance now selected straight into the unit.
            cropProductionUnit.setCropInstance(cropSelector.getSelectedInstance());
        }
    }

    public CropInstanceSelectorVisual getCropSelector() {
        return cropSelector;
    }

    public JTextField getDescriptionField() {
        return descriptionField;
    }

    public JXDatePicker getEndDateField() {
        return endDateField;
    }

    public JTextField getNameField() {
        return nameField;
    }

    public JXDatePicker getStartingDateField() {
        return startingDateField;
    }

    public FormRow getDescriptionRow() {
        return descriptionRow;
    }

    public FormRow getNameRow() {
        return nameRow;
    }

    public FormRow getValidityRow() {
        return validityRow;
    }

    public FormRow getPlannedAreaRow() {
        return plannedAreaRow;
    }

    public JTextField getPlannedAreaField() {
        return plannedAreaField;
    }

    /**
     * Returns the same unit the constructor received, which the controller reads and listens to.
     */
    public CropProductionUnit getCropProductionUnit() {
        return cropProductionUnit;
    }
}
