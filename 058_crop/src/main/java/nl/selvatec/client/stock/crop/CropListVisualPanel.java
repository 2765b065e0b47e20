package nl.selvatec.client.stock.crop;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;

import nl.selvatec.client.crop.model.CropDefinition;

import org.openide.explorer.ExplorerManager;
import org.openide.explorer.view.TreeTableView;
import org.openide.nodes.Node;
import org.openide.nodes.PropertySupport;
import org.openide.util.Exceptions;

/**
 * Panel containing the crop list TreeTableView and the crop list toolbar.
 *
 * @see CropListToolBar
 *
 * @see Bundle
 *
 */
public class CropListVisualPanel extends JPanel
        implements ExplorerManager.Provider {

    private ExplorerManager explorerManager;
    private TreeTableView cropListTreeView;
    private JToolBar croplistToolbar;
    JScrollPane scrollPane;

    /**
     * Creates the panel showing the nodes of the given explorer manager.
     */
    public CropListVisualPanel(ExplorerManager explorerManager) {
        this.explorerManager = explorerManager;
        setLayout(new BorderLayout());
        cropListTreeView = new TreeTableView();
        croplistToolbar = new CropListToolBar();
        croplistToolbar.setFloatable(false);
        scrollPane = new JScrollPane();
        // As the column header view, the toolbar stays fixed above the table while the tree
        // scrolls vertically.
        scrollPane.setColumnHeaderView(croplistToolbar);
        scrollPane.setViewportView(cropListTreeView);
        add(scrollPane);

        // Create properties.
        try {
            // These properties only define columns; each row shows its own node's property. The
            // empty CropDefinition instances serve as templates. With both getter and setter
            // found, "name" is editable.
            Node.Property name = new PropertySupport.Reflection(new CropDefinition(""), String.class, "name");
            // With a null setter this column is read-only.
            Node.Property source = new PropertySupport.Reflection(new CropDefinition(""), String.class, "getSource", null);
            Node.Property color = new PropertySupport.Reflection(new CropDefinition(""), Color.class, "getDefaultColor", null);
            cropListTreeView.setProperties(new Node.Property[]{name, source, color});
            // The root is hidden so the top-level rows are the crop definitions themselves.
            cropListTreeView.setRootVisible(false);
        } catch (NoSuchMethodException ex) {
            // If a template method is missing, no columns are set and the root stays visible.
            Exceptions.printStackTrace(ex);
        }
    }

    @Override
    public ExplorerManager getExplorerManager() {
        return explorerManager;
    }
}
