package nl.selvatec.client.fleet.machine.windows;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

import nl.selvatec.client.fleet.machine.MachineDataService;
import nl.selvatec.client.fleet.machine.MachineDataService.Model;
import nl.selvatec.client.fleet.model.Machine;
import nl.selvatec.client.fleet.model.MachineProvider;
import nl.selvatec.client.util.swing.beanbinding.NonEmptyStringValidator;
import nl.selvatec.client.util.swing.beanbinding.ToStringNotEmptyValidator;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.AutoBinding.UpdateStrategy;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;
import org.netbeans.api.project.Project;
import org.openide.util.NbBundle.Messages;

/**
 * This class should be implemented for every machine based panel, this makes
 * sure that all the notifications of changes can be send to the registered listeners
 * and the fields of the machine object are bind to the panel.
 */
@Messages({
    "MachineOverviewController_custom_value_combox_text=Other...",
    "MachineOverviewController_empty_name_error_message=Enter a name.",
    "MachineOverviewController_name_exists_error_message=A machine with this name exists already.",
    "MachineOverviewController_empty_type_error_message=Choose a type.",
    "MachineOverviewController_empty_brand_error_message=Choose or enter a brand.",
    "MachineOverviewController_empty_model_error_message=Choose or enter a model."})
public abstract class MachineOverviewController<E extends MachineOverviewPanel> {

    /**
     * One shared marker object stands for the "custom value" entry in both the brand and model
     * number comboboxes; it is compared by its display text through isCustomValue.
     */
    private CustomItemString customValue;
    private Machine machine;
    private E machineOverviewPanel;
    private Collection<? extends MachineDataService> dataServices;

    public MachineOverviewController(E machineOverviewPanel, Machine machine, Collection<? extends MachineDataService> dataServices) {
        this.customValue = new CustomItemString();
        this.machine = machine;
        this.machineOverviewPanel = machineOverviewPanel;
        this.dataServices = dataServices;

        initComboxValues();
        bind();
        addListeners();
    }

    /**
     * Initial set up and validation of combobox values.
     */
    private void initComboxValues() {
        machineOverviewPanel.deactivateCustomBrandInput();
        machineOverviewPanel.deactivateCustomModelNumberInput();

        /*Get all types and set them*/
        Set<String> types = new TreeSet<>();
        ModelIterator modelIterator = new ModelIterator();
        while (modelIterator.hasNext()) {
            Model model = modelIterator.next();
            types.add(model.getType());
        }
        // An empty entry is offered only when there is a real choice; with exactly one type the
        // combobox shows just that type.
        if(types.size() > 1) {
            types.add("");
        }
        machineOverviewPanel.setTypes(types.toArray());

        /*Load brand combobox if value isn't null*/
        String brand = machine.getBrand();
        if(brand != null) {
            // The brand list has to be filled before selecting, otherwise setSelectedItem would
            // pick an item absent from the list.
            updateBrands();
            // A stored brand that no known model uses is shown as the custom entry with the free
            // text input active, rather than being selected directly.
            if(isCustomBrandValue(brand)) {
                machineOverviewPanel.getBrandCombobox().setSelectedItem(customValue);
                machineOverviewPanel.activateCustomBrandInput();
            } else {
                machineOverviewPanel.getBrandCombobox().setSelectedItem(brand);
            }
        }

        /*Load modelNumber combobox if value isn't null*/
        String modelNumber = machine.getModelNumber();
        if(modelNumber != null) {
            updateModelNumbers();
            if(isCustomModelNumberValue(modelNumber)) {
                machineOverviewPanel.getModelNumberCombobox().setSelectedItem(customValue);
                machineOverviewPanel.activateCustomModelNumberInput();
            } else {
                machineOverviewPanel.getModelNumberCombobox().setSelectedItem(modelNumber);
            }
        }
    }

    /**
     * Checks if the brand is a custom value, that is not the brand of any known model.
     *
     * @return <code>true</code> if no known model has this brand, otherwise <code>false</code>.
     */
    boolean isCustomBrandValue(String brand) {

        ModelIterator modelIterator = new ModelIterator();
        while (modelIterator.hasNext()) {
            Model model = modelIterator.next();
            if (model.getBrand().equals(brand)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks if the model number is a custom value, that is not the model number of any known model.
     *
     * @return <code>true</code> if no known model has this model number, otherwise <code>false</code>.
     */
    boolean isCustomModelNumberValue(String modelNumber) {

        ModelIterator modelIterator = new ModelIterator();
        while (modelIterator.hasNext()) {
            Model model = modelIterator.next();
            if (model.getModelNumber().equals(modelNumber)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Updates the brand combobox so only options available for the selected type will be selectable.
     */
    void updateBrands() {

        /*Save current modelnumber, to prevent adding custom item.*/
        String selectedModelNumber = machineOverviewPanel.getModelNumberValue();

        Set<Object> brands = new TreeSet<>();
        ModelIterator modelIterator = new ModelIterator();
        while (modelIterator.hasNext()) {
            Model model = modelIterator.next();
            if (brandSelectable(model)) {
                brands.add(model.getBrand());
            }
        }
        /*When no modelnumber is selected or a custom modelnumber value is selected allow custom brand value*/
        if (selectedModelNumber == null || customValue.isCustomValue(selectedModelNumber)) {
            brands.add("");
            brands.add(customValue);
        }

        machineOverviewPanel.setBrands(brands.toArray());

    }

    /**
     * Returns if the provided model is available for the selected type.
     *
     * @param model Model.
     * @return <code>true</code> if the brand of the model is selectable otherwise
     * <code>false</code>.
     */
    boolean brandSelectable(Model model) {
        String selectedType = machineOverviewPanel.getTypeValue();
        // A null type means nothing is selected yet, so every model's brand is offered.
        if (selectedType == null || selectedType.equals(model.getType())) {
            return true;
        }

        return false;
    }

    /**
     * Updates the modelnumber combobox so only options available for the selected type and brand will be selectable.
     */
    void updateModelNumbers() {
        Set<Object> modelNumbers = new TreeSet<>();
        ModelIterator modelIterator = new ModelIterator();
        while (modelIterator.hasNext()) {
            Model model = modelIterator.next();
            if (modelNumberSelectable(model)) {
                modelNumbers.add(model.getModelNumber());
            }
        }
        /*Add empty option when there are more than one model to choose from*/
        if (modelNumbers.size() > 1) {
            modelNumbers.add("");
        }

        modelNumbers.add(customValue);

        // A size of 1 means the set holds only the custom entry, so no known model fits the
        // selected type and brand and the free text input is opened straight away. For example, a
        // custom brand gives no matches, leaving just the custom entry.
        if (modelNumbers.size() == 1) {
            machineOverviewPanel.activateCustomModelNumberInput();
        } else {
            machineOverviewPanel.deactivateCustomModelNumberInput();
        }

        machineOverviewPanel.setModelNumbers(modelNumbers.toArray());
        // Rebuilding the list can change which row is visible, so the validation markers are
        // refreshed here.
        validateModelNumber();
    }

    /**
     * Returns the known model matching the selected type, brand and model number,
     * or a new model holding these values when none matches.
     *
     * @return the selected Model.
     */
    protected Model getSelectedModel() {
        ModelIterator iterator = new ModelIterator();
        // The text fields, not the comboboxes, hold the brand and model number values, because the
        // custom inputs write there as well.
        Model selectedModel = new Model(machineOverviewPanel.getTypeValue(),
                machineOverviewPanel.getBrandField().getText(), machineOverviewPanel.getModelNumberField().getText());
        while (iterator.hasNext()) {
            Model model = iterator.next();
            // Returning the known instance lets callers tell a catalogue model from a freely
            // entered one.
            if (model.equals(selectedModel)) {
                return model;
            }
        }
        return selectedModel;
    }

    /**
     * Returns if the provided model is available for the selected type and brand.
     *
     * @param model Model
     * @return <code>true</code> if the modelNumber of the model is selectable otherwise
     * <code>false</code>.
     */
    boolean modelNumberSelectable(Model model) {
        String selectedType = machineOverviewPanel.getTypeValue();
        String selectedBrand = machineOverviewPanel.getBrandValue();
        // Null type or brand acts as a wildcard, so an unselected combobox does not filter.
        boolean typeValid = selectedType == null || selectedType.equals(model.getType());
        boolean brandValid = selectedBrand == null || selectedBrand.equals(model.getBrand());
        if (typeValid && brandValid) {
            return true;
        }
        return false;
    }

    /**
     * Returns the MachineProvider implementation that can be used to find, save
     * and remove the {@link Machine}.
     *
     * @return MachineProvider to find, save and remove a Machine.
     */
    public abstract MachineProvider getMachineProvider();

    /**
     * Returns the project where this machine can be found in.
     *
     * @return Project
     */
    public abstract Project getProject();

    /**
     * This method is always called when a field has been changed, it's up to the implementation
     * to act on this change, like fire an update notification (ChangeListener).
     */
    public abstract void fieldsUpdated();

    /**
     * Adds the required listeners.
     */
    private void addListeners() {
        ComboboxListener comboboxListener = new ComboboxListener();
        machineOverviewPanel.getTypeComboBox().addItemListener(comboboxListener);
        machineOverviewPanel.getBrandCombobox().addItemListener(comboboxListener);
        machineOverviewPanel.getModelNumberCombobox().addItemListener(comboboxListener);

        PanelChangeListener panelChangeListener = new PanelChangeListener();
        // The type combobox is watched both as an item source, to rebuild lists, and as an action
        // source, to validate and report changes.
        machineOverviewPanel.getNameField().getDocument().addDocumentListener(panelChangeListener);
        machineOverviewPanel.getTypeComboBox().addActionListener(panelChangeListener);
        machineOverviewPanel.getBrandField().getDocument().addDocumentListener(panelChangeListener);
        machineOverviewPanel.getModelNumberField().getDocument().addDocumentListener(panelChangeListener);
    }

    final void bind() {
        BindingGroup machineBindingGroup = new BindingGroup();

        /*Bind machine name to form*/
        BeanProperty fieldPropName = BeanProperty.create("name");
        // The name is written back to the machine only on Enter or focus loss, not on every
        // keystroke.
        ELProperty formPropName = ELProperty.create("${text_ON_ACTION_OR_FOCUS_LOST}");

        /*Bind machine type to form*/
        BeanProperty fieldPropType = BeanProperty.create("type");
        BeanProperty formPropType = BeanProperty.create("selectedItem");

        /*Bind machine brand to form*/
        BeanProperty fieldPropBrand = BeanProperty.create("brand");
        // Brand and model number are bound to the text fields, not the comboboxes, so the combobox
        // listener must copy a chosen item into the field for it to reach the machine.
        BeanProperty formPropBrand = BeanProperty.create("text");

        /*Bind machine model number to form*/
        BeanProperty fieldPropModelNumber = BeanProperty.create("modelNumber");
        BeanProperty formPropModelNumber = BeanProperty.create("text");

        /*Bind machine year to form*/
        BeanProperty fieldPropYear = BeanProperty.create("year");
        BeanProperty formPropYear = BeanProperty.create("value");

        /*Bind machine purchaseDate to form*/
        BeanProperty fieldPropPurchaseDate = BeanProperty.create("purchaseDate");
        BeanProperty formPropPurchaseDate = BeanProperty.create("date");

        /*Bind machine purchasePrice to form*/
        BeanProperty fieldPropPurchasePrice = BeanProperty.create("purchasePrice");
        BeanProperty formPropPurchasePrice = BeanProperty.create("value");

        /*Bind machine milage to form*/
        BeanProperty fieldPropMilage = BeanProperty.create("mileage");
        BeanProperty formPropmileage = BeanProperty.create("value");

        AutoBinding nameBinding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE,
                machine, fieldPropName, machineOverviewPanel.getNameField(), formPropName);
        nameBinding.setValidator(new NonEmptyStringValidator());
        machineBindingGroup.addBinding(nameBinding);

        AutoBinding typeBinding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE,
                machine, fieldPropType, machineOverviewPanel.getTypeComboBox(), formPropType);
        typeBinding.setValidator(new ToStringNotEmptyValidator());
        machineBindingGroup.addBinding(typeBinding);

        AutoBinding brandBinding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE,
                machine, fieldPropBrand, machineOverviewPanel.getBrandField(), formPropBrand);
        brandBinding.setValidator(new NonEmptyStringValidator());
        machineBindingGroup.addBinding(brandBinding);

        AutoBinding modelNumberBinding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE,
                machine, fieldPropModelNumber, machineOverviewPanel.getModelNumberField(), formPropModelNumber);
        modelNumberBinding.setValidator(new NonEmptyStringValidator());
        machineBindingGroup.addBinding(modelNumberBinding);

        machineBindingGroup.addBinding(Bindings.createAutoBinding(UpdateStrategy.READ_WRITE,
                machine, fieldPropYear, machineOverviewPanel.getYearSpinner(), formPropYear));
        machineBindingGroup.addBinding(Bindings.createAutoBinding(UpdateStrategy.READ_WRITE,
                machine, fieldPropPurchaseDate, machineOverviewPanel.getPurchaseDataDatePicker(), formPropPurchaseDate));
        machineBindingGroup.addBinding(Bindings.createAutoBinding(UpdateStrategy.READ_WRITE,
                machine, fieldPropPurchasePrice, machineOverviewPanel.getPurchasePriceField(), formPropPurchasePrice));
        machineBindingGroup.addBinding(Bindings.createAutoBinding(UpdateStrategy.READ_WRITE,
                machine, fieldPropMilage, machineOverviewPanel.getMileageField(), formPropmileage));
        // Binding READ_WRITE copies the machine's current values into the panel at this point.
        machineBindingGroup.bind();
    }

    /**
     * Returns the panel created for this specific machine.
     *
     * @return E panel extended by {@link MachineOverviewPanel}.
     */
    public MachineOverviewPanel getOverviewPanel() {
        return machineOverviewPanel;
    }

    /**
     * Checks if all fields are valid and the name isn't used by another machine.
     *
     * @return <code>true</code> if the panel is valid, otherwise <code>false</code>.
     */
    public boolean isPanelValid() {
        // Validity is computed from the panel, not the machine, because bindings may not yet have
        // written values back.
        return isTypeValid() && isBrandValid() && isNameValid() && isModelNumberValid() && !machineExists();
    }

    /**
     * Validates all fields of the machine.
     */
    public void validatePanel() {
        validateType();
        validateBrand();
        validateModelNumber();
        validateName();
    }

    /**
     * Validates the name of the machine.
     */
    private void validateName() {
        // Each validator clears the row first so a previous error is removed when the value
        // becomes valid.
        machineOverviewPanel.getNameRow().setValid();
        if (!isNameValid()) {
            machineOverviewPanel.getNameRow().setInvalid(Bundle.MachineOverviewController_empty_name_error_message());
        } else if (machineExists()) {
            machineOverviewPanel.getNameRow().setInvalid(Bundle.MachineOverviewController_name_exists_error_message());
        }
    }

    /**
     * Returns if the name of the machine is valid or not.
     *
     * @return <code>true</code> if the name is valid, otherwise <code>false</code>.
     */
    private boolean isNameValid() {
        String name = machineOverviewPanel.getNameField().getText();
        if (name.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Validates the type of the machine.
     */
    private void validateType() {
        machineOverviewPanel.getTypeRow().setValid();
        if (!isTypeValid()) {
            machineOverviewPanel.getTypeRow().setInvalid(Bundle.MachineOverviewController_empty_type_error_message());
        }
    }

    /**
     * Returns if the type of the machine is valid or not.
     *
     * @return <code>true</code> if the type is valid, otherwise <code>false</code>.
     */
    private boolean isTypeValid() {
        String typeValue = machineOverviewPanel.getTypeValue();
        if (typeValue == null || typeValue.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Validates the brand of the machine.
     */
    private void validateBrand() {
        machineOverviewPanel.getBrandRow().setValid();
        machineOverviewPanel.getBrandCustomRow().setValid();
        if (!isBrandValid()) {
            // The error is placed on whichever input the user currently sees: the combobox row, or
            // the custom text row when it is visible.
            if (!machineOverviewPanel.getBrandCustomRow().isVisible()) {
                machineOverviewPanel.getBrandRow().setInvalid(Bundle.MachineOverviewController_empty_brand_error_message());
            } else {
                machineOverviewPanel.getBrandCustomRow().setInvalid(Bundle.MachineOverviewController_empty_brand_error_message());
            }
        }
    }

    /**
     * Returns if the brand of the machine is valid or not.
     *
     * @return <code>true</code> if the brand is valid, otherwise <code>false</code>.
     */
    private boolean isBrandValid() {
        // When the custom entry is selected the typed text counts; otherwise the combobox value
        // counts, so an empty or null selection is invalid.
        String brandValue = customValue.isCustomValue(machineOverviewPanel.getBrandValue())
                ? machineOverviewPanel.getBrandField().getText() : machineOverviewPanel.getBrandValue();
        if (brandValue == null || brandValue.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Validates the model number of the machine.
     */
    private void validateModelNumber() {
        machineOverviewPanel.getModelNumberRow().setValid();
        machineOverviewPanel.getModelNumberCustomRow().setValid();
        if (!isModelNumberValid()) {
            if (!machineOverviewPanel.getModelNumberCustomRow().isVisible()) {
                machineOverviewPanel.getModelNumberRow().setInvalid(Bundle.MachineOverviewController_empty_model_error_message());
            } else {
                machineOverviewPanel.getModelNumberCustomRow().setInvalid(Bundle.MachineOverviewController_empty_model_error_message());
            }
        }
    }

    /**
     * Returns if the model number of the machine is valid or not.
     *
     * @return <code>true</code> if the model number is valid, otherwise <code>false</code>.
     */
    private boolean isModelNumberValid() {
        String modelNumberValue = customValue.isCustomValue(machineOverviewPanel.getModelNumberValue())
                ? machineOverviewPanel.getModelNumberField().getText() : machineOverviewPanel.getModelNumberValue();
        if (modelNumberValue == null || modelNumberValue.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Check if the entered machine name isn't already used for an existing machine.
     *
     * @return <code>true</code> when a machine with the same name exists otherwise <code>false</code>.
     */
    private boolean machineExists() {
        String name = machineOverviewPanel.getNameField().getText();

        MachineProvider machineProvider = getMachineProvider();
        assert machineProvider != null;

        List<Machine> machines = machineProvider.findAll(getProject());
        for (Machine foundMachine : machines) {
            // Names are compared without case, and the machine being edited is excluded by URI so
            // its own saved name is not a clash.
            if (foundMachine.getName().equalsIgnoreCase(name) && !foundMachine.getURI().equals(machine.getURI())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Collects the models of all data services into a fresh list at construction, so each new
     * iterator sees the services' current models, and removal is not allowed.
     */
    private class ModelIterator implements Iterator<Model> {

        private Iterator<Model> iterator;

        public ModelIterator() {
            List<Model> models = new ArrayList<>();
            for (MachineDataService service : dataServices) {
                models.addAll(service.getModels());
            }
            iterator = models.iterator();
        }

        @Override
        public boolean hasNext() {
            return iterator.hasNext();

        }

        @Override
        public Model next() {
            return iterator.next();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("Not supported.");
        }
    }

    /**
     * Compares after an empty string and before any other value, so in the TreeSet the custom
     * entry sorts right after the empty option and ahead of real names, whatever its display text.
     */
    class CustomItemString implements Comparable<Object> {

        @Override
        public String toString() {
            return Bundle.MachineOverviewController_custom_value_combox_text();
        }

        public boolean isCustomValue(Object value) {
            // Equality by text means a real brand or model number that equals the custom display
            // text would be taken as the custom entry.
            return value != null && value.equals(this.toString());
        }

        @Override
        public int compareTo(Object o) {
            /*Sort the custom item before any non-empty item and after an empty one. */
            if (o != null && !o.toString().isEmpty()) {
                return -1;
            }
            return 1;
        }
    }

    private class PanelChangeListener implements DocumentListener, ActionListener {

        @Override
        public void insertUpdate(DocumentEvent de) {
            validateField(de.getDocument());
            fieldsUpdated();
        }

        @Override
        public void removeUpdate(DocumentEvent de) {
            validateField(de.getDocument());
            fieldsUpdated();
        }

        @Override
        public void changedUpdate(DocumentEvent de) {
            validateField(de.getDocument());
            fieldsUpdated();
        }

        @Override
        public void actionPerformed(ActionEvent ae) {
            /*The type combobox value was changed*/
            validateType();
            fieldsUpdated();
        }

        private void validateField(Document document) {
            if (document.equals(getOverviewPanel().getNameField().getDocument())) {
                validateName();
            } else if (document.equals(getOverviewPanel().getBrandField().getDocument())) {
                validateBrand();
            } else if (document.equals(getOverviewPanel().getModelNumberField().getDocument())) {
                validateModelNumber();
            }
        }
    }

    private class ComboboxListener implements ItemListener {

        @Override
        public void itemStateChanged(ItemEvent ie) {
            // Read before branching, so the model number branch can copy it into the brand field
            // too.
            String selectedBrand = machineOverviewPanel.getBrandValue();

            if (ie.getSource().equals(machineOverviewPanel.getTypeComboBox())) {
                /*Type combobox changed*/
                /*The brands supported for this type must be updated*/
                updateBrands();
            } else if (ie.getSource().equals(machineOverviewPanel.getBrandCombobox())) {
                /*Brand combobox changed*/
                /*The model numbers supported for this type and brand combination must be updated.*/
                if (customValue.isCustomValue(selectedBrand)) {
                    machineOverviewPanel.activateCustomBrandInput();
                    // Selecting the custom entry starts with an empty text field, which keeps the
                    // brand invalid until something is typed.
                    machineOverviewPanel.getBrandField().setText("");
                    updateModelNumbers();
                } else {
                    machineOverviewPanel.deactivateCustomBrandInput();
                    if (selectedBrand != null && !selectedBrand.isEmpty()) {
                        /*Get available modelNumbers*/
                        updateModelNumbers();
                        // The chosen brand goes into the brand field at once, so it is kept
                        // with a catalogue model and with a custom one.
                        machineOverviewPanel.getBrandField().setText(selectedBrand);
                    }
                }
            } else if (ie.getSource().equals(machineOverviewPanel.getModelNumberCombobox())) {
                String selectedModelNumber = machineOverviewPanel.getModelNumberValue();
                if (customValue.isCustomValue(selectedModelNumber)) {
                    machineOverviewPanel.activateCustomModelNumberInput();
                    machineOverviewPanel.getModelNumberField().setText("");
                } else {
                    machineOverviewPanel.deactivateCustomModelNumberInput();
                    if (selectedModelNumber != null && !selectedModelNumber.isEmpty()) {
                        machineOverviewPanel.getModelNumberField().setText(selectedModelNumber);
                        // Choosing a known model number also fixes the brand field, so both bound
                        // values reach the machine together.
                        machineOverviewPanel.getBrandField().setText(selectedBrand);
                    }
                }
            }
        }
    }
}
