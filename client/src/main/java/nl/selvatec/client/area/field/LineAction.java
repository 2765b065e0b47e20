/*
 * Abstract GeographicalAction subtype with no added members; construction just forwards the title
 * to the superclass.
 */
package nl.selvatec.client.area.field;

import nl.selvatec.client.geoviewer.GeographicalAction;

public abstract class LineAction extends GeographicalAction {

    public LineAction(String title) {
        super(title);
    }
}
