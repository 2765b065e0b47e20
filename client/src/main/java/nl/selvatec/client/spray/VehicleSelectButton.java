package nl.selvatec.client.spray;

import nl.selvatec.client.fleet.model.Vehicle;
import nl.selvatec.client.task.Task;
import nl.selvatec.client.task.button.ItemSelectButton;

import org.openide.util.ImageUtilities;
import org.openide.util.NbBundle.Messages;

/**
 * SprayTask Button and Wizard implementation for selecting one or more Vehicle in a Task
 */
@Messages({
    "VehicleSelectButton_wizard_panel_title=Select vehicle",
    "VehicleSelectButton_wizard_panel_text=Select the vehicle that carries out this task.",
    "VehicleSelectButton_text=Vehicle",
    "VehicleSelectButton_toolTipText=Add a vehicle to the task"})
public class VehicleSelectButton extends ItemSelectButton {

    //Message in Wizard
    private static final String PANEL_TITLE = Bundle.VehicleSelectButton_wizard_panel_title();
    //Instruction message show on Wizard first page
    private static final String PANEL_TEXT = Bundle.VehicleSelectButton_wizard_panel_text();
    //Icon for button
    private static final String BUTTON_ICON = "nl/selvatec/client/fleet/vehicle/steering_wheel_332.png";
    //Text for button
    private static final String BUTTON_TEXT = Bundle.VehicleSelectButton_text();
    //Button tooltip
    private static final String BUTTON_TOOLTIP = Bundle.VehicleSelectButton_toolTipText();
    //Set class to Vehicle
    private static final Class TO_SELECT = Vehicle.class;
    //Selection mode
    private int selectionMode;

    /**
     * Create VehicleSelectButton for SprayTask
     * @param task 
     * @param selectionMode
     */
    public VehicleSelectButton(Task task, int selectionMode) {
        // Vehicle is passed as the item type to select. The selection mode is stored as given,
        // with no range check, and returned by getSelectionMode.
        super(task, TO_SELECT);
        this.selectionMode = selectionMode;
        // The icon is a classpath resource from the fleet module. false loads it without looking
        // for a localized variant.
        setIcon(ImageUtilities.loadImageIcon(BUTTON_ICON, false));
        setText(BUTTON_TEXT);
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
        return BUTTON_TEXT;
    }

    @Override
    public int getSelectionMode() {
        return selectionMode;
    }
}
