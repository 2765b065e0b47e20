package nl.selvatec.client.geoviewer;

import javax.swing.AbstractAction;

/**
 * Base for actions on geographical objects.
 */
public abstract class GeographicalAction extends AbstractAction {

    /**
     * name becomes the action's display name, as in AbstractAction.
     */
    public GeographicalAction(String name) {
        super(name);
    }
}
