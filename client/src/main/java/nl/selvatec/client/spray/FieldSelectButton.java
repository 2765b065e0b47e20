package nl.selvatec.client.spray;

import nl.selvatec.client.field.model.Field;
import nl.selvatec.client.task.Task;
import nl.selvatec.client.task.button.ItemSelectButton;

import org.openide.util.ImageUtilities;
import org.openide.util.NbBundle.Messages;

/**
 * SprayTask Button and Wizard implementation for selecting one or more Field in a Task
 */
@Messages({
    "FieldSelectButton_wizard_panel_title=Select fields",
    "FieldSelectButton_wizard_panel_text=Select the fields to spray in this task.",
    "FieldSelectButton_text=Fields",
    "FieldSelectButton_toolTipText=Add fields to the task"})
public class FieldSelectButton extends ItemSelectButton {

    //Message in Wizard
    private static final String PANEL_TITLE = Bundle.FieldSelectButton_wizard_panel_title();
    //Instruction message show on Wizard first page
    private static final String PANEL_TEXT = Bundle.FieldSelectButton_wizard_panel_text();
    //Icon for button
    private static final String BUTTON_ICON = "nl/selvatec/client/field/type/buttons/field32.png";
    //Text for button
    private static final String BUTTON_TEXT = Bundle.FieldSelectButton_text();
    //Button tooltip
    private static final String BUTTON_TOOLTIP = Bundle.FieldSelectButton_toolTipText();
    //Set class to Field
    private static final Class TO_SELECT = Field.class;
    //Selection mode
    private int selectionMode;

    /**
     * Create FieldSelectButton for SprayTask
     * @param task 
     * @param selectionMode
     */
    public FieldSelectButton(Task task, int selectionMode) {
        // Field is passed as the item type to select. The selection mode is stored as given,
        // with no range check, and returned by getSelectionMode.
        super(task, TO_SELECT);
        // Nothing in this class changes selectionMode after construction, so the mode stays fixed
        // for the button's lifetime.
        this.selectionMode = selectionMode;
        // The icon is a classpath resource from the field module. false loads it without looking
        // for a localized variant.
        setIcon(ImageUtilities.loadImageIcon(BUTTON_ICON, false));
        setText(BUTTON_TEXT);
        // Text and tooltip come from the @Messages keys above. Renaming a key renames the
        // generated Bundle method that these constants call.
        setToolTipText(BUTTON_TOOLTIP);
    }

    @Override
    public String getPanelTitle() {
        // The bundle strings are read once, when the class is initialised, so every instance shows
        // the same title and text.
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
