/*
 * Lays out the machine form in a single MigLayout column, one FormRow per input, and hands out
 * every input and row through getters so that a controller can bind and check them. Type, brand
 * and model are combo boxes whose item lists the controller replaces as a whole through setTypes,
 * setBrands and setModelNumbers. The brand and model custom rows start visible and are shown or
 * hidden by the activate and deactivate methods. Selected items are read back as strings, or null
 * when nothing is selected.
 */
package nl.selvatec.client.fleet.machine.windows;

import java.text.NumberFormat;
import java.util.Calendar;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.NumberFormatter;

import net.miginfocom.swing.MigLayout;
import nl.selvatec.client.util.swing.FormRow;

import org.jdesktop.swingx.JXDatePicker;
import org.openide.util.NbBundle.Messages;

/**
 * The machine form: name, type, brand and model (each chosen from the catalogue's lists, or typed
 * in a custom row when the list's custom item is chosen), year, purchase date, purchase price and
 * mileage. {@link MachineOverviewController} binds it to a machine and checks it.
 */
@Messages({
    "MachineOverviewPanel_name=Name",
    "MachineOverviewPanel_type=Type",
    "MachineOverviewPanel_brand=Brand",
    "MachineOverviewPanel_customBrand=Other brand",
    "MachineOverviewPanel_model=Model",
    "MachineOverviewPanel_customModel=Other model",
    "MachineOverviewPanel_year=Year",
    "MachineOverviewPanel_purchaseDate=Purchase date",
    "MachineOverviewPanel_purchasePrice=Purchase price",
    "MachineOverviewPanel_mileage=Mileage"})
public class MachineOverviewPanel extends JPanel {

    private final JTextField nameField = new JTextField();
    private final JComboBox<Object> typeComboBox = new JComboBox<>();
    private final JComboBox<Object> brandCombobox = new JComboBox<>();
    private final JTextField brandField = new JTextField();
    private final JComboBox<Object> modelNumberCombobox = new JComboBox<>();
    private final JTextField modelNumberField = new JTextField();
    // Starts at the current calendar year, bounded to 1900 through 2100, in steps of 1.
    private final JSpinner yearSpinner = new JSpinner(new SpinnerNumberModel(
            Calendar.getInstance().get(Calendar.YEAR), 1900, 2100, 1));
    private final JXDatePicker purchaseDataDatePicker = new JXDatePicker();
    // Price is parsed with the locale's number format into a Double; mileage is parsed with the
    // integer format into an Integer.
    private final JFormattedTextField purchasePriceField = numberField(Double.class, NumberFormat.getNumberInstance());
    private final JFormattedTextField mileageField = numberField(Integer.class, NumberFormat.getIntegerInstance());
    // The rows that a controller needs to reach are fields, with getters; the year, date, price
    // and mileage rows are made inline in the constructor.
    private final FormRow nameRow = new FormRow(true, Bundle.MachineOverviewPanel_name(), null, nameField);
    private final FormRow typeRow = new FormRow(true, Bundle.MachineOverviewPanel_type(), null, typeComboBox);
    private final FormRow brandRow = new FormRow(true, Bundle.MachineOverviewPanel_brand(), null, brandCombobox);
    private final FormRow brandCustomRow = new FormRow(true, Bundle.MachineOverviewPanel_customBrand(), null, brandField);
    private final FormRow modelNumberRow = new FormRow(true, Bundle.MachineOverviewPanel_model(), null, modelNumberCombobox);
    private final FormRow modelNumberCustomRow = new FormRow(true, Bundle.MachineOverviewPanel_customModel(), null, modelNumberField);

    public MachineOverviewPanel() {
        // "wrap 1" puts each row on its own line, "fillx" with the "[grow,fill]" column stretches
        // rows to the panel's width, and "hidemode 3" gives a hidden row no space at all.
        super(new MigLayout("wrap 1, fillx, hidemode 3", "[grow,fill]"));
        // The "#" pattern shows the year without a grouping separator, for example 1995 rather
        // than 1,995 under an English locale.
        yearSpinner.setEditor(new JSpinner.NumberEditor(yearSpinner, "#"));
        add(nameRow);
        add(typeRow);
        add(brandRow);
        // Each custom row sits right under its combo box row and stays visible until it is
        // deactivated.
        add(brandCustomRow);
        add(modelNumberRow);
        add(modelNumberCustomRow);
        add(new FormRow(Bundle.MachineOverviewPanel_year(), null, yearSpinner));
        add(new FormRow(Bundle.MachineOverviewPanel_purchaseDate(), null, purchaseDataDatePicker));
        add(new FormRow(Bundle.MachineOverviewPanel_purchasePrice(), null, purchasePriceField));
        add(new FormRow(Bundle.MachineOverviewPanel_mileage(), null, mileageField));
    }

    private static JFormattedTextField numberField(Class<? extends Number> valueClass, NumberFormat format) {
        // setValueClass makes the committed value of the given class; under an English locale,
        // "1,250.5" in the price field commits Double 1250.5.
        NumberFormatter formatter = new NumberFormatter(format);
        formatter.setValueClass(valueClass);
        return new JFormattedTextField(new DefaultFormatterFactory(formatter));
    }

    public JTextField getNameField() {
        return nameField;
    }

    public JComboBox<Object> getTypeComboBox() {
        return typeComboBox;
    }

    public JComboBox<Object> getBrandCombobox() {
        return brandCombobox;
    }

    public JTextField getBrandField() {
        return brandField;
    }

    public JComboBox<Object> getModelNumberCombobox() {
        return modelNumberCombobox;
    }

    public JTextField getModelNumberField() {
        return modelNumberField;
    }

    public JSpinner getYearSpinner() {
        return yearSpinner;
    }

    public JXDatePicker getPurchaseDataDatePicker() {
        return purchaseDataDatePicker;
    }

    public JFormattedTextField getPurchasePriceField() {
        return purchasePriceField;
    }

    public JFormattedTextField getMileageField() {
        return mileageField;
    }

    public FormRow getNameRow() {
        return nameRow;
    }

    public FormRow getTypeRow() {
        return typeRow;
    }

    public FormRow getBrandRow() {
        return brandRow;
    }

    public FormRow getBrandCustomRow() {
        return brandCustomRow;
    }

    public FormRow getModelNumberRow() {
        return modelNumberRow;
    }

    public FormRow getModelNumberCustomRow() {
        return modelNumberCustomRow;
    }

    public void activateCustomBrandInput() {
        setCustomRowVisible(brandCustomRow, true);
    }

    public void deactivateCustomBrandInput() {
        setCustomRowVisible(brandCustomRow, false);
    }

    public void activateCustomModelNumberInput() {
        setCustomRowVisible(modelNumberCustomRow, true);
    }

    public void deactivateCustomModelNumberInput() {
        setCustomRowVisible(modelNumberCustomRow, false);
    }

    private void setCustomRowVisible(FormRow row, boolean visible) {
        // revalidate makes MigLayout lay the rows out again so that the hidden row gives up its
        // space; repaint clears what it drew.
        row.setVisible(visible);
        revalidate();
        repaint();
    }

    public void setTypes(Object[] types) {
        // A new DefaultComboBoxModel selects its first item when the array is not empty; with an
        // empty array nothing is selected and getTypeValue returns null.
        typeComboBox.setModel(new DefaultComboBoxModel<>(types));
    }

    public void setBrands(Object[] brands) {
        brandCombobox.setModel(new DefaultComboBoxModel<>(brands));
    }

    public void setModelNumbers(Object[] modelNumbers) {
        modelNumberCombobox.setModel(new DefaultComboBoxModel<>(modelNumbers));
    }

    public String getTypeValue() {
        return toString(typeComboBox.getSelectedItem());
    }

    public String getBrandValue() {
        return toString(brandCombobox.getSelectedItem());
    }

    public String getModelNumberValue() {
        return toString(modelNumberCombobox.getSelectedItem());
    }

    private static String toString(Object item) {
        // Turns a missing selection into null instead of throwing a NullPointerException.
        return item == null ? null : item.toString();
    }
}
