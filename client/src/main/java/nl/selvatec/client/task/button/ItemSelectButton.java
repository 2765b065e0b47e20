/*
 * On a press, gathers every registered TaskObjectFactory that accepts the button's item class and
 * shows a one-panel wizard in which the user picks one. On Finish, the chosen factory adds items
 * to the task using the subclass's selection mode. Subclasses supply the titles, texts and
 * selection mode. The button listens to its own clicks.
 */
package nl.selvatec.client.task.button;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;

import nl.selvatec.client.task.Task;
import nl.selvatec.client.task.factory.TaskObjectFactory;
import nl.selvatec.client.task.factory.TaskObjectFactorySelectController;

import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.WizardDescriptor;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;

/**
 * A button that adds items of one class to a task: it lets the user choose one of the registered
 * {@link TaskObjectFactory}s that can create that class, and has the chosen factory add the items.
 */
public abstract class ItemSelectButton extends JButton implements ActionListener {

    /**
     * Size handed to the factory selection panel; every button shows the panel at this same size.
     */
    private static final Dimension PANEL_SIZE = new Dimension(400, 150);
    private final Task task;
    private final Class itemClass;

    public ItemSelectButton(Task task, Class itemClass) {
        this.task = task;
        this.itemClass = itemClass;
        addActionListener(this);
    }

    public abstract String getPanelTitle();

    public abstract String getPanelText();

    public abstract String getButtonText();

    /**
     * @return a ListSelectionModel selection mode for the items offered
     */
    public abstract int getSelectionMode();

    public void showButtonText(boolean show) {
        // Passing null clears the text, leaving the button without a label.
        setText(show ? getButtonText() : null);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        List<TaskObjectFactory> factories = new ArrayList<>();
        // Each factory in the default lookup is asked. If none can create the class, the user gets
        // a message built from the panel title and no wizard is shown.
        for (TaskObjectFactory factory : Lookup.getDefault().lookupAll(TaskObjectFactory.class)) {
            if (factory.canCreate(itemClass)) {
                factories.add(factory);
            }
        }
        if (factories.isEmpty()) {
            DialogDisplayer.getDefault().notify(new NotifyDescriptor.Message(
                    NbBundle.getMessage(ItemSelectButton.class, "ItemSelectButton_no_factory", getPanelTitle())));
            return;
        }
        TaskObjectFactorySelectController controller = new TaskObjectFactorySelectController(factories, getPanelTitle(), getPanelText(), PANEL_SIZE);
        WizardDescriptor wizard = new WizardDescriptor(new WizardDescriptor.Panel[]{controller});
        wizard.setTitle(getPanelTitle());
        Dialog dialog = DialogDisplayer.getDefault().createDialog(wizard);
        dialog.setVisible(true);
        // The result is read after setVisible(true) returns. Cancel, closing the window, or any
        // option other than Finish leaves the task unchanged.
        if (wizard.getValue() != WizardDescriptor.FINISH_OPTION) {
            return;
        }
        // The chosen factory is read from the wizard property named by the controller. A null
        // there adds nothing.
        TaskObjectFactory factory = (TaskObjectFactory) wizard.getProperty(TaskObjectFactorySelectController.PROP_SELECTED_TASKOBJECTFACTORY);
        if (factory != null) {
            // The selection mode decides whether the factory's list allows one item or several.
            // The value create returns is not used here.
            factory.create(task, getSelectionMode());
        }
    }
}
