/*
 * Validates the crop production unit details panel and shows the results on its form rows. The
 * constructor attaches two listeners. Any property change on the unit clears the validity row and
 * rechecks the date that changed, and every edit to the name field's document rechecks the name.
 * isPanelValid joins five checks and returns a single verdict. validatePanel runs the same checks
 * but writes messages into the name, validity and planned-area rows. The start and end date
 * messages share the validity row, so the last message written is the one shown. getComponent
 * wraps the panel once in an ASBodyPanel and reuses it afterwards.
 */
package nl.selvatec.client.productionunit;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import nl.selvatec.client.farm.model.CropProductionUnit;
import nl.selvatec.client.util.swing.ASBodyPanel;

import org.openide.util.ImageUtilities;

public abstract class CropProductionUnitDetailsController<T extends CropProductionUnitDetailsPanel> {

    /**
     * Protected so that concrete subclasses can reach panel members beyond the ones this class
     * uses.
     */
    protected T detailsPanel;
    private ASBodyPanel component;
    private static final String ICON = "nl/selvatec/client/productionunit/green32.png";

    public CropProductionUnitDetailsController(T cropProductionUnitDetailsPanel) {
        this.detailsPanel = cropProductionUnitDetailsPanel;
        detailsPanel.getCropProductionUnit().addPropertyChangeListener(new CropProductionUnitPropertyChangeListener());
        detailsPanel.getNameField().getDocument().addDocumentListener(new NameChangeListener());
    }

    public ASBodyPanel getComponent() {
        // Built lazily on the first call and cached, so every caller receives the same wrapper.
        if (component == null) {
            component = new ASBodyPanel(detailsPanel);

            component.setTitle(Bundle.CropProductionUnitDetailsController_title());
            component.setIcon(ImageUtilities.loadImageIcon(ICON, false));
            component.setName(Bundle.CropProductionUnitDetailsController_title());
        }
        return component;
    }

    public boolean isPanelValid() {
        // The && chain short-circuits in this order, so it stops at the first failing check.
        return isNameValid()
                && isStartDateValid()
                && isEndDateValid()
                && isStartDateBeforeEndDate()
                && isPlannedAreaValid();
    }

    public void validatePanel() {
        validateName();
        validateStartDate();
        validateEndDate();
        // The date-order check has no call of its own here because validateStartDate and
        // validateEndDate both include it.
        validatePlannedArea();
    }

    private boolean isNameValid() {
        final String userInput = detailsPanel.getNameField().getText();
        // Only empty text fails. A name of just spaces, such as "  ", counts as valid.
        if (userInput == null || userInput.isEmpty()) {
            return false;
        }
        return true;
    }

    private boolean isStartDateValid() {
        final CropProductionUnit cropProductionUnit = detailsPanel.getCropProductionUnit();
        if (cropProductionUnit.getStartDate() == null) {
            return false;
        }
        return true;
    }

    private boolean isEndDateValid() {
        final CropProductionUnit cropProductionUnit = detailsPanel.getCropProductionUnit();
        if (cropProductionUnit.getEndDate() == null) {
            return false;
        }
        return true;
    }

    private boolean isPlannedAreaValid() {
        final String userInput = detailsPanel.getPlannedAreaField().getText();
        // Blank text is accepted as valid. Only non-blank text that Double.parseDouble rejects
        // fails, so "2.5" passes while "abc" and "2,5" fail.
        if (userInput != null && !userInput.isEmpty()) {
            try {
                Double.parseDouble(userInput);
            } catch (NumberFormatException ex) {
                return false;
            }
        }
        return true;
    }

    private boolean isStartDateBeforeEndDate() {
        final CropProductionUnit cropProductionUnit = detailsPanel.getCropProductionUnit();

        // Counts as a failure only when both dates are present. Equal dates pass because
        // Date.before is strict.
        if (cropProductionUnit.getEndDate() != null
                && cropProductionUnit.getStartDate() != null
                && cropProductionUnit.getEndDate().before(cropProductionUnit.getStartDate())) {
            return false;
        }
        return true;
    }

    private void validateName() {
        if (!isNameValid()) {
            detailsPanel.getNameRow().setInvalid(Bundle.CropProductionUnitDetailsController_invalid_name_error());

        } else {
            detailsPanel.getNameRow().setValid();
        }
    }

    private void validateStartDate() {
        // Neither branch marks the row valid. The property-change listener resets it before
        // calling this method.
        if (!isStartDateValid()) {
            detailsPanel.getValidityRow().setInvalid(Bundle.CropProductionUnitDetailsController_start_date_required());
        } else if (!isStartDateBeforeEndDate()) {
            // The order message is reached only when a start date is present.
            detailsPanel.getValidityRow().setInvalid(Bundle.CropProductionUnitDetailsController_end_date_invalid());
        }
    }

    private void validateEndDate() {
        if (!isEndDateValid()) {
            detailsPanel.getValidityRow().setInvalid(Bundle.CropProductionUnitDetailsController_end_date_required());
        } else if (!isStartDateBeforeEndDate()) {
            detailsPanel.getValidityRow().setInvalid(Bundle.CropProductionUnitDetailsController_end_date_invalid());
        }
    }

    private void validatePlannedArea() {
        if (!isPlannedAreaValid()) {
            detailsPanel.getPlannedAreaRow().setInvalid(Bundle.CropProductionUnitDetailsController_planned_area_in_ha_number());
        } else {
            detailsPanel.getPlannedAreaRow().setValid();
        }
    }

    private class CropProductionUnitPropertyChangeListener implements PropertyChangeListener {

        public void propertyChange(PropertyChangeEvent pce) {
            // The reset happens for every property name, including ones unrelated to the dates.
            // Only the date that changed is then rechecked.
            detailsPanel.getValidityRow().setValid();
            if (pce.getPropertyName().equals("startDate")) {
                validateStartDate();
            } else if (pce.getPropertyName().equals("endDate")) {
                validateEndDate();
            }
        }
    }

    private class NameChangeListener implements DocumentListener {

        public void insertUpdate(DocumentEvent de) {
            // Fires on every insert or removal, reading the field text directly. The name binding
            // itself writes to the unit only on action or when focus is lost.
            validateName();
        }

        public void removeUpdate(DocumentEvent de) {
            validateName();
        }

        public void changedUpdate(DocumentEvent de) {
            validateName();
        }
    }
}
