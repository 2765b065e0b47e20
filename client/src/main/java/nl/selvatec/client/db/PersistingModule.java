/*
 * Describes a module by its persistence unit and module name.
 */
package nl.selvatec.client.db;

public interface PersistingModule {

    String getPersistenceUnit();

    String getModuleName();
}
