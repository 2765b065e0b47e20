package nl.selvatec.client.field.type;

import java.awt.Image;
import java.awt.datatransfer.Transferable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.logging.Logger;

import javax.swing.Action;

import nl.selvatec.client.field.model.FieldManager;
import nl.selvatec.client.geometry.model.Shape;
import nl.selvatec.client.field.model.ShapeCollection;
import nl.selvatec.client.field.type.wizard.NewFieldAction;
import nl.selvatec.client.geoviewer.SimpleLayer;
import nl.selvatec.client.util.ProgressListener;

import org.jdesktop.swingworker.SwingWorker;
import org.netbeans.api.progress.ProgressHandle;
import org.netbeans.api.progress.ProgressHandleFactory;
import org.netbeans.api.project.Project;
import org.netbeans.spi.project.ui.support.NodeFactory;
import org.netbeans.spi.project.ui.support.NodeFactorySupport;
import org.netbeans.spi.project.ui.support.NodeList;
import org.openide.filesystems.FileObject;
import org.openide.loaders.DataFolder;
import org.openide.nodes.FilterNode;
import org.openide.nodes.Node;
import org.openide.nodes.NodeTransfer;
import org.openide.util.Exceptions;
import org.openide.util.ImageUtilities;
import org.openide.util.Lookup;
import org.openide.util.datatransfer.PasteType;
import org.openide.util.lookup.Lookups;
import org.openide.util.lookup.ProxyLookup;

/**
 * This class creates {@link Node}s for the {@link FieldsNode} in a
 * the Field logical view of a project. It provides a specific icon to the node and gives
 * it a right-click menu.
 */
@NodeFactory.Registration(projectType = "nl-selvatec-client-farm", position = 100)
public class FieldsNodeFactory implements NodeFactory {

    private static final Logger LOGGER = Logger.getLogger("nl.selvatec.client.field");

    /**
     * Create a new node factory that can create Nodes for the Field logical view
     */
    public FieldsNodeFactory() {
    }

    /**
     * @param p a project to create nodes for
     * @return a list with a single {@link FieldsNode} object
     */
    @Override
    public NodeList<?> createNodes(Project p) {
        // The fields folder is created if missing, so the project always gets exactly one
        // FieldsNode in a fixed list.
        List<Node> nodes = new ArrayList<Node>();
        FileObject fieldsFolder = FieldManagerImpl.getFieldsFolder(p, true); // create it if not existing
        DataFolder fieldsDataObject = DataFolder.findFolder(fieldsFolder);

        nodes.add(new FieldsNode(fieldsDataObject.getNodeDelegate(), p));
        return NodeFactorySupport.fixedNodeList(nodes.toArray(new Node[nodes.size()]));
    }

    /**
     * A node qualifies for import only when its lookup holds a ShapeCollection; null never
     * qualifies.
     */
    protected boolean acceptNode(Node node) {
        if (node != null) {
            if (node.getLookup().lookup(ShapeCollection.class) == null) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * All-or-nothing: one unacceptable node rejects the whole drop. An empty array is accepted.
     */
    protected boolean acceptNode(Node[] nodes) {
        for (Node node : nodes) {
            if (!acceptNode(node)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Node that represents the folder containing the Fields.
     */
    private final class FieldsNode extends FilterNode {

        private final Project project;

        /**
         * The ProxyLookup keeps the folder's own lookup and adds a SimpleLayer with the node's
         * display name.
         */
        public FieldsNode(Node original, final Project project) {
            super(original,
                    new FieldChildren(original),
                    new ProxyLookup(original.getLookup(), Lookups.fixed(new SimpleLayer(Bundle.Fields_node_name()))));
            this.project = project;
            // Without this, FilterNode would forward setName to the folder node; here naming and
            // renaming affect only this filter node.
            disableDelegation(DELEGATE_SET_NAME);
            setName(Bundle.Fields_node_name());
            setDisplayName(Bundle.Fields_node_name());
        }

        @Override
        public Image getIcon(int type) {
            return ImageUtilities.loadImage("nl/selvatec/client/field/type/field.png");
        }

        @Override
        public Image getOpenedIcon(int type) {
            return getIcon(type);
        }

        @Override
        public boolean canCopy() {
            return false;
        }

        @Override
        public boolean canRename() {
            return true;
        }

        @Override
        public boolean canCut() {
            return false;
        }

        /**
         * Create a {@link PasteType} containing the necessary information to
         * be able to import selected nodes as proper Fields.
         *
         * @param transferable
         * @param action
         * @param index
         * @return a PasteType, or null when the dropped nodes cannot be imported.
         */
        @Override
        public PasteType getDropType(Transferable transferable, int action, int index) {
            // Returns null, refusing the drop, when the transferable carries no nodes for
            // DND_COPY, any node lacks a ShapeCollection, or no FieldManager is registered.
            final FieldManager fieldManager = Lookup.getDefault().lookup(FieldManager.class);
            final Node[] nodes = NodeTransfer.nodes(transferable, NodeTransfer.DND_COPY);
            if (nodes != null) {
                if (acceptNode(nodes)) {
                    if (fieldManager != null) {
                        return new PasteType() {

                            @Override
                            public Transferable paste() throws IOException {
                                processDroppedNodes(nodes, fieldManager);
                                return null;
                            }
                        };
                    }
                }
            }
            return null;
        }

        /**
         * Flattens the shapes of all dropped nodes in drop order; getDropType has already checked
         * that each node has a ShapeCollection.
         */
        private void processDroppedNodes(final Node[] nodes, final FieldManager fieldManager) {
            final List<Shape> shapes = new ArrayList<Shape>();
            for (Node node : nodes) {
                ShapeCollection shapeCollection = node.getLookup().lookup(ShapeCollection.class);
                shapes.addAll(shapeCollection.getShapes());
            }
            importShapes(shapes, fieldManager);
        }

        /**
         * Import all selected Shapes as Fields in the background.
         *
         * @param shapes Shapes from a {@link ShapeCollection}
         * @param fieldManager Manager to create the new Fields in
         */
        private void importShapes(final List<Shape> shapes, final FieldManager fieldManager) {
            // Determinate progress with one unit per shape; for an empty list it starts with zero
            // units.
            final ProgressHandle progressHandle = ProgressHandleFactory.createHandle(Bundle.LBL_import_fields_progress_handle());
            progressHandle.start(shapes.size());
            final ProgressListener progressListener = new ProgressListener(progressHandle, "progress", "finish");
            // The import runs on a SwingWorker thread, so paste() returns at once and the event
            // thread is not blocked.
            SwingWorker swinger = new SwingWorker() {

                @Override
                protected Object doInBackground() throws Exception {
                    fieldManager.importFields(shapes, project, progressListener);
                    return null;
                }

                @Override
                protected void done() {
                    // A failed import also finishes the handle, and its exception is shown.
                    progressHandle.finish();
                    try {
                        get();
                    } catch (InterruptedException | ExecutionException ex) {
                        Exceptions.printStackTrace(ex);
                    }
                }
            };
            swinger.execute();
        }

        @Override
        public Transferable drag() throws IOException {
            // Dragging yields the same transferable as a clipboard copy of this node.
            return this.clipboardCopy();
        }

        @Override
        public Transferable clipboardCopy() throws IOException {
            return NodeTransfer.transferable(this, NodeTransfer.CLIPBOARD_COPY);
        }

        /**
         * The context menu always holds only the New Field action, whatever the context flag.
         */
        @Override
        public Action[] getActions(boolean context) {
            return new Action[]{
                        new NewFieldAction(project)};
        }
    }

    /**
     * Filtered list of child nodes 
     */
    private static class FieldChildren extends FilterNode.Children {

        public FieldChildren(Node or) {
            super(or);
        }

        /**
         * Folders are not shown.
         */
        @Override
        protected Node[] createNodes(Node key) {
            List<Node> result = new ArrayList<Node>();
            for (Node node : super.createNodes(key)) {
                if (accept(node)) {
                    result.add(node);
                }
            }
            return result.toArray(new Node[]{});
        }

        /**
         * Nodes without a FileObject in their lookup are kept.
         */
        private boolean accept(Node node) {
            return node.getLookup().lookup(FileObject.class) == null ? true : !node.getLookup().lookup(FileObject.class).isFolder();
        }
    }
}
