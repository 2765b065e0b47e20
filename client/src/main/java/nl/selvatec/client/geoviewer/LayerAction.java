/*
 * Common Swing action base for layer actions; it adds no members.
 */
package nl.selvatec.client.geoviewer;

import javax.swing.AbstractAction;

public abstract class LayerAction extends AbstractAction {
}
