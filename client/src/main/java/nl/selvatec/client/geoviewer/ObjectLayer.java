/*
 * Holds a layer's map objects in a list and fires an "objects" property event for each change to
 * it. It also keeps a separate selection list and an interactive flag, and a change to that flag
 * is announced too. Readers get a read-only view of the objects, so changes go through the add,
 * remove and clear methods.
 */
package nl.selvatec.client.geoviewer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nl.selvatec.client.model.DataProvider;

public abstract class ObjectLayer<O extends LayerObject> extends BaseLayer {

    private final List<O> objects = new ArrayList<O>();
    
    /**
     * Fires no events: getSelectedObjects returns this list itself, so callers edit it directly.
     */
    private final List<O> selectedObjects = new ArrayList<O>();
    public static final String PROPERTY_OBJECTS = "objects";
    private boolean interActive = false;

    public ObjectLayer(Palette palette, Category category,
            String name, DataProvider dataProvider) {
        super(palette, category, name, dataProvider);
    }

    public ObjectLayer(Palette palette, Category category,
            String name, DataProvider dataProvider,
            boolean interActive) {
        super(palette, category, name, dataProvider);
        this.interActive = interActive;
    }

    public List<O> getObjects() {
        // A read-only view over the live list: it shows later changes but throws if a caller tries
        // to modify it.
        return Collections.unmodifiableList(objects);
    }

    public void addObject(O object) {
        // The copy taken first becomes the event's old value; the new value is the live list
        // itself.
        List<O> objectsCopy = new ArrayList<O>(objects);
        objects.add(object);
        getChangeSupport().firePropertyChange(PROPERTY_OBJECTS, objectsCopy, objects);
    }

    public void removeObject(O object) {
        // An absent object fires no event; List.remove drops only the first of any duplicate
        // entries.
        if (objects.contains(object)) {
            List<O> objectsCopy = new ArrayList<O>(objects);
            objects.remove(object);
            getChangeSupport().firePropertyChange(PROPERTY_OBJECTS, objectsCopy, objects);
        }
    }

    public void clearObjects() {
        List<O> objectsCopy = new ArrayList<O>(objects);
        objects.clear();
        getChangeSupport().firePropertyChange(PROPERTY_OBJECTS, objectsCopy, objects);
    }

    public void addObjects(List<O> objectsToAdd) {
        List<O> objectsCopy = new ArrayList<O>(objects);
        objects.addAll(objectsToAdd);
        getChangeSupport().firePropertyChange(PROPERTY_OBJECTS, objectsCopy, objects);
    }

    @Override
    public boolean isInterActive() {
        return interActive;
    }

    public void setInterActive(boolean interActive) {
        // The field changes before the event fires, so a listener reading isInterActive sees the
        // new value.
        boolean oldInterActive = this.interActive;
        this.interActive = interActive;
        getChangeSupport().firePropertyChange("interActive", oldInterActive, interActive);
    }
    
    public List<O> getSelectedObjects(){
        return selectedObjects;
    }
    
}
