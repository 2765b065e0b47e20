package nl.selvatec.client.model;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.swing.event.UndoableEditEvent;
import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;
import javax.xml.bind.annotation.XmlTransient;

import org.openide.awt.UndoRedo;
import org.openide.util.Exceptions;

/**
 * Base of the beans: property change support and undoable edits sent to the registered undo/redo
 * managers. Not an entity and not mapped to XML; all its state is transient.
 */
@XmlTransient
public abstract class Bean implements Serializable {

    private static final long serialVersionUID = 1L;

    protected transient PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
    private transient List<UndoRedo.Manager> undoRedoManagers;
    /**
     * True while an undo or redo replays a setter, so that setter records no new edit.
     */
    private transient boolean undoing;

    public void addPropertyChangeListener(PropertyChangeListener pcl) {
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
        getUndoRedoManagers().add(manager);
    }

    public void removeUndoableEditListener(UndoRedo.Manager manager) {
        getUndoRedoManagers().remove(manager);
    }

    /**
     * Sends an edit to every registered manager; undoing it calls the property's setter on source
     * with oldValue, redoing it with newValue.
     */
    public void fireUndoableEvent(String property, Bean source, Object oldValue, Object newValue) {
        if (!undoing) {
            for (UndoRedo.Manager manager : getUndoRedoManagers()) {
                manager.undoableEditHappened(new UndoableEditEvent(this, new ReUndoableEdit(property, source, oldValue, newValue)));
            }
        }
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
        return getClass().getName().hashCode();
    }

    private static class ReUndoableEdit extends AbstractUndoableEdit {

        private final String property;
        private final Bean source;
        private final Object oldValue;
        private final Object newValue;

        ReUndoableEdit(String property, Bean source, Object oldValue, Object newValue) {
            this.property = property;
            this.source = source;
            this.oldValue = oldValue;
            this.newValue = newValue;
        }

        @Override
        public void undo() throws CannotUndoException {
            super.undo();
            set(oldValue);
        }

        @Override
        public void redo() throws CannotRedoException {
            super.redo();
            set(newValue);
        }

        /** Calls the one-argument setter of the property, e.g. setName for "name" */
        private void set(Object value) {
            String setterName = "set" + property.substring(0, 1).toUpperCase() + property.substring(1);
            for (Method method : source.getClass().getMethods()) {
                if (method.getName().equals(setterName) && method.getParameterTypes().length == 1) {
                    source.undoing = true;
                    try {
                        method.invoke(source, value);
                    } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException ex) {
                        Exceptions.printStackTrace(ex);
                    } finally {
                        source.undoing = false;
                    }
                    return;
                }
            }
        }
    }
}
