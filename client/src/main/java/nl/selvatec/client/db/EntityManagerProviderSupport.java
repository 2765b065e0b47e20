/*
 * Pluggable source of an EntityManager for a given module name.
 */
package nl.selvatec.client.db;

import javax.persistence.EntityManager;

public interface EntityManagerProviderSupport {

    EntityManager getEntityManager(String moduleName);
}
