/*
 * Supplies an explorer manager whose root node has one child per registered map controller, and
 * takes the root's label from the resource bundle.
 */
package nl.selvatec.client.geoviewer.data;

import org.openide.explorer.ExplorerManager;
import org.openide.nodes.AbstractNode;
import org.openide.util.NbBundle;

public class MapExplorerManagerProvider implements ExplorerManager.Provider {

    private static final String ROOT_NODE_NAME = "root.node.name";
    private ExplorerManager em = new ExplorerManager();

    public MapExplorerManagerProvider() {
        // MapChildren fills the root's children from the map controller registry once they are
        // first requested.
        em.setRootContext(new AbstractNode(new MapChildren()));
        em.getRootContext().setDisplayName(NbBundle.getMessage(this.getClass(), ROOT_NODE_NAME));
    }

    @Override
    public ExplorerManager getExplorerManager() {
        if (em == null) {
            em = new ExplorerManager();
        }
        return em;
    }
}
