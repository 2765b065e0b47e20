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

        // Create properties. These only define columns, matched by name; each row shows its own
        // node's property, which the node's bean makes editable.
        Node.Property name = new Column(CropDefinition.PROP_NAME, String.class, "Name");
        Node.Property source = new Column(CropDefinition.PROP_SOURCE, String.class, "Source");
        Node.Property color = new Column(CropDefinition.PROP_COLOR, Color.class, "Colour");
        cropListTreeView.setProperties(new Node.Property[]{name, source, color});
        // The root is hidden so the top-level rows are the crop definitions themselves.
        cropListTreeView.setRootVisible(false);
    }

    private static final class Column<T> extends PropertySupport.ReadOnly<T> {

        Column(String name, Class<T> type, String displayName) {
            super(name, type, displayName, displayName);
        }

        @Override
        public T getValue() {
            return null;
        }
    }

    @Override
    public ExplorerManager getExplorerManager() {
        return explorerManager;
    }
}
