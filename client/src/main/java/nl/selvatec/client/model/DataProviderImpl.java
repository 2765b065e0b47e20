/*
 * Gives an explorer view its explorer manager, undo/redo manager and lookup. Save cookies added
 * here go into an instance content whose lookup is always part of getLookup. Once
 * setExplorerManager has run, that lookup is merged with the explorer's lookup of selected nodes
 * and action map. To change the selection, the bean's node is found by a depth-first identity
 * search below the root context, and then the manager's whole selection is replaced.
 */
package nl.selvatec.client.model;

import java.beans.PropertyVetoException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import javax.swing.ActionMap;

import org.openide.awt.UndoRedo;
import org.openide.cookies.SaveCookie;
import org.openide.explorer.ExplorerManager;
import org.openide.explorer.ExplorerUtils;
import org.openide.nodes.Node;
import org.openide.util.Exceptions;
import org.openide.util.Lookup;
import org.openide.util.lookup.AbstractLookup;
import org.openide.util.lookup.InstanceContent;
import org.openide.util.lookup.ProxyLookup;

/**
 * Bundles an explorer manager, an undo/redo manager and a lookup that merges the explorer's
 * selected nodes and action map with the save cookies added here.
 */
public class DataProviderImpl implements DataProvider {

    /**
     * Holds the save cookies; adding or removing one is seen by every holder of the lookup, both
     * before and after the explorer manager is set.
     */
    private final InstanceContent content = new InstanceContent();
    private final Lookup contentLookup = new AbstractLookup(content);
    private final UndoRedo.Manager undoredoManager = new UndoRedo.Manager();
    private ExplorerManager explorerManager;
    /**
     * Holds only the save cookies until setExplorerManager replaces it with the merged lookup, so
     * a lookup fetched before that call never shows selected nodes.
     */
    private Lookup lookup = contentLookup;

    /**
     * The explorer manager is set later with {@link #setExplorerManager}.
     */
    protected DataProviderImpl() {
    }

    public DataProviderImpl(ExplorerManager explorerManager, ActionMap actionMap) {
        setExplorerManager(explorerManager, actionMap);
    }

    protected final void setExplorerManager(ExplorerManager explorerManager, ActionMap actionMap) {
        this.explorerManager = explorerManager;
        // The explorer's lookup comes first in the proxy, so where both parts hold an instance of
        // a class, a single lookup returns the explorer's instance.
        this.lookup = new ProxyLookup(ExplorerUtils.createLookup(explorerManager, actionMap), contentLookup);
    }

    @Override
    public ExplorerManager getExplorerManager() {
        return explorerManager;
    }

    @Override
    public Lookup getLookup() {
        return lookup;
    }

    @Override
    public UndoRedo.Manager getUndoredoManager() {
        return undoredoManager;
    }

    @Override
    public void addSaveCookie(SaveCookie saveCookie) {
        content.add(saveCookie);
    }

    @Override
    public void removeSaveCookie(SaveCookie saveCookie) {
        content.remove(saveCookie);
    }

    /**
     * Nothing is stored here; a provider backed by storage overrides this.
     */
    @Override
    public void save(Bean bean) {
    }

    @Override
    public void addBeanToSelection(Bean bean) throws BeanNotFoundException {
        Node node = getNodeFor(bean);
        // Arrays.asList is fixed-size, so it is copied into an ArrayList before adding; a node
        // that is already selected leaves the selection untouched and sets nothing.
        List<Node> selectedNodes = new ArrayList<>(Arrays.asList(getExplorerManager().getSelectedNodes()));
        if (!selectedNodes.contains(node)) {
            selectedNodes.add(node);
            setSelectedNodes(selectedNodes);
        }
    }

    @Override
    public void removeBeanFromSelection(Bean bean) throws BeanNotFoundException {
        Node node = getNodeFor(bean);
        List<Node> selectedNodes = new ArrayList<>(Arrays.asList(getExplorerManager().getSelectedNodes()));
        // remove returns false when the node was not selected, and then the manager is not called
        // at all.
        if (selectedNodes.remove(node)) {
            setSelectedNodes(selectedNodes);
        }
    }

    private void setSelectedNodes(List<Node> selectedNodes) {
        try {
            getExplorerManager().setSelectedNodes(selectedNodes.toArray(new Node[0]));
        } catch (PropertyVetoException ex) {
            Exceptions.printStackTrace(ex);
        }
    }

    private Node getNodeFor(Bean bean) throws BeanNotFoundException {
        // Without an explorer manager no node can be found, so this case also ends in
        // BeanNotFoundException.
        Node node = getExplorerManager() == null ? null : findNode(getExplorerManager().getRootContext(), bean);
        if (node == null) {
            throw new BeanNotFoundException("No node found for " + bean);
        }
        return node;
    }

    /**
     * Depth-first search below parent for the node whose lookup holds this very bean (compared by
     * identity, since beans of one class may be equal), as {@link BeanNode} does.
     */
    private static Node findNode(Node parent, Bean bean) {
        for (Node node : parent.getChildren().getNodes()) {
            if (node.getLookup().lookupAll(Bean.class).stream().anyMatch(new Predicate<Bean>() {

                @Override
                public boolean test(Bean b) {
                    return b == bean;
                }
            })) {
                return node;
            }
            Node found = findNode(node, bean);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
