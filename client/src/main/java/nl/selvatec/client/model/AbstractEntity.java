package nl.selvatec.client.model;

import java.io.Serializable;

/**
 * Base of the entities: the URI is created at construction from the farm of the given
 * EnterpriseIdProvider, with a newly generated item id number. An entity is a {@link Bean}, so it
 * can be the object of a map layer and be shown and selected as such; its property change support
 * is the bean's.
 */
public abstract class AbstractEntity extends Bean implements Entity, Serializable {

    private static final long serialVersionUID = 1L;

    private final AgroURI uri;
    private final ItemIdType itemIdType;

    protected AbstractEntity(EnterpriseIdProvider eip, ItemIdType itemIdType) {
        this.itemIdType = itemIdType;
        // The URI is built once and is final, so equals and hashCode stay the same for the
        // entity's whole life.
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
        // Derived from the URI, not stored separately, so it always matches getURI.
        return uri.getItemIdNumber();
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
        // Uses only the URI, as equals does; entities of different classes with the same URI share
        // a hash but are not equal.
        return uri.hashCode();
    }
}
