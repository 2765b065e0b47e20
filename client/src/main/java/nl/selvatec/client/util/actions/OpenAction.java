package nl.selvatec.client.util.actions;

import java.awt.event.ActionEvent;
import java.io.Serializable;
import javax.swing.AbstractAction;
import org.netbeans.core.api.multiview.MultiViews;
import org.openide.cookies.OpenCookie;
import org.openide.nodes.Node;
import org.openide.windows.TopComponent;

/**
 * Opens a node: in the multiview editor registered for a MIME type, with the node as context (the
 * node must then be Serializable), or else through the OpenCookie in the node's lookup.
 */
public class OpenAction extends AbstractAction {

    private final String mimeType;
    private final Node node;

    public OpenAction(String mimeType, Node node) {
        super(Bundle.OpenAction_context_menu_display_name());
        this.mimeType = mimeType;
        this.node = node;
    }

    public OpenAction(Node node) {
        this(null, node);
    }

    @Override
    public boolean isEnabled() {
        // With a MIME type the action is enabled without checking the node. Without one it needs
        // an OpenCookie.
        return super.isEnabled() && (mimeType != null || node.getLookup().lookup(OpenCookie.class) != null);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (mimeType != null) {
            // The intersection cast throws ClassCastException at run time when the node is not
            // Serializable.
            TopComponent editor = MultiViews.createMultiView(mimeType, (Node & Serializable) node);
            editor.open();
            editor.requestActive();
        } else {
            OpenCookie openCookie = node.getLookup().lookup(OpenCookie.class);
            // The cookie is looked up again here and may be absent by now, in which case nothing
            // opens.
            if (openCookie != null) {
                openCookie.open();
            }
        }
    }
}
