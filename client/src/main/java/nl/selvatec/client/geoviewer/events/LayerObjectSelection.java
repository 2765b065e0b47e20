/*
 * Pairs a set of selected layer objects with the object layer they belong to, as the content of a
 * selection event.
 */
package nl.selvatec.client.geoviewer.events;

import java.util.Collections;
import java.util.Set;

import nl.selvatec.client.geoviewer.LayerObject;
import nl.selvatec.client.geoviewer.ObjectLayer;

/**
 * Instances such as tuples are used.
 */
public class LayerObjectSelection {

    private final Set<LayerObject> objects;
    private final ObjectLayer layer;

    public LayerObjectSelection(Set<LayerObject> objects, ObjectLayer layer) {
        this.objects = objects;
        this.layer = layer;
    }

    public ObjectLayer getLayer() {
        return layer;
    }

    public Set<LayerObject> getObjects() {
        // Callers get a read-only view, but later changes to the set given to the constructor
        // still show through it.
        return Collections.unmodifiableSet(objects);
    }
}
