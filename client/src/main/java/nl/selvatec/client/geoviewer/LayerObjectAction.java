/*
 * Base Swing action for actions on single map objects; each constructor passes name and icon
 * straight to AbstractAction.
 */
package nl.selvatec.client.geoviewer;

import javax.swing.AbstractAction;
import javax.swing.Icon;

public abstract class LayerObjectAction extends AbstractAction {

    public LayerObjectAction(String name, Icon icon) {
        super(name, icon);
    }

    public LayerObjectAction(String name) {
        super(name);
    }

    public LayerObjectAction() {
        super();
    }
}
