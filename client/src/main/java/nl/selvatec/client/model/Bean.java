package nl.selvatec.client.model;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlTransient;

import org.openide.awt.UndoRedo;

/**
 * Base of the beans: property change support and the registered undo/redo managers. Not an entity
 * and not mapped to XML; all its state is transient.
 */
@XmlTransient
public abstract class Bean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Direct reads can see null after deserialization; getPropertyChangeSupport recreates it.
     */
    protected transient PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
    /**
     * Created on first use and transient, so managers must be added again after deserialization.
     */
    private transient List<UndoRedo.Manager> undoRedoManagers;

    public void addPropertyChangeListener(PropertyChangeListener pcl) {
        // Goes through the getter, so listeners can be added on a deserialized bean.
        getPropertyChangeSupport().addPropertyChangeListener(pcl);
    }

    public void addPropertyChangeListener(String propertyName, PropertyChangeListener pcl) {
        getPropertyChangeSupport().addPropertyChangeListener(propertyName, pcl);
    }

    public void removePropertyChangeListener(PropertyChangeListener pcl) {
        getPropertyChangeSupport().removePropertyChangeListener(pcl);
    }

    public void removePropertyChangeListener(String propertyName, PropertyChangeListener pcl) {
        getPropertyChangeSupport().removePropertyChangeListener(propertyName, pcl);
    }

    /**
     * Recreated after deserialization, which leaves the transient field null.
     */
    protected PropertyChangeSupport getPropertyChangeSupport() {
        if (propertyChangeSupport == null) {
            propertyChangeSupport = new PropertyChangeSupport(this);
        }
        return propertyChangeSupport;
    }

    private List<UndoRedo.Manager> getUndoRedoManagers() {
        if (undoRedoManagers == null) {
            undoRedoManagers = new ArrayList<UndoRedo.Manager>();
        }
        return undoRedoManagers;
    }

    /** Add an undo/redo manager as undoable edit listener */
    public void addUndoableEditListener(UndoRedo.Manager manager) {
        // The list allows duplicates, so adding the same manager twice keeps it twice.
        getUndoRedoManagers().add(manager);
    }

    /**
     * Beans of the same class are equal here; subclasses start their equals with super.equals and
     * then compare their own fields.
     */
    @Override
    public boolean equals(Object obj) {
        return obj != null && getClass() == obj.getClass();
    }

    @Override
    public int hashCode() {
        // Every bean of a class gets the same hash, matching equals; a subclass comparing its own
        // fields must keep hashCode consistent with them.
        return getClass().getName().hashCode();
    }
}
