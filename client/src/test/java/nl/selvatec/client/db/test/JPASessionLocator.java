package nl.selvatec.client.db.test;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class holds an EntityManager for each thread.
 * This means that the same EntityManager and EntityTransaction are used within one thread.
 */
public class JPASessionLocator {

    private static Logger log = LoggerFactory.getLogger(JPASessionLocator.class);
    /**
     * The EntityManagerFactory for this class.
     */
    private static EntityManagerFactory entityManagerFactory = null;
    /**
     * The EntityManagers for different threads.
     */
    private static final ThreadLocal<EntityManager> sessionMap =
        new ThreadLocal<EntityManager>();

    /**
     * Creates the EntityManagerFactory for the "test" persistence unit.
     */
    static {
        // On failure the class cannot initialize, and later uses of it fail too.
        try {
            entityManagerFactory =
                Persistence.createEntityManagerFactory("test");
        } catch (Exception ex) {
            log.info("Creation of  "
                + "EntityManagerFactory failed.", ex);
            throw new ExceptionInInitializerError(ex);
        }
    }

    private JPASessionLocator() {
    }

    /**
     * Forces the static initialization of this class.
     */
    public static void init() {
    }

    /**
     * Gets the EntityManager linked to actual thread.
     * @return EntityManager
     */
    public static EntityManager getEntityManager() {
        EntityManager retValue = sessionMap.get();
        // Created lazily once per thread; later calls in the same thread get the same manager
        // until closeEntityManager.
        if (retValue == null) {
            log.debug("New EntityManager linked to  thread "
                + Thread.currentThread());
            retValue =
                entityManagerFactory.createEntityManager();
            sessionMap.set(retValue);
        }
        log.debug("EntityManager "
            + "linked to thread "
            + Thread.currentThread()
            + "requested.");
        return retValue;
    }

    /**
     * Closes the EntityManager linked to actual thread, rolling back an open transaction.
     */
    public static void closeEntityManager() {
        EntityManager entityManager =
            sessionMap.get();
        if (entityManager != null) {
            log.debug("EntityManager closed for thread " + Thread.currentThread());
            // An active transaction is rolled back before closing, so its uncommitted changes are
            // discarded.
            if (entityManager.getTransaction().isActive()) {
                log.debug("EntityManager linked to thread "
                    + Thread.currentThread()
                    + " contains an open transaction! Rollback executed.");
                entityManager.getTransaction().rollback();
            }
            entityManager.close();
        } else {
            log.debug("There was no EntityManager "
                + "linked to the thread " + Thread.currentThread() + ".");
        }
        // Cleared in both branches, so the next getEntityManager in this thread creates a new
        // manager.
        sessionMap.set(null);
    }

    /**
     * Checks if the sessionMap contains an EntityManager for actual thread.
     * @return true if there is an EntityManager for actual thread.
     */
    public static boolean hasEntityManager() {
        // Only checks; never creates a manager.
        EntityManager session =
            sessionMap.get();
        return session != null;
    }
}
