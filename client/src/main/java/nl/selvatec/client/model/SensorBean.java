package nl.selvatec.client.model;

import java.awt.datatransfer.DataFlavor;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.swing.event.UndoableEditEvent;
import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

import nl.selvatec.client.util.BeanSetters;

import org.openide.awt.UndoRedo;
import org.openide.util.Exceptions;

/**
 * Provides a basic sensor bean with functionality that is shared by all
 * beans. Property change support is added by means of a 
 * {@link PropertyChangeSupport} attribute, undoable operations by means of
 * registered undo/redo managers. The BeanState attribute prevents that
 * undoable operations are triggered by a setter method when an undoable 
 * operation is performed.
 */
public abstract class SensorBean {

    /** Property change supported property */
    public static final String PROP_NAME = "name";
    /** Data flavour for sensor beans */
    public static final DataFlavor BEAN_FLAVOR = new DataFlavor();

    /**
     * Method for property change support, lets the target share the
     * property change support instance of the source
     * @param source
     * @param target 
     */
    public static void copyPropertyChange(SensorBean source, SensorBean target) {
        // After this call both beans use one support object, so listeners added through either
        // bean hear events fired by both, and the two beans compare equal.
        target.propertyChangeSupport = source.propertyChangeSupport;
    }
    private PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
    /**
     * An empty list means fired edits are discarded. Duplicates are allowed, and a manager added
     * twice receives every edit twice.
     */
    private List<UndoRedo.Manager> undoRedoManagers = new ArrayList<UndoRedo.Manager>();
    public enum BeanState {

        NORMAL, UNDO
    }
    
    /**
     * This is public and can be changed from outside, which also turns edit recording off or on.
     */
    public BeanState currentState = BeanState.NORMAL;
    
    /** Retrieve the current state */
    private BeanState getCurrentState() {
        return currentState;
    }
    
    /** Set the current state */
    private void setCurrentState(BeanState currentState) {
        this.currentState = currentState;
    }

    /** Add property change listener */
    public void addPropertyChangeListener(PropertyChangeListener pcl) {
        this.propertyChangeSupport.addPropertyChangeListener(pcl);
    }

    /** Add property change listener for property propertyName*/
    public void addPropertyChangeListener(String propertyName, PropertyChangeListener pcl) {
        this.propertyChangeSupport.addPropertyChangeListener(propertyName, pcl);
    }

    /** Remove property change listener */
    public void removePropertyChangeListener(PropertyChangeListener pcl) {
        this.propertyChangeSupport.removePropertyChangeListener(pcl);
    }

    /** Remove property change listener for property propertyName*/
    public void removePropertyChangeListener(String propertyName, PropertyChangeListener pcl) {
        this.propertyChangeSupport.removePropertyChangeListener(propertyName, pcl);
    }

    /** Add an undo/redo manager as undoable edit listener */
    public void addUndoableEditListener(UndoRedo.Manager manager) {
        this.undoRedoManagers.add(manager);
    }

    /** Remove an undo/redo manager as undoable edit listener */
    public void removeUndoableEditListener(UndoRedo.Manager manager) {
        // Removes only one occurrence of a manager that was added more than once.
        this.undoRedoManagers.remove(manager);
    }

    /** Retrieve a property change support handle */
    protected PropertyChangeSupport getPropertyChangeSupport() {
        return this.propertyChangeSupport;
    }

    /** Fires an undoable edit event for all registered undo/redo managers */
    public void fireUndoableEvent(String property, SensorBean source, Object oldValue, Object newValue) {
        // Edits fired during an undo or redo replay are dropped. With no registered managers this
        // does nothing.
        if (getCurrentState() != BeanState.UNDO) {
            for (UndoRedo.Manager manager : this.undoRedoManagers) {
                // Each manager gets its own edit instance, so undoing in one manager does not
                // change the undo or redo state of the edit held by another.
                ReUndoableEdit reUndoableEdit = new ReUndoableEdit(property, source, oldValue, newValue);
                // The event source is this bean, while the setter that is later replayed runs on
                // the source argument.
                UndoableEditEvent undoableEditEvent = new UndoableEditEvent(SensorBean.this, reUndoableEdit);
                assert (manager != null);
                assert (undoableEditEvent != null);
                manager.undoableEditHappened(undoableEditEvent);
            }
        }
    }

    /** Fires an undoable edit event for all registered undo/redo managers */
    public void fireUndoableEvent(String property, SensorBean source, List<? extends SensorBean> oldValue, List<? extends SensorBean> newValue) {
        if (getCurrentState() != BeanState.UNDO) {
            for (UndoRedo.Manager manager : this.undoRedoManagers) {
                ReUndoableEdit reUndoableEdit = new ReUndoableEdit(property, source, oldValue, newValue);
                UndoableEditEvent undoableEditEvent = new UndoableEditEvent(SensorBean.this, reUndoableEdit);
                assert (manager != null);
                assert (undoableEditEvent != null);
                manager.undoableEditHappened(undoableEditEvent);
            }
        }
    }

    /** Equals method for this bean */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final SensorBean other = (SensorBean) obj;
        // Equality depends only on the runtime class and the shared support object. Because
        // PropertyChangeSupport keeps identity equality, beans are equal only when
        // copyPropertyChange linked them.
        if (this.propertyChangeSupport != other.propertyChangeSupport && (this.propertyChangeSupport == null || !this.propertyChangeSupport.equals(other.propertyChangeSupport))) {
            return false;
        }
        return true;
    }

    /** Hash code method for this bean */
    @Override
    public int hashCode() {
        int hash = 7;
        // Uses the same single field as equals, so beans that are equal produce the same hash.
        hash = 37 * hash + (this.propertyChangeSupport != null ? this.propertyChangeSupport.hashCode() : 0);
        return hash;
    }

    private class ReUndoableEdit extends AbstractUndoableEdit {

        private Object oldValue;
        private Object newValue;
        private SensorBean source;
        private String property;

        public ReUndoableEdit(String property, SensorBean source, Object oldValue, Object newValue) {
            this.oldValue = oldValue;
            this.newValue = newValue;
            this.source = source;
            this.property = property;
        }

        /** Looks up the setter of the property that takes the new value's type */
        private Method getMethod() {
            try {
                // The setter's parameter accepts the new value, or the old value when the new
                // value is null.
                return BeanSetters.find(source.getClass(), this.property,
                        this.newValue != null ? this.newValue : this.oldValue);
            } catch (NoSuchMethodException ex) {
                Exceptions.printStackTrace(ex);
            } catch (SecurityException ex) {
                Exceptions.printStackTrace(ex);
            }
            // Null when no matching setter exists or the lookup is refused. The stack trace has
            // already been reported.
            return null;
        }

        @Override
        public void undo() throws CannotUndoException {
            try {
                // Checks that this edit can be undone and throws CannotUndoException otherwise.
                // That exception is not caught here and reaches the caller.
                super.undo();
                Method method = getMethod();
                // While the setter replays the old value, UNDO makes fireUndoableEvent on the
                // enclosing bean skip recording, so undo does not push a new edit onto the
                // managers. The flag is set on the bean that created this edit, not on source.
                setCurrentState(BeanState.UNDO);
                method.invoke(source, this.oldValue);
                setCurrentState(BeanState.NORMAL);
            } catch (SecurityException ex) {
                Exceptions.printStackTrace(ex);
            } catch (IllegalAccessException ex) {
                Exceptions.printStackTrace(ex);
            } catch (IllegalArgumentException ex) {
                Exceptions.printStackTrace(ex);
            } catch (InvocationTargetException ex) {
                Exceptions.printStackTrace(ex);
            }
        }

        @Override
        public void redo() throws CannotRedoException {
            try {
                // Checks that this edit can be redone and throws CannotRedoException otherwise,
                // before any setter is invoked.
                super.redo();
                Method method = getMethod();
                // The same suppression as in undo, so replaying the new value records no new edit.
                setCurrentState(BeanState.UNDO);
                method.invoke(source, this.newValue);
                setCurrentState(BeanState.NORMAL);
            } catch (IllegalAccessException ex) {
                Exceptions.printStackTrace(ex);
            } catch (IllegalArgumentException ex) {
                Exceptions.printStackTrace(ex);
            } catch (InvocationTargetException ex) {
                Exceptions.printStackTrace(ex);
            }
        }
    }
}
