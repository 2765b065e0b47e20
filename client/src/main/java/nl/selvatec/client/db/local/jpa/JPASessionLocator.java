package nl.selvatec.client.db.local.jpa;

import java.util.HashMap;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.FlushModeType;
import javax.persistence.Persistence;

import nl.selvatec.client.db.PersistingModule;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Helper class that implements thread local pattern for EntityManager objects 
 * for a single persistence unit.
 *
 */
public class JPASessionLocator {

    /** Logger instance for class. */
    private static final Logger log = LoggerFactory.getLogger(JPASessionLocator.class);
    /** Factory of EntityManager objects. */
    private EntityManagerFactory entityManagerFactory = null;
    /** Thread registry for thread local  EntityManager objects.*/
    private final ThreadLocal<EntityManager> sessionMap = new ThreadLocal();

    /**
     * Creates locator for the persistence unit of the given module.
     *
     * @param module Module providing the PU for which this locator is created
     */
    public JPASessionLocator(PersistingModule module) {
        try {
            assert(module.getModuleName() != null);
            assert(module.getPersistenceUnit() != null);
            
            Map properties = new HashMap();
            
            // database specific information
            // Connects over the network protocol to the server started by
            // LocalEntityManagerProvider, using database name "selvatec".
            properties.put("hibernate.connection.url", "jdbc:hsqldb:hsql://localhost/selvatec");
            
            
            properties.put("hibernate.connection.driver_class", "org.hsqldb.jdbcDriver");
            properties.put("hibernate.dialect", "org.hibernate.dialect.HSQLDialect");
            // Schema is created or altered to match the mapped entities whenever a factory is
            // built.
            properties.put("hibernate.hbm2ddl.auto", "update");
            properties.put("hibernate.connection.username", "SA");
            properties.put("hibernate.connection.password", "");
            // Each statement commits on its own unless a JPA transaction is begun.
            properties.put("hibernate.connection.autocommit", "true");
            
            entityManagerFactory = Persistence.createEntityManagerFactory(module.getPersistenceUnit(), properties);
            
        } catch (Exception ex) {
            log.info("Creation of  EntityManagerFactory failed.", ex);

            // Any failure to build the factory is rethrown as an Error, so callers catching only
            // Exception will not see it.
            throw new ExceptionInInitializerError(ex);
        }
    }

    /**
     * Returns EntityManager for the right PU and thread in which locator is called.
     *
     * @return EntityManager to be used to access the database
     */
    public EntityManager getEntityManager() {
        // Each thread gets its own EntityManager; EntityManager instances are not meant to be
        // shared across threads.
        EntityManager retValue = sessionMap.get();

        if (retValue == null) {
            log.debug("New EntityManager linked to  thread " + Thread.currentThread());
            // Created lazily on the first request from a thread and reused until
            // closeEntityManager runs in that same thread.
            retValue = entityManagerFactory.createEntityManager();
            retValue.setFlushMode(FlushModeType.AUTO);

            sessionMap.set(retValue);
        }
        log.debug("EntityManager linked to thread " + Thread.currentThread() + "requested.");

        return retValue;
    }

    /**
     * Closes and removes EntityManager for the given thread. If there is no open EntityManager
     * for the given thread nothing happens.
     */
    public void closeEntityManager() {
        EntityManager entityManager = sessionMap.get();
        if (entityManager != null) {
            log.debug("EntityManager closed for thread " + Thread.currentThread());
            // An open transaction is rolled back instead of committed, so uncommitted work is lost
            // on close.
            if (entityManager.getTransaction().isActive()) {
                log.debug("EntityManager linked to thread " + Thread.currentThread() + " contains an open transaction! Rollback executed.");
                entityManager.getTransaction().rollback();
            }
            entityManager.close();
        } else {
            log.debug("There was no EntityManager linked to the thread " + Thread.currentThread() + ".");
        }

        // Clears the slot even when nothing was linked, so the next call to getEntityManager
        // creates a fresh instance.
        sessionMap.set(null);
    }

    /**
     * Checks if an EntityManager is linked to the thread
     */
    public boolean hasEntityManager() {
        return sessionMap.get() != null;
    }
}
