/*
 * A NetBeans Project for a farm folder, built by FarmProjectFactory from the folder and its loaded
 * Farm. Its fixed lookup holds the Farm, a ProjectInformation and a LogicalViewProvider. The
 * logical view's root node takes its children from the node factories under Projects/TYPE/Nodes.
 * Its context menu lists the actions under Projects/TYPE/Actions, followed by close. Code names
 * come from the folder and display names from the farm.
 */
package nl.selvatec.client.farm;

import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.Icon;

import nl.selvatec.client.farm.model.Farm;

import org.netbeans.api.project.Project;
import org.netbeans.api.project.ProjectInformation;
import org.netbeans.spi.project.ui.LogicalViewProvider;
import org.netbeans.spi.project.ui.support.CommonProjectActions;
import org.netbeans.spi.project.ui.support.NodeFactorySupport;
import org.openide.filesystems.FileObject;
import org.openide.nodes.AbstractNode;
import org.openide.nodes.Node;
import org.openide.util.ImageUtilities;
import org.openide.util.Lookup;
import org.openide.util.Utilities;
import org.openide.util.lookup.Lookups;

/**
 * The farm project: a folder holding a farm file. Fields, fleet, tasks and the like hang under its
 * node through the node factories registered for {@link #TYPE}.
 */
public class FarmProject implements Project {

    /**
     * The project type: node factories register under Projects/{TYPE}/Nodes.
     */
    public static final String TYPE = "nl-selvatec-client-farm"; //NOI18N
    /**
     * The platform's folder icon (openide.loaders): a farm is a folder.
     */
    public static final String ICON = "org/openide/loaders/defaultFolder.gif"; //NOI18N
    private final FileObject projectDir;
    private final Farm farm;
    private final Lookup lookup;

    public FarmProject(FileObject projectDir, Farm farm) {
        this.projectDir = projectDir;
        this.farm = farm;
        // The Farm in this lookup is the object FarmProjectFactory.saveProject fetches and writes
        // back.
        this.lookup = Lookups.fixed(farm, new Info(), new LogicalView());
    }

    @Override
    public FileObject getProjectDirectory() {
        return projectDir;
    }

    @Override
    public Lookup getLookup() {
        return lookup;
    }

    private final class Info implements ProjectInformation {

        @Override
        public String getName() {
            // The code name is the folder name, while the display name is the farm's own name; the
            // two can differ.
            return projectDir.getName();
        }

        @Override
        public String getDisplayName() {
            return farm.getName();
        }

        @Override
        public Icon getIcon() {
            // Loaded on each call; false asks for the icon without localized variants.
            return ImageUtilities.loadImageIcon(ICON, false);
        }

        @Override
        public Project getProject() {
            return FarmProject.this;
        }

        @Override
        public void addPropertyChangeListener(PropertyChangeListener listener) {
            // the name does not change
        }

        @Override
        public void removePropertyChangeListener(PropertyChangeListener listener) {
        }
    }

    private final class LogicalView implements LogicalViewProvider {

        @Override
        public Node createLogicalView() {
            // The root's lookup holds only the project, which gives the root's actions the farm
            // project as context.
            AbstractNode root = new AbstractNode(
                    NodeFactorySupport.createCompositeChildren(FarmProject.this, "Projects/" + TYPE + "/Nodes"), //NOI18N
                    Lookups.singleton(FarmProject.this)) {

                @Override
                public Action[] getActions(boolean context) {
                    // the actions registered for the farm (Projects/{TYPE}/Actions), then close
                    List<Action> actions = new ArrayList<Action>(
                            Utilities.actionsForPath("Projects/" + TYPE + "/Actions")); //NOI18N
                    // A null entry shows as a separator before close. Two registered actions give
                    // [a, b, separator, close], while with none close stands alone.
                    if (!actions.isEmpty()) {
                        actions.add(null);
                    }
                    actions.add(CommonProjectActions.closeProjectAction());
                    return actions.toArray(new Action[0]);
                }
            };
            // Uses the same name sources as Info: the folder for the name, the farm for the
            // display name.
            root.setName(projectDir.getName());
            root.setDisplayName(farm.getName());
            root.setIconBaseWithExtension(ICON);
            return root;
        }

        @Override
        public Node findPath(Node root, Object target) {
            // Always null, so no node is ever found for a target.
            return null;
        }
    }
}
