package nl.selvatec.client.model;

import javax.persistence.EntityManager;
import javax.persistence.EntityTransaction;

import nl.selvatec.client.db.EntityManagerProvider;

import org.openide.explorer.ExplorerManager;
import org.openide.util.Lookup;

/**
 * Base of the services that store their beans in the persistence unit of their module, and show
 * them in an explorer (see {@link DataProvider}).
 */
public abstract class CommonModelService extends DataProviderImpl {

    /**
     * Read and set only inside the synchronized initExplorerOnce.
     */
    private boolean explorerInitialized;

    /**
     * The module name, which selects the persistence unit.
     */
    protected abstract String getModuleName();

    /**
     * Sets up the explorer with {@link #setExplorerManager}; called once, when the explorer
     * manager or lookup is first asked for. Services without an explorer leave it empty.
     */
    protected void initExplorer() {
    }

    protected EntityManager getEntityManager() {
        // Looked up on each call through the module name.
        return EntityManagerProvider.getDefault().getEntityManager(getModuleName());
    }

    /**
     * Begins a transaction unless one is already active.
     */
    protected void startTransaction() {
        EntityTransaction transaction = getEntityManager().getTransaction();
        if (!transaction.isActive()) {
            transaction.begin();
        }
    }

    protected void commit() {
        // Commits whatever transaction is active, including one begun before startTransaction was
        // called.
        getEntityManager().getTransaction().commit();
    }

    protected void persistInTransaction(Object entity) {
        startTransaction();
        getEntityManager().persist(entity);
        commit();
    }

    /**
     * Stores the changes of the bean.
     */
    @Override
    public void save(Bean bean) {
        startTransaction();
        // merge copies the bean's state into a managed instance; the bean passed in stays
        // unmanaged.
        getEntityManager().merge(bean);
        commit();
    }

    @Override
    public ExplorerManager getExplorerManager() {
        initExplorerOnce();
        return super.getExplorerManager();
    }

    @Override
    public Lookup getLookup() {
        initExplorerOnce();
        return super.getLookup();
    }

    private synchronized void initExplorerOnce() {
        if (!explorerInitialized) {
            // Set before initExplorer runs, so a call back into getLookup or getExplorerManager
            // from initExplorer does not run it again, and an exception there is not retried.
            explorerInitialized = true;
            initExplorer();
        }
    }
}
