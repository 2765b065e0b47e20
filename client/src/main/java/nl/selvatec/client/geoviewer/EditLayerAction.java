/*
 * A distinct subtype of layer action; it adds no members of its own.
 */
package nl.selvatec.client.geoviewer;

public abstract class EditLayerAction extends LayerAction {
}
