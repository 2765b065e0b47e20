package nl.selvatec.client.model;

/**
 * A functional module of the client, known by its name. Import it explicitly: otherwise
 * java.lang.Module is meant.
 */
public interface Module {

    /**
     * The name by which this module is known.
     */
    String getModuleName();
}
