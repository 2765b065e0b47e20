package nl.selvatec.client.isobus.type.visual;

import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import nl.selvatec.client.isobus.model.IsobusManager;
import nl.selvatec.client.util.swing.ASBodyPanel;

import org.netbeans.api.project.Project;
import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.filesystems.FileObject;
import org.openide.util.Lookup;

/**
 * Controller for the TaskdataSelection JPanel
 *
 * @see TaskdataSelectionPanel
 *
 */
public class TaskdataSelectionController {

    private Project project;
    private ASBodyPanel panel;
    private TaskdataSelectionPanel taskdataSelectionPanel;

    /**
     * Create a controller for the TaskdataSelection
     * @param project the project to relate this controller
     */
    public TaskdataSelectionController(Project project) {
        this.project = project;
    }

    /**
     * Creates (if required) and returns the panel to span as content in the
     * dialog.
     *
     * @return the panel that spans to content of the "TaskdataSelection"
     *
     * @see ASBodyPanel
     */
    private ASBodyPanel getComponent() {
        // Built once and reused, so repeated open calls share the same wrapper and title.
        if (panel == null) {
            panel = new ASBodyPanel(getPanel());
            panel.setTitle(Bundle.TaskdataSelectionPanel_title());
        }
        return panel;
    }

    /**
     * Returns the TaskdataSelection panel, creates if it is not created yet.
     */
    private TaskdataSelectionPanel getPanel() {
        if (taskdataSelectionPanel == null) {
            taskdataSelectionPanel = new TaskdataSelectionPanel();

        }
        return taskdataSelectionPanel;
    }

    public void open() {
        // create the dialog descriptor around the TaskdataSelection panel
        DialogDescriptor descriptor = new DialogDescriptor(getComponent(), Bundle.TaskdataSelectionPanel_title(), true, new Object[]{getPanel().getAddButton(), getPanel().getCancelButton()}, getPanel().getCancelButton(), DialogDescriptor.DEFAULT_ALIGN, null, null);
        // A new listener per open keeps the add button state tied to this dialog's list.
        TaskDataSelectionListener selectionListener = new TaskDataSelectionListener();
        getPanel().addTaskdataFileSelectionListener(selectionListener);

        // Each open adds another listener to the same cached add button, and none are removed.
        getPanel().getAddButton().addActionListener(new AddButtonListener());

        IsobusManager manager = Lookup.getDefault().lookup(IsobusManager.class);
        // Only checked with assertions enabled; otherwise a missing manager throws
        // NullPointerException on the next call.
        assert manager != null : "isobusmanger should be found";

        //get the folders
        FileObject[] isobusFolders = manager.getTaskDataFolders(project);
        // Names only, in folder order, so the list shows the folder names and not paths.
        String[] isobusNames = new String[isobusFolders.length];
        int counter = 0;
        for (FileObject isobusFolder : isobusFolders) {
            isobusNames[counter] = isobusFolder.getName();
            counter++;
        }
        getPanel().setTaskdataFiles(isobusNames);
        // show the dialog.
        Dialog dialog = DialogDisplayer.getDefault().createDialog(descriptor);
        // The dialog is modal, so this blocks until it closes and the cleanup below runs
        // afterwards.
        dialog.setVisible(true);

        dialog.toFront();

        // Removed after the modal dialog returns so a later open does not stack selection
        // listeners.
        getPanel().removeTaskdataFileSelectionListener(selectionListener);
    }


    private void setValid(boolean valid) {
        getPanel().getAddButton().setEnabled(valid);
    }

    private class TaskDataSelectionListener implements ListSelectionListener {

        @Override
        public void valueChanged(ListSelectionEvent lse) {
            // Enables add only for a non-empty selection; deselecting disables it again.
            setValid(getPanel().getSelectedTaskdataFile() != null
                    && !getPanel().getSelectedTaskdataFile().equals(""));
        }
    }

    private class AddButtonListener implements ActionListener {

        @Override
        public void actionPerformed(ActionEvent ae) {
            throw new UnsupportedOperationException("Not supported yet.");
        }
    }
}
