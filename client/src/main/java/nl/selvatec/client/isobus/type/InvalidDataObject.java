/*
 * Stands for a file whose contents could not be read as valid data, and keeps a Detail with the
 * reason and an optional throwable. Its public lookup merges the standard data object lookup with
 * a private one that holds an ImportSource reporting this object's files. The node delegate wraps
 * a leaf DataNode in InvalidNode, which shows an error icon or a badged original icon, takes its
 * text from bundle messages, and refuses renames and drops but allows deletion. VisualElement,
 * registered for MIME_TYPE, shows the message and the throwable's text in a titled BodyPanel.
 */
package nl.selvatec.client.isobus.type;

import java.awt.Image;
import java.awt.datatransfer.Transferable;
import java.util.Objects;
import java.util.Set;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToolBar;

import net.miginfocom.swing.MigLayout;

import nl.selvatec.client.imp.ImportSource;
import nl.selvatec.client.util.swing.BodyPanel;

import org.netbeans.core.spi.multiview.CloseOperationState;
import org.netbeans.core.spi.multiview.MultiViewElement;
import org.netbeans.core.spi.multiview.MultiViewElementCallback;
import org.openide.awt.UndoRedo;
import org.openide.filesystems.FileObject;
import org.openide.loaders.DataNode;
import org.openide.loaders.DataObjectExistsException;
import org.openide.loaders.MultiDataObject;
import org.openide.loaders.MultiFileLoader;
import org.openide.nodes.Children;
import org.openide.nodes.FilterNode;
import org.openide.nodes.Node;
import org.openide.util.ImageUtilities;
import org.openide.util.Lookup;
import org.openide.util.datatransfer.PasteType;
import org.openide.util.lookup.AbstractLookup;
import org.openide.util.lookup.InstanceContent;
import org.openide.util.lookup.ProxyLookup;
import org.openide.windows.TopComponent;

/**
 * DataObject for files that contain invalid data.
 */
public class InvalidDataObject extends MultiDataObject {

    /**
     * MIME TYPE that is used to register the components (editor, entries, loader) for the DataObject
     */
    public static final String MIME_TYPE = "application/x-invalid";
    // type specific fields
    private final String originalIconBase;
    /**
     * Never null; the constructor rejects a null detail.
     */
    private final Detail detail;
    // general fields
    private final InstanceContent ic = new InstanceContent();
    /**
     * Private lookup backed by ic. getLookup merges it with the standard one, so everything added
     * to ic becomes visible to anyone looking this object up.
     */
    private final Lookup lkp = new AbstractLookup(ic);

    /**
     * registerEditor with MIME_TYPE and true makes opening the file use the multiview elements
     * registered for that type, here VisualElement. A null detail throws NullPointerException. A
     * null or empty originalIconBase makes the node show the plain error icon.
     */
    public InvalidDataObject(FileObject fo, MultiFileLoader loader, String originalIconBase, Detail detail) throws DataObjectExistsException {
        super(fo, loader);
        registerEditor(MIME_TYPE, true);
        this.detail = Objects.requireNonNull(detail);
        this.originalIconBase = originalIconBase;
        // The ImportSource calls files() each time it is asked, so it reports the object's current
        // set of files rather than a copy taken at construction.
        ic.add(new ImportSource() {
            @Override
            public Set<FileObject> getFiles() {
                return InvalidDataObject.this.files();
            }
        });
    }

    @Override
    protected int associateLookup() {
        return 1;
    }

    @Override
    protected org.openide.nodes.Node createNodeDelegate() {
        // the node carries this object's lookup, so its import source is found on the node too
        return new InvalidNode(new DataNode(this, Children.LEAF, getLookup()));
    }

    public Detail getDetail() {
        return detail;
    }

    /**
     * Each call builds a new ProxyLookup. The standard lookup is listed first, so for a type
     * present in both, a single lookup(Class) returns the standard instance.
     */
    @Override
    public Lookup getLookup() {
        return new ProxyLookup(super.getLookup(), lkp);
    }

    /**
     * This is an inner, non-static class so that getIcon can read the enclosing object's
     * originalIconBase.
     */
    public class InvalidNode extends FilterNode {

        public InvalidNode(org.openide.nodes.Node original) {
            super(original);
        }

        @Override
        public Image getIcon(int type) {
            // With no original icon to badge, the node falls back to the full-size error icon.
            if (originalIconBase == null || originalIconBase.isEmpty()) {
                return ImageUtilities.loadImage(ERROR_ICON);
            }

            // combine the original icon with a error badge
            Image o = ImageUtilities.loadImage(originalIconBase, true);
            Image b = ImageUtilities.loadImage(ERROR_BADGE, true);
            // The badge is pinned to the bottom-right corner. For example, a 16×16 icon with an
            // 8×8 badge gives x = 16 − 8 = 8 and y = 8.
            int x = o.getWidth(null) - b.getWidth(null);
            int y = o.getHeight(null) - b.getHeight(null);
            return ImageUtilities.mergeImages(o, b, x, y);
        }

        @Override
        public String getDisplayName() {
            // The display name is built from the wrapped DataNode's name through a generated
            // bundle message.
            return Bundle.InvalidNode_display_name(this.getOriginal().getName());
        }

        @Override
        public String getShortDescription() {
            return Bundle.InvalidNode_tooltip(getPrimaryFile().getNameExt());
        }

        @Override
        public boolean canRename() {
            return false;
        }

        @Override
        public boolean canDestroy() {
            // Deleting is allowed while renaming is not, so the user can still remove the
            // unreadable file.
            return true;
        }

        @Override
        public PasteType getDropType(Transferable t, int action, int index) {
            // Returning null means nothing can be dropped onto this node.
            return null;
        }
    }
    /**
     * These resource paths serve the node icon, the badge, the editor registration icon and the
     * BodyPanel icon.
     */
    private static final String ERROR_ICON = "nl/selvatec/client/util/swing/error.png";
    private static final String ERROR_BADGE = "nl/selvatec/client/util/swing/error-badge.png";

    /**
     * Returns {@link Detail} that contains the reason why the data in the {@link FileObject} is invalid.
     *
     * @param message reason for why the data in the {@link FileObject} is invalid
     */
    public static Detail detail(String message) {
        return new Detail(message, null);
    }

    /**
     * Returns {@link Detail} that contains the reason why the data in the {@link FileObject} is invalid.
     *
     * @param message reason for why the data in the {@link FileObject} is invalid
     * @param throwable throwable
     */
    public static Detail detail(String message, Throwable throwable) {
        return new Detail(message, throwable);
    }

    /**
     * Immutable reason holder. The message may be null, and the throwable is null when the Detail
     * was created through detail(message).
     */
    public static class Detail {

        private final String message;
        private final Throwable throwable;

        public Detail(String message, Throwable throwable) {
            this.message = message;
            this.throwable = throwable;
        }

        public String getMessage() {
            return message;
        }

        public Throwable getThrowable() {
            return throwable;
        }
    }

    /**
     * Represents a {@link InvalidDataObject} {@link MultiViewElement} on the GUI. It only shows some details about the invalid data in the form of a
     * {@link BodyPanel}.
     */
    @MultiViewElement.Registration(displayName = "#LBL_InvalidData_VISUAL", iconBase = ERROR_ICON, mimeType = MIME_TYPE,
            persistenceType = TopComponent.PERSISTENCE_NEVER, preferredID = "InvalidDataVisual", position = 1000)
    public static class VisualElement implements MultiViewElement {

        private JToolBar toolbar = new JToolBar();
        private transient MultiViewElementCallback callback;
        private InvalidDataObject obj;
        private BodyPanel bodyPanel;

        /**
         * The lookup must hold an InvalidDataObject. As in the grid element, the assert is only
         * checked when assertions are enabled.
         */
        public VisualElement(Lookup lkp) {
            obj = lkp.lookup(InvalidDataObject.class);
            assert obj != null;
            initComponents();
        }

        private void initComponents() {
            // "wrap 1" puts each label on its own row: the message first, then the throwable's
            // toString text (its class name and message) when one exists.
            JPanel contentPanel = new JPanel(new MigLayout("wrap 1"));

            Detail detail = obj.getDetail();
            contentPanel.add(new JLabel(detail.getMessage()));

            if (detail.getThrowable() != null) {
                contentPanel.add(new JLabel(detail.getThrowable().toString()));
            }

            bodyPanel = BodyPanel.create(contentPanel);
            // The panel title is the file name with its extension, so the user can see which file
            // failed.
            bodyPanel.setTitle(obj.getPrimaryFile().getNameExt());
            bodyPanel.setIcon(ImageUtilities.loadImageIcon(ERROR_ICON, true));
        }

        @Override
        public JComponent getVisualRepresentation() {
            return bodyPanel;
        }

        @Override
        public JComponent getToolbarRepresentation() {
            return toolbar;
        }

        @Override
        public Action[] getActions() {
            return new Action[0];
        }

        @Override
        public Lookup getLookup() {
            return obj.getLookup();
        }

        @Override
        public void componentOpened() {
        }

        @Override
        public void componentClosed() {
        }

        @Override
        public void componentShowing() {
            if (callback != null) {
                updateName();
            }
        }

        /**
         * Unlike the grid element, this sets the component name to the data object's name and
         * clears the tooltip.
         */
        public void updateName() {
            if (callback != null) {
                String name = obj.getName();
                TopComponent tc = callback.getTopComponent();
                tc.setHtmlDisplayName(name);
                tc.setDisplayName(name);
                tc.setName(name);
                tc.setToolTipText("");
            }
        }

        @Override
        public void componentHidden() {
        }

        @Override
        public void componentActivated() {
        }

        @Override
        public void componentDeactivated() {
        }

        @Override
        public UndoRedo getUndoRedo() {
            return UndoRedo.NONE;
        }

        @Override
        public void setMultiViewCallback(MultiViewElementCallback callback) {
            this.callback = callback;
        }

        @Override
        public CloseOperationState canCloseElement() {
            return CloseOperationState.STATE_OK;
        }
    }
}
