/*
 * Presents a fleet as a NetBeans project rooted in a directory, carrying its Fleet model and
 * offering its behaviour through a lookup built on first use. That lookup holds the project state,
 * an action provider that handles only delete, the delete action itself, display information, the
 * logical view and a machine service. A delete command reaches the action provider, which fetches
 * the delete action from the same lookup. The action asks the user to confirm, closes the project,
 * then removes the directory and logs any I/O failure.
 */
package nl.selvatec.client.fleet;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import nl.selvatec.client.fleet.model.Fleet;

import org.netbeans.api.project.Project;
import org.netbeans.api.project.ProjectInformation;
import org.netbeans.spi.project.ActionProvider;
import org.netbeans.spi.project.ProjectState;
import org.netbeans.spi.project.ui.support.CommonProjectActions;
import org.openide.filesystems.FileObject;
import org.openide.util.ImageUtilities;
import org.openide.util.Lookup;
import org.openide.util.lookup.Lookups;

public class FleetProject implements Project {

    private final FileObject projectDir;
    private final ProjectState state;
    /**
     * Stays null until the first getLookup call and is then reused, so every lookup of
     * FleetDeleteAction returns the same instance.
     */
    private Lookup lkp;
    private Fleet fleet;

    private static final Logger LOGGER = Logger.getLogger("nl.selvatec.client.fleet.project");

    public FleetProject(FileObject dir, ProjectState state, Fleet fleet) {
        this.projectDir = dir;
        this.state = state;
        this.fleet = fleet;
    }

    @Override
    public FileObject getProjectDirectory() {
        return projectDir;
    }

    @Override
    public Lookup getLookup() {
        if (lkp == null) {
            // Lookups.fixed gives content that cannot change after creation, so every service the
            // project offers must be listed here.
            lkp = Lookups.fixed(new Object[]{
                        state,
                        new ActionProviderImpl(),
                        new FleetDeleteAction(),
                        new FleetProjectInfo(),
                        new FleetProjectLogicalView(this),
                        new MachineServiceImpl()
                    });
        }
        return lkp;
    }

    public Fleet getFleet() {
        return fleet;
    }

    private final class FleetProjectInfo implements ProjectInformation {

        public Icon getIcon() {
            // A new icon object is built from the factory's image path on each call.
            return new ImageIcon(ImageUtilities.loadImage(FleetProjectFactory.ICON));
        }

        public String getName() {
            // The name is the directory's name, and the display name repeats it.
            return getProjectDirectory().getName();
        }

        public String getDisplayName() {
            return getName();
        }

        /**
         * Listeners are neither stored nor notified.
         */
        public void addPropertyChangeListener(PropertyChangeListener pcl) {
            // do nothing
        }

        public void removePropertyChangeListener(PropertyChangeListener pcl) {
            // do nothing
        }

        public Project getProject() {
            return FleetProject.this;
        }
    }

    private final class ActionProviderImpl implements ActionProvider {

        @Override
        public String[] getSupportedActions() {
            return new String[]{
                        ActionProvider.COMMAND_DELETE
                    };
        }

        @Override
        public void invokeAction(String command, Lookup lookup) throws IllegalArgumentException {
            // The match ignores case, while isActionEnabled matches exactly. Any other command is
            // silently ignored here, whereas isActionEnabled throws for it.
            if (command.equalsIgnoreCase(ActionProvider.COMMAND_DELETE)) {
                // The event argument is null, and actionPerformed never reads it.
                getLookup().lookup(FleetDeleteAction.class).actionPerformed(null);
            }
        }

        @Override
        public boolean isActionEnabled(String command, Lookup lookup) throws IllegalArgumentException {
            // A null command makes this switch throw NullPointerException.
            switch (command) {
                case ActionProvider.COMMAND_DELETE:
                    return true;
                default:
                    throw new IllegalArgumentException(command);
            }
        }
    }

    public final class FleetDeleteAction extends AbstractAction {

        @Override
        public void actionPerformed(ActionEvent e) {
            // The fleet's name fills the placeholder in the localized warning text.
            String warningMsg = String.format(Bundle.warningMessage(), getFleet().getName());
            // With a null parent the dialog has no owner window. Closing the dialog returns
            // CLOSED_OPTION, which is handled like No.
            int option = JOptionPane.showConfirmDialog(null, warningMsg, Bundle.dialogTitle(), JOptionPane.YES_NO_OPTION);
            if (option == JOptionPane.YES_OPTION) {
                // Closing comes first. If the deletion below then fails, the project stays closed
                // and only a warning is logged.
                CommonProjectActions.closeProjectAction().actionPerformed(null);
                try {
                    // FileObject.delete removes the folder together with its contents.
                    getProjectDirectory().delete();
                } catch (IOException ex) {
                    LOGGER.log(Level.WARNING, "Could not remove fleet.", ex);
                }
            }
        }
    }
}
