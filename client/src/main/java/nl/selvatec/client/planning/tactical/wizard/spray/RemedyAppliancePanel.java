package nl.selvatec.client.planning.tactical.wizard.spray;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.ChangeListener;

import net.miginfocom.swing.MigLayout;

import nl.selvatec.client.logging.AppLogFactory;
import nl.selvatec.client.logging.AppLogger;
import nl.selvatec.client.model.ProductionUnit;
import nl.selvatec.client.model.RemedyAppliance;
import nl.selvatec.client.planning.tactical.TacticalPlanningModule;

import org.netbeans.validation.api.builtin.stringvalidation.StringValidators;
import org.netbeans.validation.api.ui.swing.SwingValidationGroup;
import org.netbeans.validation.api.ui.swing.ValidationPanel;
import org.openide.util.NbBundle;
import org.openide.util.Utilities;

/**
 * Panel that displays the selected {@link Remedy} crop protections.
 *
 */
public class RemedyAppliancePanel extends JPanel implements KeyListener {

    private static final String TITLE = NbBundle.getMessage(TacticalPlanningModule.class,
            "field_plan.wizard.spray.planning_visual_panel_crop_protection_edit_properties.title");
    private static final String ACREAGE_LABEL_TEXT = NbBundle.getMessage(TacticalPlanningModule.class,
            "field_plan.wizard.spray.planning_visual_panel_crop_protection_edit_properties.label.acreage");
    private static final String LABEL_COLUMN_ID = NbBundle.getMessage(TacticalPlanningModule.class,
            "field_plan.wizard.spray.crop_protection_list_panel.crop_header_id");
    private static final String LABEL_COLUMN_PESTICIDE = NbBundle.getMessage(TacticalPlanningModule.class,
            "field_plan.wizard.spray.crop_protection_list_panel.crop_header_pesticide");
    private static final String LABEL_COLUMN_APPLICATION = NbBundle.getMessage(TacticalPlanningModule.class,
            "field_plan.wizard.spray.crop_protection_list_panel.crop_header_application");
    private static final String LABEL_COLUMN_QUANTITY = NbBundle.getMessage(TacticalPlanningModule.class,
            "field_plan.wizard.spray.planning_visual_panel_crop_protection_edit_properties.columnheader.quantity");
    private static final String LABEL_COLUMN_CONCENTRATION = NbBundle.getMessage(TacticalPlanningModule.class,
            "field_plan.wizard.spray.planning_visual_panel_crop_protection_edit_properties.columnheader.concentration");
    private static final String TEXTFIELD_QUANTITY_NAME = "quantity";
    private static final String TEXTFIELD_CONCENTRATION_NAME = "concentration";
    private static final int LABEL_AUTH_ID_WIDTH = 75;
    private static final int LABEL_DOSAGE_UNIT_WIDTH = 40;
    private static final int LABEL_PESTICIDE_WIDTH = 150;
    private static final int TEXTFIELD_QUANTITY_WIDTH = 50;
    private static final int TEXTFIELD_CONCENTRATION_WIDTH = 60;
    private static final int LABEL_CONCENTRATION_DOSAGE_UNIT_WIDTH = 50;
    private static final int LABEL_ACREAGE_WIDTH = 150;
    
    //for Logging purposes
    private static final AppLogger LOG = AppLogFactory.getLogger(RemedyAppliancePanel.class);

    private JPanel operationPanel;
    private JLabel acreageInfo;
    private JLabel pesticideColumnLabel;
    private JLabel quantityColumnLabel;
    private JLabel concentrationColumnLabel;
    private JLabel applicationColumnLabel;
    /**
     * Panel used for form validation and input.
     */
    private ValidationPanel validationPanel;
    /**
     * The validation of the rows' fields, in the validation panel's group; each rebuild replaces
     * it.
     */
    private SwingValidationGroup rowsValidationGroup;
    private JLabel authIdColumnLabel;
    private JLabel authIdValue;
    private JLabel pesticideValue;
    private JLabel applicationValue;
    private RemedyApplianceField quantityValue;
    private JLabel quantityUnitLabel;
    private RemedyApplianceField concentrationValue;
    private JLabel concentrationDosageUnit;
    /**
     * List of {@link RemedyAppliance} to be edited by this panel.
     */
    private final List<RemedyAppliance> appliances = new ArrayList<RemedyAppliance>();

    /**
     * Creates a new empty {@link RemedyAppliancePanel}
     */
    public RemedyAppliancePanel() {
        initComponents();
    }

    private void initComponents() {
        // One column: the validation panel fills the whole panel and holds the table of rows.
        setLayout(new MigLayout("wrap 1"));

        // Looking up the currently selected production unit from the actions
        // global context and show its acreage
        ProductionUnit productionUnit = Utilities.actionsGlobalContext().lookup(ProductionUnit.class);
        // With assertions disabled, a missing production unit surfaces as a NullPointerException
        // on the next line.
        assert productionUnit != null;

        Double value = productionUnit.getAcreage();

        // At most two decimals are shown, e.g. 12.345 becomes "12.35" with the default half-even
        // rounding. "##" does not limit the integer digits, so 123.4 still shows as "123.4".
        DecimalFormat format = new DecimalFormat("##.##");
        acreageInfo = new JLabel(ACREAGE_LABEL_TEXT + ": " + format.format(value));
        // A height of zero leaves the vertical size to the layout; only the width is fixed.
        acreageInfo.setPreferredSize(new Dimension(LABEL_ACREAGE_WIDTH, 0));
        // Creating the main panel to put the elements of the remedy appliance
        // into
        operationPanel = new JPanel();
        // Seven cells per row match the seven components added per appliance; the five headers use
        // spans to fill those seven cells.
        operationPanel.setLayout(new MigLayout("wrap 7"));

        // Initialize the labels that are used as table headers
        authIdColumnLabel = new JLabel(LABEL_COLUMN_ID);
        pesticideColumnLabel = new JLabel(LABEL_COLUMN_PESTICIDE);
        applicationColumnLabel = new JLabel(LABEL_COLUMN_APPLICATION);
        quantityColumnLabel = new JLabel(LABEL_COLUMN_QUANTITY);
        concentrationColumnLabel = new JLabel(LABEL_COLUMN_CONCENTRATION);

        // Making a bold font from a normal one
        Font font = authIdColumnLabel.getFont();
        Font boldFont = new Font(font.getName(), Font.BOLD, font.getSize());

        authIdColumnLabel.setFont(boldFont);
        pesticideColumnLabel.setFont(boldFont);
        applicationColumnLabel.setFont(boldFont);
        quantityColumnLabel.setFont(boldFont);
        concentrationColumnLabel.setFont(boldFont);

        // Create a {@link ValidationPanel} for our {@link JPanel} so we can
        // validate the given input
        validationPanel = new ValidationPanel();
        validationPanel.setInnerComponent(operationPanel);
        add(validationPanel);

        // Builds the header row even while the appliance list is still empty.
        updatePanel();
    }

    /**
     * Updates the panel by removing all elements added to the main panel and
     * adding all the elements again.
     *
     * <p>
     * This is needed since this panel always needs to show the elements of
     * the current list of remedy appliances.
     */
    private void updatePanel() {
        // Removing all added elements, and the validation of their fields
        operationPanel.removeAll();
        validationPanel.getValidationGroup().remove(rowsValidationGroup);
        rowsValidationGroup = SwingValidationGroup.create();
        validationPanel.getValidationGroup().addItem(rowsValidationGroup, false);

        // Adding the headings for the columns
        operationPanel.add(acreageInfo, "span, wrap, gapbottom 10");
        // Header and row components are added in matching order; changing either order shifts the
        // columns out of line.
        operationPanel.add(authIdColumnLabel);
        operationPanel.add(pesticideColumnLabel);
        operationPanel.add(applicationColumnLabel);
        operationPanel.add(quantityColumnLabel, "span 2");
        operationPanel.add(concentrationColumnLabel, "span 2, wrap");

        // Add per remedy appliance the elements needed to show the information
        for (RemedyAppliance remedyAppliance : appliances) {

            // create the necessary labels to display the information
            authIdValue = new JLabel(Integer.toString(remedyAppliance.getRemedy().getAuthorizationNumber()));
            pesticideValue = new JLabel(remedyAppliance.getRemedy().getAgentName());
            applicationValue = new JLabel(remedyAppliance.getRemedy().getApplicationMethod());
            quantityValue = new RemedyApplianceField(remedyAppliance);
            // A null quantity is shown as zero, but the appliance keeps null until the user types
            // a number.
            String quantity = remedyAppliance.getQuantity() != null ? remedyAppliance.getQuantity().toString() : "0.0";

            quantityValue.setText(quantity);
            // The name selects which appliance property keyReleased writes and which property
            // change events the field follows; it must match the property names fired by
            // RemedyAppliance.
            quantityValue.setName(TEXTFIELD_QUANTITY_NAME);
            quantityValue.addKeyListener(this);

            quantityUnitLabel = new JLabel(remedyAppliance.getDosageUnit().getName());

            concentrationValue = new RemedyApplianceField(remedyAppliance);
            concentrationValue.setName(TEXTFIELD_CONCENTRATION_NAME);
            concentrationValue.addKeyListener(this);
            String concentration = remedyAppliance.getConcentration() != null ? remedyAppliance.getConcentration().toString() : "0.0";
            concentrationValue.setText(concentration);
            concentrationDosageUnit = new JLabel(remedyAppliance.getConcentrationDosageUnit().getName());

            // Set the size of the labels containing the information to a fixed
            // preferred size so that the swing Mig Layout Manager can handle
            // it
            // correctly
            authIdValue.setPreferredSize(new Dimension(LABEL_AUTH_ID_WIDTH, 0));
            pesticideValue.setPreferredSize(new Dimension(LABEL_PESTICIDE_WIDTH, 0));
            applicationValue.setPreferredSize(new Dimension(LABEL_PESTICIDE_WIDTH, 0));
            quantityValue.setPreferredSize(new Dimension(TEXTFIELD_QUANTITY_WIDTH, 0));
            quantityUnitLabel.setPreferredSize(new Dimension(LABEL_DOSAGE_UNIT_WIDTH, 0));
            concentrationValue.setPreferredSize(new Dimension(TEXTFIELD_CONCENTRATION_WIDTH, 0));
            concentrationDosageUnit.setPreferredSize(new Dimension(LABEL_CONCENTRATION_DOSAGE_UNIT_WIDTH, 0));
            // Add the created components to the main panel
            operationPanel.add(authIdValue);
            operationPanel.add(pesticideValue);
            operationPanel.add(applicationValue);
            operationPanel.add(quantityValue);
            operationPanel.add(quantityUnitLabel);
            operationPanel.add(concentrationValue);
            operationPanel.add(concentrationDosageUnit);

            // Each rebuild registers new fields as listeners while the fields from earlier
            // rebuilds stay registered, because none are removed.
            remedyAppliance.addPropertyChangeListener(quantityValue);
            remedyAppliance.addPropertyChangeListener(concentrationValue);

            // The new fields are validated in the rows' group, so the fields of earlier rebuilds
            // are not.
            rowsValidationGroup.add(quantityValue, StringValidators.validNumber(Locale.getDefault()));
            rowsValidationGroup.add(concentrationValue, StringValidators.validNumber(Locale.getDefault()));

        }
    }

    @Override
    public String getName() {
        return TITLE;
    }

    /**
     * Adds the given {@link RemedyAppliance remedyAppliance} to this panel.
     *
     * @param remedyAppliance the remedy appliance to be added.
     */
    public void addRemedyAppliance(RemedyAppliance remedyAppliance) {
        // Duplicates are not checked; the same appliance added twice shows two rows.
        appliances.add(remedyAppliance);
        updatePanel();
    }

    /**
     * Removes the given {@link RemedyAppliance remedyAppliance} from this panel.
     *
     * @param remedyAppliance the remedy appliance to be removed.
     */
    public void removeRemedyAppliance(RemedyAppliance remedyAppliance) {
        // Removes only the first equal entry, then rebuilds the rows.
        appliances.remove(remedyAppliance);
        updatePanel();
    }

    /**
     * Gets the current list of {@link RemedyAppliance remedyAppliances} for this
     * panel.
     *
     * @return the list of {@link RemedyAppliance remedyAppliances}
     */
    public List<RemedyAppliance> getRemedyAppliances() {
        // Returns the live internal list, so callers see and can cause later changes.
        return appliances;
    }

    /**
     * Validates all the fields that are registered in the ValidationGroup
     * Validate all forms.
     *
     * @see ValidationPanel
     */
    public void validateAll() {
        validationPanel.getValidationGroup().performValidation();
    }

    /**
     * @return true when the input has a fatal problem
     */
    public boolean isFatalProblem() {
        return validationPanel.isFatalProblem();
    }

    /**
     * Adds a listener that is told when the outcome of the validation changes.
     *
     * @param validationListener the listener to add.
     */
    public void addValidationListener(ChangeListener validationListener) {
        validationPanel.addChangeListener(validationListener);
    }

    @Override
    public void keyTyped(KeyEvent e) {
    }

    @Override
    public void keyPressed(KeyEvent e) {
    }

    @Override
    public void keyReleased(KeyEvent e) {
        // Validation runs on every key release, including keys that change nothing.
        validateAll();
        // Only a digit key, Backspace or Delete updates the model. Typing a decimal separator or a
        // minus sign does not write back until the next digit key.
        if ((Pattern.matches("\\d*", Character.toString(e.getKeyChar()))
                || e.getKeyCode() == KeyEvent.VK_BACK_SPACE || e.getKeyCode() == KeyEvent.VK_DELETE)
                && e.getSource() instanceof RemedyApplianceField) {
            RemedyApplianceField inputField = (RemedyApplianceField) e.getSource();
            try {
                // Parsed in the default locale, like the validator and the shown text.
                Double value = NumberFormat.getInstance().parse(inputField.getText()).doubleValue();
                if (inputField.getName().equals(TEXTFIELD_QUANTITY_NAME)) {
                    inputField.getRemedyAppliance().setQuantity(value);
                } else if (inputField.getName().equals(TEXTFIELD_CONCENTRATION_NAME)) {
                    inputField.getRemedyAppliance().setConcentration(value);
                }
            } catch (final ParseException ex) {
                LOG.error("Could not Convert string to number", ex);
            }
        }
    }

    /**
     * Extension of a {@link JTextField}, that has a {@link RemedyAppliance}
     * and is a {@link PropertyChangeListener} 
     */
    private class RemedyApplianceField extends JTextField implements PropertyChangeListener {

        private RemedyAppliance remedyAppliance;

        /**
         * Creates a new {@link RemedyApplianceField} with the given
         * {@link RemedyAppliance}.
         *
         * @param remedyAppliance
         */
        public RemedyApplianceField(RemedyAppliance remedyAppliance) {
            this.remedyAppliance = remedyAppliance;
        }

        /**
         * Gets the {@link RemedyAppliance} of this {@link RemedyApplianceField}
         *
         * @return the {@link RemedyAppliance remedyAppliance}
         */
        public RemedyAppliance getRemedyAppliance() {
            return remedyAppliance;
        }

        @Override
        public void setText(String text) {
            // Shows at most three decimals, e.g. 2.34567 becomes "2.346". The pattern has no
            // grouping; the decimal separator follows the default locale, as keyReleased reads it.
            DecimalFormat format = new DecimalFormat("#.###");
            try {
                // Unparseable text is logged and the field keeps its previous text instead of
                // showing the input. Text that already reads the same is left, so the caret stays.
                String formatted = format.format(Double.parseDouble(text));
                if (!formatted.equals(getText())) {
                    super.setText(formatted);
                }
            } catch (final NumberFormatException ex) {
                LOG.error("Could not Convert string to number", ex);
            }

        }

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            // Only events whose property name equals this field's name update it. A null new value
            // would throw here.
            if (evt.getPropertyName().equals(getName())) {
                setText(evt.getNewValue().toString());
            }
        }

    }
}
