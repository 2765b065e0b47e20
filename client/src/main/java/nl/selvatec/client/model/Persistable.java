package nl.selvatec.client.model;

/**
 * An object stored through JPA, identified by its generated id (0 while not yet persisted).
 */
public interface Persistable {

    /**
     * The shown implementations return a primitive, so an id is never null.
     */
    long getId();
}
