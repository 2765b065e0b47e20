/*
 * Opens a modal dialog for editing the geometries of a given list of geometricals. activateEditor
 * builds one node per geometrical into an ExplorerManager. Selecting exactly one node shows that
 * geometrical's GeoEditorScene, which is created on first selection and cached in scenes. Only OK
 * calls save, which walks the scenes in the order they were created and writes each changed
 * geometry through a writable "geometry" property of a fresh GeometricalNode. Geometricals never
 * selected get no scene and are left alone.
 */
package nl.selvatec.client.geoviewer.edit;

import com.vividsolutions.jts.geom.Geometry;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.beans.IntrospectionException;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JPanel;

import nl.selvatec.client.geoviewer.Geometrical;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.explorer.ExplorerManager;
import org.openide.nodes.AbstractNode;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.util.NbBundle;

/**
 * Opens the geometry editor for the selected geometricals: the list of them on the left, the
 * editor of the one selected beside it. OK writes each changed geometry to its owner through the
 * owner's "geometry" bean property (a field's file follows its field); Cancel drops the changes.
 */
public class GeoEditorController {

    private static final Logger LOG = Logger.getLogger(GeoEditorController.class.getName());
    /**
     * Kept as passed in; the nodes are rebuilt from it on each activateEditor.
     */
    private final List<Geometrical> context;
    /**
     * Insertion order is the order in which items were first selected, and save writes in that
     * order. Keys are matched by the geometricals' equals and hashCode.
     */
    private final Map<Geometrical, GeoEditorScene> scenes = new LinkedHashMap<Geometrical, GeoEditorScene>();

    public GeoEditorController(List<Geometrical> context) {
        this.context = context;
    }

    /**
     * Creates a scene from the geometrical's current geometry on first use and reuses it
     * afterwards. This way, switching between items in one dialog keeps edits that are not yet
     * saved.
     */
    GeoEditorScene getScene(Geometrical geometrical) {
        GeoEditorScene scene = scenes.get(geometrical);
        if (scene == null) {
            scene = new GeoEditorScene(geometrical.getGeometry());
            scenes.put(geometrical, scene);
        }
        return scene;
    }

    public void activateEditor() {
        // every opening starts from the owners' current geometries
        scenes.clear();
        final GeoEditorPanel editorPanel = new GeoEditorPanel();
        final EditorRoot root = new EditorRoot(editorPanel);
        List<Node> nodes = new ArrayList<Node>();
        for (Geometrical geometrical : context) {
            try {
                GeometricalNode node = new GeometricalNode(geometrical);
                // String.valueOf turns a null tooltip into the text "null" rather than failing.
                node.setDisplayName(String.valueOf(geometrical.getTooltipText()));
                nodes.add(node);
            } catch (IntrospectionException ex) {
                // A geometrical whose node cannot be introspected is logged and left out of the
                // list, so it cannot be edited in this dialog.
                LOG.log(Level.WARNING, "no node for " + geometrical, ex);
            }
        }
        Children.Array children = new Children.Array();
        children.add(nodes.toArray(new Node[0]));
        final ExplorerManager em = root.getExplorerManager();
        em.setRootContext(new AbstractNode(children));
        em.addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                if (ExplorerManager.PROP_SELECTED_NODES.equals(evt.getPropertyName())) {
                    Node[] selected = em.getSelectedNodes();
                    // With no selection or several nodes selected, the editor keeps showing the
                    // last view.
                    if (selected.length == 1) {
                        // Relies on GeometricalNode exposing its Geometrical in its lookup; a null
                        // here would fail in getScene.
                        Geometrical geometrical = selected[0].getLookup().lookup(Geometrical.class);
                        editorPanel.setView(getScene(geometrical).getEditorView());
                    }
                }
            }
        });
        if (!nodes.isEmpty()) {
            try {
                // Fires the listener registered above, so the dialog opens showing the first
                // item's editor. The listener must be added before this call.
                em.setSelectedNodes(new Node[]{nodes.get(0)});
            } catch (PropertyVetoException ex) {
                // A veto is only logged, and the dialog then opens with no editor view until the
                // user selects an item.
                LOG.log(Level.FINE, null, ex);
            }
        }

        JButton ok = new JButton(Bundle.GeoEditorModalWindow_okButton_text());
        JButton cancel = new JButton(Bundle.GeoEditorModalWindow_cancelButton_text());
        DialogDescriptor descriptor = new DialogDescriptor(root, NbBundle.getMessage(GeoEditorController.class, "geo_editor.title"),
                true, new Object[]{ok, cancel}, ok, DialogDescriptor.DEFAULT_ALIGN, null, null);
        // notify blocks until the modal dialog closes. Cancel or closing the window returns
        // something other than ok, so nothing is written, and the next opening clears the scenes.
        if (DialogDisplayer.getDefault().notify(descriptor) == ok) {
            save();
        }
    }

    /**
     * Writes the changed geometries to their owners.
     */
    void save() {
        for (Map.Entry<Geometrical, GeoEditorScene> entry : scenes.entrySet()) {
            // Scenes that were opened but not changed are skipped, so their owners get no set
            // call.
            if (entry.getValue().isChanged()) {
                save(entry.getKey(), entry.getValue().getGeometry());
            }
        }
    }

    private void save(Geometrical geometrical, Geometry geometry) {
        try {
            // Searches every property set of a new node for a writable property named "geometry".
            // If there is none, or it is read-only, nothing is written and nothing is logged.
            for (Node.PropertySet set : new GeometricalNode(geometrical).getPropertySets()) {
                for (Node.Property<?> property : set.getProperties()) {
                    if ("geometry".equals(property.getName()) && property.canWrite()) {
                        ((Node.Property<Object>) property).setValue(geometry);
                    }
                }
            }
        } catch (IntrospectionException | IllegalAccessException | InvocationTargetException ex) {
            // Caught per geometrical, so the loop in save goes on with the next changed scene.
            LOG.log(Level.WARNING, "could not set the geometry of " + geometrical, ex);
        }
    }

    /**
     * The dialog's content; the list view finds its explorer manager here.
     */
    private static final class EditorRoot extends JPanel implements ExplorerManager.Provider {

        /**
         * Each dialog gets its own manager, so selections never carry over between openings.
         */
        private final ExplorerManager manager = new ExplorerManager();

        EditorRoot(GeoEditorPanel panel) {
            super(new BorderLayout());
            add(panel, BorderLayout.CENTER);
            // The dialog's preferred size, 720 by 440 pixels.
            setPreferredSize(new Dimension(720, 440));
        }

        @Override
        public ExplorerManager getExplorerManager() {
            return manager;
        }
    }
}
