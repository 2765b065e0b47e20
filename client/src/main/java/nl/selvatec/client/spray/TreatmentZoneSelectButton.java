package nl.selvatec.client.spray;

import nl.selvatec.client.field.model.TreatmentZone;
import nl.selvatec.client.task.Task;
import nl.selvatec.client.task.button.ItemSelectButton;

import org.openide.util.ImageUtilities;
import org.openide.util.NbBundle.Messages;

/**
 * SprayTask Button and Wizard implementation for selecting one or more existing TreatmentZone in a Task
 */
@Messages({
    "TreatmentZoneSelectButton_wizard_panel_title=Select treatment zones",
    "TreatmentZoneSelectButton_wizard_panel_text=Select the treatment zones to spray in this task.",
    "TreatmentZoneSelectButton_text=Treatment zones",
    "TreatmentZoneSelectButton_toolTipText=Add treatment zones to the task"})
public class TreatmentZoneSelectButton extends ItemSelectButton {

    //Message in Wizard
    private static final String PANEL_TITLE = Bundle.TreatmentZoneSelectButton_wizard_panel_title();
    //Instruction message show on Wizard first page
    private static final String PANEL_TEXT = Bundle.TreatmentZoneSelectButton_wizard_panel_text();
    //Icon for button
    private static final String BUTTON_ICON = "nl/selvatec/client/field/type/buttons/treatmentzone32.png";
    //Text for button
    private static final String BUTTON_TITLE = Bundle.TreatmentZoneSelectButton_text();
    //Button tooltip
    private static final String BUTTON_TOOLTIP = Bundle.TreatmentZoneSelectButton_toolTipText();
    //Set class to TreatmentZone
    private static final Class TO_SELECT = TreatmentZone.class;
    //Selection mode
    private int selectionMode;

    /**
     * Create TreatmentZoneSelectButton for SprayTask
     * @param task 
     * @param selectionMode
     */
    public TreatmentZoneSelectButton(Task task, int selectionMode) {
        // TreatmentZone is passed as the item type to select. The selection mode is stored as
        // given, with no range check, and returned by getSelectionMode.
        super(task, TO_SELECT);
        this.selectionMode = selectionMode;
        // The icon is a classpath resource from the field module. false loads it without looking
        // for a localized variant.
        setIcon(ImageUtilities.loadImageIcon(BUTTON_ICON, false));
        setText(BUTTON_TITLE);
        setToolTipText(BUTTON_TOOLTIP);
    }

    @Override
    public String getPanelTitle() {
        return PANEL_TITLE;
    }

    @Override
    public String getPanelText() {
        return PANEL_TEXT;
    }

    @Override
    public String getButtonText() {
        // Returns the same text that the constructor set on the button.
        return BUTTON_TITLE;
    }

    @Override
    public int getSelectionMode() {
        return selectionMode;
    }
}
