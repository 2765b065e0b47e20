/*
 * Holds a name and a source string, notifies property listeners when either changes, and records
 * name changes as undoable edits with each registered NetBeans undo/redo manager. setName fires a
 * property change, then fireUndoableEvent builds one edit per manager holding the old and new
 * value. Undoing or redoing that edit finds the bean's setter by reflection and calls it with the
 * stored value. During that call the shared currentState is UNDO, so the setter's own
 * fireUndoableEvent records nothing.
 */
package nl.selvatec.client.crop.model;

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

import org.openide.awt.UndoRedo;
import org.openide.util.Exceptions;

/**
 *
 * Template for bean support
 *
 */
public class CropBean implements Serializable {

    public static final String PROP_NAME = "name";
    private String name;
    /**
     * Transient, so it is null after deserialization; getPropertyChangeSupport recreates it on
     * first use.
     */
    private transient PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
    /**
     * Transient and created lazily by getUndoRedoManagers, so registered managers are not kept
     * through serialization.
     */
    private transient List<UndoRedo.Manager> undoRedoManagers;
    /**
     * While this is UNDO, fireUndoableEvent records nothing; undo and redo switch it around the
     * reflective setter call.
     */
    public transient BeanState currentState = BeanState.NORMAL;
    
    /////////////////////////////////////////////////////////
    //                  MODEL
    private String source = "";
    public static final String PROP_SOURCE = "source";
    
    public String getSource() {
        return source;
    }
    
    public void setSource(String source) {
        String oldSource = this.source;
        this.source = source;
        // Changes to source reach property listeners only; no undoable edit is recorded for them.
        getPropertyChangeSupport().firePropertyChange(PROP_SOURCE, oldSource, source);
    }
    

    ////////////////////////////////////////////////////////
    public enum BeanState {

        NORMAL, UNDO
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        String old = this.name;
        this.name = name;
        // PropertyChangeSupport fires nothing when old and new are equal and non-null, but the
        // undoable edit below is still recorded in that case.
        getPropertyChangeSupport().firePropertyChange(PROP_NAME, old, name);
        fireUndoableEvent(PROP_NAME, this, old, name);
    }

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

    ////////////////////////////////////////////////////////
    protected PropertyChangeSupport getPropertyChangeSupport() {
        if (propertyChangeSupport == null) {
            propertyChangeSupport = new PropertyChangeSupport(this);
        }
        return propertyChangeSupport;
    }

    ////////////////////////////////////////////////////////
    private BeanState getCurrentState() {
        return currentState;
    }

    private void setCurrentState(BeanState currentState) {
        this.currentState = currentState;
    }

    ////////////////////////////////////////////////////////
    private List<UndoRedo.Manager> getUndoRedoManagers() {
        if (undoRedoManagers == null) {
            undoRedoManagers = new ArrayList<>();
        }
        return undoRedoManagers;
    }

    public void addUndoableEditListener(UndoRedo.Manager manager) {
        // Duplicates are kept, so a manager added twice receives each edit twice.
        getUndoRedoManagers().add(manager);
    }

    public void removeUndoableEditListener(UndoRedo.Manager manager) {
        getUndoRedoManagers().remove(manager);
    }

    public void fireUndoableEvent(String property, CropBean source, Object oldValue, Object newValue) {
        // Undo and redo call the setter again, which ends here; skipping in UNDO state keeps that
        // replay from being recorded as a new edit.
        if (getCurrentState() != BeanState.UNDO) {
            for (UndoRedo.Manager manager : getUndoRedoManagers()) {
                // addUndoableEditListener accepts null, so null entries may be in the list and are
                // skipped.
                if (manager != null) {
                    // Each manager gets its own edit object, so undoing in one manager does not
                    // change the done state of another manager's edit.
                    ReUndoableEdit reUndoableEdit = new ReUndoableEdit(property, source, oldValue, newValue);
                    UndoableEditEvent undoableEditEvent = new UndoableEditEvent(this, reUndoableEdit);
                    assert (undoableEditEvent != null);
                    manager.undoableEditHappened(undoableEditEvent);
                }
            }
        }
    }

    private class ReUndoableEdit extends AbstractUndoableEdit {

        private Object oldValue, newValue;
        private CropBean source;
        private String property;

        public ReUndoableEdit(String property, CropBean source, Object oldValue, Object newValue) {
            this.oldValue = oldValue;
            this.newValue = newValue;
            this.source = source;
            this.property = property;
        }

        // Looks up the setter for the property, e.g. "name" -> setName(newValue type)
        private Method getMethod() {
            try {
                // Builds the setter name from the property, e.g. "name" becomes setName. The
                // parameter type is the runtime class of newValue (or oldValue when newValue is
                // null), which must match the setter's declared type exactly. When both are null
                // the single-argument setter is looked up by name.
                Object value = newValue != null ? newValue : oldValue;
                String setter = "set" + property.replaceFirst(
                        property.substring(0, 1), property.substring(0, 1).toUpperCase());
                if (value == null) {
                    for (Method m : source.getClass().getMethods()) {
                        if (m.getName().equals(setter) && m.getParameterTypes().length == 1) {
                            return m;
                        }
                    }
                    throw new NoSuchMethodException(setter);
                }
                // The parameter class must match exactly, so a setter declared with a supertype of
                // the value's class is not found and null is returned; for example "name" with a
                // String value resolves setName(String).
                return source.getClass().getMethod(setter, value.getClass());
            } catch (NoSuchMethodException | SecurityException ex) {
                Exceptions.printStackTrace(ex);
                return null;
            }
        }

        @Override
        public void undo() throws CannotUndoException {
            try {
                // super.undo throws CannotUndoException when the edit cannot be undone, before any
                // setter is called; that exception is not caught here.
                super.undo();
                Method method = getMethod();
                // The state is set only around the invoke, so the setter's property change still
                // reaches listeners while no new edit is recorded.
                setCurrentState(BeanState.UNDO);
                method.invoke(source, oldValue);
                setCurrentState(BeanState.NORMAL);
            } catch (SecurityException | IllegalAccessException | IllegalArgumentException | InvocationTargetException ex) {
                Exceptions.printStackTrace(ex);
            }
        }

        @Override
        public void redo() throws CannotRedoException {
            try {
                super.redo();
                Method method = getMethod();
                setCurrentState(BeanState.UNDO);
                // Reapplies the new value under the same UNDO guard that undo uses.
                method.invoke(source, newValue);
                setCurrentState(BeanState.NORMAL);
            } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException ex) {
                Exceptions.printStackTrace(ex);
            }
        }
    }
}
