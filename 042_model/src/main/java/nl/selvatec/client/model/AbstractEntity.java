package nl.selvatec.client.model;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;

/**
 * Base of the entities: the URI is created at construction from the farm of the given
 * EnterpriseIdProvider, with a newly generated item id number.
 */
public abstract class AbstractEntity implements Entity, Serializable {

    private static final long serialVersionUID = 1L;

    private final AgroURI uri;
    private final ItemIdType itemIdType;
    private transient PropertyChangeSupport propertyChangeSupport;

    protected AbstractEntity(EnterpriseIdProvider eip, ItemIdType itemIdType) {
        this.itemIdType = itemIdType;
        this.uri = new AgroURIFactory(eip).createURI(itemIdType);
    }

    @Override
    public AgroURI getURI() {
        return uri;
    }

    @Override
    public ItemIdType getItemIdType() {
        return itemIdType;
    }

    @Override
    public String getItemIdNumber() {
        return uri.getItemIdNumber();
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

    @Override
    public void addPropertyChangeListener(PropertyChangeListener l) {
        getPropertyChangeSupport().addPropertyChangeListener(l);
    }

    @Override
    public void removePropertyChangeListener(PropertyChangeListener l) {
        getPropertyChangeSupport().removePropertyChangeListener(l);
    }

    @Override
    public void addPropertyChangeListener(String name, PropertyChangeListener l) {
        getPropertyChangeSupport().addPropertyChangeListener(name, l);
    }

    @Override
    public void removePropertyChangeListener(String name, PropertyChangeListener l) {
        getPropertyChangeSupport().removePropertyChangeListener(name, l);
    }

    /**
     * Entities of the same class with the same URI are equal; subclasses start their equals with
     * super.equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return uri.equals(((AbstractEntity) obj).uri);
    }

    @Override
    public int hashCode() {
        return uri.hashCode();
    }
}
