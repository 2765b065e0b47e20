/*
 * Supplies the calling thread's EntityManager from JPASessionLocator for every module name given.
 */
package nl.selvatec.client.db.test;

import javax.persistence.EntityManager;

import nl.selvatec.client.db.EntityManagerProviderSupport;

public class TestEntityManagerProvider implements EntityManagerProviderSupport {

    @Override
    public EntityManager getEntityManager(String moduleName) {
        return JPASessionLocator.getEntityManager();
    }
}
