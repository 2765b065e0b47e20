/*
 * Runs one wizard step where the user picks a task object factory from a supplied list. The
 * constructor builds and sizes the selection panel. getComponent fills its combo box and wraps it
 * on the first call. storeSettings then copies the selection into the wizard under
 * PROP_SELECTED_TASKOBJECTFACTORY.
 */
package nl.selvatec.client.task.factory;

import java.awt.Dimension;
import java.util.List;

import javax.swing.event.ChangeListener;

import nl.selvatec.client.util.swing.ASBodyPanel;

import org.openide.WizardDescriptor;
import org.openide.util.HelpCtx;

public class TaskObjectFactorySelectController implements WizardDescriptor.Panel<WizardDescriptor> {
    
    /**
     * Wizard property key that holds the chosen factory, or null when the combo box has no
     * selection.
     */
    public static final String PROP_SELECTED_TASKOBJECTFACTORY = "SelectedFactory";
    private TaskObjectFactorySelectPanel visualPanel;
    private ASBodyPanel component;
    private List<TaskObjectFactory> supportedFactories;
    private String panelTitle;

    public TaskObjectFactorySelectController(List<TaskObjectFactory> supportedFactories, final String panelTitle, final String panelText, Dimension panelSize) {
        this.supportedFactories = supportedFactories;
        this.panelTitle = panelTitle;
        visualPanel = new TaskObjectFactorySelectPanel(panelText);
        visualPanel.setMinimumSize(panelSize);
        visualPanel.setPreferredSize(panelSize);
    }

    @Override
    public ASBodyPanel getComponent() {
        // Built once, so the factories are added to the combo box only once; filling it a second
        // time would list each factory twice.
        if (component == null) {
            visualPanel.setTaskObjectFactories(supportedFactories);
            component = new ASBodyPanel(visualPanel);
            component.setName(panelTitle);
            component.setTitle(panelTitle);
        }
        return component;
    }

    @Override
    public HelpCtx getHelp() {
        return null;
    }

    @Override
    public void readSettings(WizardDescriptor wiz) {}

    @Override
    public void storeSettings(WizardDescriptor wiz) {
        wiz.putProperty(PROP_SELECTED_TASKOBJECTFACTORY, visualPanel.getComboBoxModel().getSelectedItem());
    }

    /**
     * The step is always valid, so the wizard never waits on it and change listeners have nothing
     * to report.
     */
    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public void addChangeListener(ChangeListener l) {}

    @Override
    public void removeChangeListener(ChangeListener l) {}
}
