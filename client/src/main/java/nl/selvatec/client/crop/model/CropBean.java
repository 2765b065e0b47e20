/*
 * Holds a crop's name, colour and source as an entity that notifies property listeners on each
 * change and records name changes as undoable edits. setName fires a property change, then
 * fireUndoableEvent builds a separate ReUndoableEdit for each registered non-null
 * UndoRedo.Manager. Undoing or redoing that edit calls the matching setter by reflection with the
 * stored old or new value. While that call runs, the bean's state is UNDO, so the call does not
 * record a new edit. Setting source or colour only notifies property listeners.
 */
package nl.selvatec.client.crop.model;

import java.awt.Color;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.swing.event.UndoableEditEvent;
import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.UndoableEdit;

import nl.selvatec.client.model.AbstractEntity;
import nl.selvatec.client.model.EnterpriseIdProvider;
import nl.selvatec.client.model.ItemIdType;
import nl.selvatec.client.util.BeanSetters;

import org.openide.awt.UndoRedo;
import org.openide.util.Exceptions;

public abstract class CropBean extends AbstractEntity implements Serializable {

    /**
     * Returned by getColor while no colour has been set or colour was set to null.
     */
    private static final Color DEFAULT_COLOR = Color.LIGHT_GRAY;
    private String name;
    public static final String PROP_NAME = "name";
    private Color color;
    public static final String PROP_COLOR = "color";
    private String source;
    public static final String PROP_SOURCE = "source";
    /**
     * Transient and created lazily in getUndoRedoManagers, so managers are not serialized and a
     * deserialized bean starts with an empty list.
     */
    private transient List<UndoRedo.Manager> undoRedoManagers;
    /**
     * Read by fireUndoableEvent; switched to UNDO only around the reflective setter call in
     * ReUndoableEdit.
     */
    public transient BeanState currentState = BeanState.NORMAL;

    public CropBean(EnterpriseIdProvider eip, ItemIdType itemIdType) {
        super(eip, itemIdType);
    }

    public CropBean(EnterpriseIdProvider eip, ItemIdType itemIdType, String name) {
        super(eip, itemIdType);
        this.name = name;
    }

    public CropBean(EnterpriseIdProvider eip, ItemIdType itemIdType, String name, String source) {
        super(eip, itemIdType);
        this.source = source;
        this.name = name;
    }

    public CropBean(CropBean other) {
        this(other.getURI(), other.getItemIdType(), other.getName(), other.getSource());
        // getColor never returns null, so copying a bean with no colour gives the copy an explicit
        // LIGHT_GRAY instead of leaving it unset.
        this.color = other.getColor();
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        String oldSource = this.source;
        this.source = source;
        getPropertyChangeSupport().firePropertyChange(PROP_SOURCE, oldSource, source);
    }

    public void setColor(Color color) {
        Color oldColor = this.color;
        this.color = color;
        getPropertyChangeSupport().firePropertyChange(PROP_COLOR, oldColor, color);
    }

    public Color getColor() {
        if (color == null) {
            return DEFAULT_COLOR;
        } else {
            return color;
        }
    }

    public void setName(String name) {
        String old = this.name;
        this.name = name;
        getPropertyChangeSupport().firePropertyChange(PROP_NAME, old, name);
        // The property change is fired before the edit is recorded; during an undo or redo this
        // call records nothing because the state is UNDO.
        fireUndoableEvent(PROP_NAME, this, old, name);
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }

    // While UNDO, property changes made by undo/redo are not recorded as new edits.
    public enum BeanState {NORMAL, UNDO};

    private void setCurrentState(BeanState currentState) {
        this.currentState = currentState;
    }

    private BeanState getCurrentState() {
        return currentState;
    }

    /**
     * Creating the list on first use also covers the null left by the transient field after
     * deserialization.
     */
    private List<UndoRedo.Manager> getUndoRedoManagers() {
        if (undoRedoManagers == null) {
            undoRedoManagers = new ArrayList<UndoRedo.Manager>();
        }
        return undoRedoManagers;
    }

    public void addUndoableEditListener(UndoRedo.Manager manager) {
        getUndoRedoManagers().add(manager);
    }

    public void removeUndoableEditListener(UndoRedo.Manager manager) {
        getUndoRedoManagers().remove(manager);
    }

    /**
     * Does nothing while the state is UNDO. Each manager receives its own edit object, so undoing
     * in one manager does not mark the edit done or undone in another.
     */
    public void fireUndoableEvent(final String property, final CropBean source, final Object oldValue, final Object newValue) {
        if (getCurrentState() != BeanState.UNDO) {
            for (UndoRedo.Manager manager : getUndoRedoManagers()) {
                if (manager != null) {
                    UndoableEdit undoableEdit = new ReUndoableEdit(property, source, oldValue, newValue);
                    UndoableEditEvent undoableEditEvent = new UndoableEditEvent(this, undoableEdit);
                    assert undoableEditEvent != null;
                    manager.undoableEditHappened(undoableEditEvent);
                }
            }
        }
    }

    /**
     * Inner class, so setCurrentState below changes the state of the bean that created the edit,
     * which may differ from source.
     */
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

        // Looks up the setter for the property by reflection, e.g. "name" -> setName(String).
        private Method getMethod() {
            try {
                // The setter's parameter accepts newValue, or oldValue when newValue is null.
                return BeanSetters.find(source.getClass(), property, newValue != null ? newValue : oldValue);
            } catch (NoSuchMethodException ex) {
                // On a failed lookup the trace is reported and null is returned to undo or redo.
                Exceptions.printStackTrace(ex);
            } catch (SecurityException ex) {
                Exceptions.printStackTrace(ex);
            }
            return null;
        }

        @Override
        public void undo() throws CannotUndoException {
            try {
                // super.undo throws CannotUndoException before any value is written when the edit
                // cannot be undone, and otherwise marks it as undone.
                super.undo();
                Method method = getMethod();
                // When source is the owning bean, as with setName, the setter's own
                // fireUndoableEvent call is skipped. Example: renaming "Wheat" to "Barley" and
                // then undoing calls setName("Wheat"), which notifies property listeners but adds
                // no new edit.
                setCurrentState(BeanState.UNDO);
                method.invoke(source, oldValue);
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
                // Same sequence as undo but writes newValue; super.redo throws CannotRedoException
                // before the setter runs when redo is not allowed.
                super.redo();
                Method method = getMethod();
                setCurrentState(BeanState.UNDO);
                method.invoke(source, newValue);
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
