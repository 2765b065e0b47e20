package nl.selvatec.client.model;

import java.util.Set;

/**
 * Storage of one or more item types; callers should check supports before saving.
 */
public interface EntityManager<E extends Entity> {

    /**
     * Retrieve an object identified by its uri.
     *
     * @param uri
     * @return the item with the uri. If the item is not stored in the
     * underlying implementation result is <code>null</code>.
     */
    public E find(AgroURI uri);

    public void save(E e);

    public void remove(E e);

    /**
     * Item types this manager handles.
     */
    public Set<ItemIdType> getSupportedTypes();
    
    public boolean supports(ItemIdType type);
}
