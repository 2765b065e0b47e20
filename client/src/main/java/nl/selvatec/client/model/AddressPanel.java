/*
 * Swing form that edits an Address in place. initComponents builds the text fields, the country
 * combo and the labelled rows. bind then ties each field READ_WRITE to the matching address
 * property, so edits flow back into the same Address object, and text fields push their value only
 * on action or focus loss. validatePanel is a separate check that callers run to mark the rows and
 * decide whether the form may be accepted. The change listeners let outside code react to any
 * keystroke or country choice.
 */
package nl.selvatec.client.model;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.util.Arrays;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentListener;

import net.miginfocom.swing.MigLayout;

import nl.selvatec.client.util.swing.FormRow;
import nl.selvatec.client.util.swing.beanbinding.IntegerConverter;
import nl.selvatec.client.util.swing.beanbinding.IntegerValidator;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;
import org.jdesktop.swingx.combobox.ListComboBoxModel;

public class AddressPanel extends JPanel {

    /**
     * Beans Binding's synthetic text property syncs only when the user presses Enter or leaves the
     * field, not on every keystroke; each text field below uses the same form.
     */
    private ELProperty streetNameProperty = ELProperty.create("${text_ON_ACTION_OR_FOCUS_LOST}");
    private BeanProperty addressPropStreetName = BeanProperty.create("streetName");
    private Binding streetNameBinding;

    private ELProperty houseNumberProperty = ELProperty.create("${text_ON_ACTION_OR_FOCUS_LOST}");
    private BeanProperty addressPropHouseNumber = BeanProperty.create("houseNumber");
    private Binding houseNumberBinding;

    private ELProperty postalCodeProperty = ELProperty.create("${text_ON_ACTION_OR_FOCUS_LOST}");
    private BeanProperty addressPropPostalCode = BeanProperty.create("postalCode");
    private Binding postalCodeBinding;

    private ELProperty cityProperty = ELProperty.create("${text_ON_ACTION_OR_FOCUS_LOST}");
    private BeanProperty addressPropCity = BeanProperty.create("city");
    private Binding cityBinding;

    /**
     * The combo box is bound through its selected item, so the address country is the chosen
     * Country object, not its display text.
     */
    private BeanProperty countryProperty = BeanProperty.create("selectedItem");
    private BeanProperty addressPropCountry = BeanProperty.create("country");
    private Binding countryBinding;

    private ELProperty additionProperty = ELProperty.create("${text_ON_ACTION_OR_FOCUS_LOST}");
    private BeanProperty addressPropAddition = BeanProperty.create("addition");
    private Binding additionBinding;
    private Address address;
    /**
     * Holds all Country values sorted by name, built once in initComponents.
     */
    private ListComboBoxModel<Country> countryModel;

    /**
     * Unlike the other rows these are kept as fields, because validatePanel marks them valid,
     * invalid or warned.
     */
    private FormRow houseNumberAditionRow;
    private FormRow postalCodeRow;

    /**
     * Groups all six bindings so that one bind call activates them together.
     */
    private BindingGroup addressBindingGroup = new BindingGroup();

    private javax.swing.JTextField additionField;
    private javax.swing.JTextField cityField;
    private javax.swing.JComboBox countryComboBox;
    private javax.swing.JTextField houseNumberField;
    private javax.swing.JTextField postalCodeField;
    private javax.swing.JTextField streetField;

    private static final Color BACKGROUND_COLOR = Color.WHITE;
    /**
     * Preferred widths in pixels for the house number and addition fields, which share one row.
     */
    private static final int HOUSE_NUMBER_WIDTH = 120;
    private static final int ADDITION_WIDTH = 40;

    public AddressPanel(final Address address) {
        this.address = address;
        // initComponents must run first: bind reads the created field instances, and the decorator
        // is applied to the combo after its country model is set.
        initComponents();
        bind();
        // Lets the user type into the country combo and have it complete to a matching entry.
        AutoCompleteDecorator.decorate(countryComboBox);
    }

    private void bind() {
        streetNameBinding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
                address, addressPropStreetName, streetField, streetNameProperty);
        addressBindingGroup.addBinding(streetNameBinding);

        // The house number is a number on the address but text in the field; the converter
        // translates in both directions, and the validator decides whether typed text may be
        // written back.
        houseNumberBinding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
                address, addressPropHouseNumber, houseNumberField, houseNumberProperty);
        houseNumberBinding.setConverter(new IntegerConverter());
        houseNumberBinding.setValidator(new IntegerValidator());
        addressBindingGroup.addBinding(houseNumberBinding);

        postalCodeBinding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
                address, addressPropPostalCode, postalCodeField, postalCodeProperty);
        addressBindingGroup.addBinding(postalCodeBinding);

        cityBinding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
                address, addressPropCity, cityField, cityProperty);
        addressBindingGroup.addBinding(cityBinding);

        countryBinding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
                address, addressPropCountry, countryComboBox, countryProperty);
        addressBindingGroup.addBinding(countryBinding);

        additionBinding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
                address, addressPropAddition, additionField, additionProperty);
        addressBindingGroup.addBinding(additionBinding);

        // Activating the group copies the current address values into the fields once, and from
        // then on keeps both sides in step.
        addressBindingGroup.bind();
    }

    public JTextField getCityField() {
        return cityField;
    }

    public JComboBox getCountryComboBox() {
        return countryComboBox;
    }

    public JTextField getHouseNumberField() {
        return houseNumberField;
    }

    public JTextField getPostalCodeField() {
        return postalCodeField;
    }

    public JTextField getStreetField() {
        return streetField;
    }

    public JTextField getAdditionField() {
        return additionField;
    }

    /**
     * One listener object receives document events from all five text fields and action events
     * from the combo, so any edit reaches it; removal must pass the same instance.
     */
    public void addAddressFieldChangeListener(final AddressFieldChangeListener listener) {
        countryComboBox.addActionListener(listener);
        postalCodeField.getDocument().addDocumentListener(listener);
        houseNumberField.getDocument().addDocumentListener(listener);
        additionField.getDocument().addDocumentListener(listener);
        streetField.getDocument().addDocumentListener(listener);
        cityField.getDocument().addDocumentListener(listener);
    }

    public void removeAddressFieldChangeListener(final AddressFieldChangeListener listener) {
        countryComboBox.removeActionListener(listener);
        postalCodeField.getDocument().removeDocumentListener(listener);
        houseNumberField.getDocument().removeDocumentListener(listener);
        additionField.getDocument().removeDocumentListener(listener);
        streetField.getDocument().removeDocumentListener(listener);
        cityField.getDocument().removeDocumentListener(listener);
    }

    /**
     *
     * @return <tt>true</tt> if panel is valid
     */
    public boolean validatePanel() {
        boolean valid = true;

        /* house-number validation */
        if (!getHouseNumberField().getText().isEmpty()) {
            try {
                Integer.parseInt(getHouseNumberField().getText());
                houseNumberAditionRow.setValid();
            } catch (NumberFormatException ex) {
                houseNumberAditionRow.setInvalid(Bundle.AddressPanel_house_number_invalid_message());
                valid = false;
            }
        } else { // empty value is OK
            houseNumberAditionRow.setValid();
        }

        /* postal code validation */
        PostalCodeValidator postalCodeValidator = new PostalCodeValidator();
        if (!getPostalCodeField().getText().isEmpty()) {
            try {
                // The postal code is checked against the selected country; a failure only sets a
                // warning on the row and leaves valid unchanged, so a mismatched code never blocks
                // the panel.
                postalCodeValidator.validate((Country) getCountryComboBox().getSelectedItem(), getPostalCodeField().getText());
                postalCodeRow.setValid();
            } catch (PostalCodeValidator.ValidationException ex) {
                postalCodeRow.setWarning(ex.getMessage());
            }
        } else { // empty field is OK
            postalCodeRow.setValid();
        }

        return valid;
    }

    private void initComponents() {
        // One-column layout with no outer insets, so each added row wraps onto its own line.
        setLayout(new MigLayout("wrap 1, insets 0 0 0 0"));
        postalCodeField = new javax.swing.JTextField();
        houseNumberField = new javax.swing.JTextField();
        houseNumberField.setPreferredSize(new Dimension(HOUSE_NUMBER_WIDTH, 0));
        additionField = new javax.swing.JTextField();
        additionField.setPreferredSize(new Dimension(ADDITION_WIDTH, 0));
        streetField = new javax.swing.JTextField();
        cityField = new javax.swing.JTextField();

        countryComboBox = new JComboBox();

        setBackground(BACKGROUND_COLOR);

        FormRow streetRow = new FormRow(
                Bundle.AddressPanel_streetLabel_text(),
                Bundle.AddressPanel_streetLabel_text(),
                streetField);

        houseNumberAditionRow = new FormRow(
                Bundle.AddressPanel_houseNumberLabel_text(),
                Bundle.AddressPanel_houseNumberLabel_text(),
                houseNumberField,
                Bundle.AddressPanel_houseNumberAdditionLabel_text(),
                Bundle.AddressPanel_houseNumberAdditionLabel_text(),
                additionField);

        postalCodeRow = new FormRow(
                Bundle.AddressPanel_postalCodeLabel_text(),
                Bundle.AddressPanel_postalCodeLabel_text(),
                postalCodeField);

        FormRow cityRow = new FormRow(
                Bundle.AddressPanel_cityLabel_text(),
                Bundle.AddressPanel_cityLabel_text(),
                cityField);

        FormRow countryRow = new FormRow(
                Bundle.AddressPanel_countryLabel_text(),
                Bundle.AddressPanel_countryLabel_text(),
                countryComboBox);

        // values() returns a fresh array, so sorting it by name does not disturb the enum's
        // declared order.
        Country[] countries = Country.values();
        Arrays.sort(countries, Country.getNameComparator());
        countryModel = new ListComboBoxModel(Arrays.asList(countries));
        countryComboBox.setModel(countryModel);



        // Rows appear top to bottom in the order they are added: house number with addition,
        // postal code, street, city, country.
        add(houseNumberAditionRow);
        add(postalCodeRow);

        add(streetRow);
        add(cityRow);

        add(countryRow);
    }

    /**
     * Combines both listener types so that one object can be registered on the text fields'
     * documents and on the combo box.
     */
    public static interface AddressFieldChangeListener extends DocumentListener, ActionListener {
    }
}
