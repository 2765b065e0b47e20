/*
 * Abstract GeographicalAction subtype that adds no behaviour; its constructor only passes the
 * title upward.
 */
package nl.selvatec.client.area.field;

import nl.selvatec.client.geoviewer.GeographicalAction;

public abstract class FieldAction extends GeographicalAction {

    public FieldAction(String title) {
        super(title);
    }
}
