/*
 * Pairs a set of layer objects with a layer; selection events carry it as their content.
 */
package nl.selvatec.client.geoviewer;

import java.util.Collections;
import java.util.Set;

public class LayerObjectSelection
{

    private final Set<LayerObject> objects;
    private final Layer layer;

    public LayerObjectSelection(Set<LayerObject> objects, Layer layer)
    {
        this.objects = objects;
        this.layer = layer;
    }

    public Layer getLayer()
    {
        return layer;
    }

    public Set<LayerObject> getObjects()
    {
        // Callers get a read-only view, but later changes to the set given to the constructor
        // still show through.
        return Collections.unmodifiableSet(objects);
    }
}
