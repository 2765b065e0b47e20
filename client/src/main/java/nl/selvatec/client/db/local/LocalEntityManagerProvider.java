package nl.selvatec.client.db.local;

import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Map;

import javax.persistence.EntityManager;

import nl.selvatec.client.db.EntityManagerProviderSupport;
import nl.selvatec.client.db.PersistingModule;
import nl.selvatec.client.db.local.jpa.JPASessionLocator;
import nl.selvatec.client.lib.hsqldb.JavaAssistHelper;

import org.hsqldb.Server;
import org.openide.util.Lookup;
import org.openide.util.LookupEvent;
import org.openide.util.LookupListener;
import org.openide.util.lookup.ServiceProvider;

/**
 * EntityManagerProvider service implementation that gives access to user local 
 * "data/cfdb.*" file based relational database via JPA. Access to EntityManager
 * is forwarded to JPASessionLocator that provides access per thread instances
 * of EntityManager for given PU.
 * 
 * One or more providers of PersistingModule service are expected.
 * 
 * @see JPASessionLocator
 * @see PersistingModule
 * 
 */
@ServiceProvider(service=EntityManagerProviderSupport.class)
public class LocalEntityManagerProvider implements EntityManagerProviderSupport {


    /** Lookup result for PersistingModule provider services from system modules. */
    private final Lookup.Result<PersistingModule> persistingModuleResult;
    /** Map holding locators for different modules*/
    private final Map<String, JPASessionLocator> moduleLocators;
    
    public LocalEntityManagerProvider() {
        
        persistingModuleResult = Lookup.getDefault().lookupResult(PersistingModule.class);
        this.moduleLocators = new HashMap();
        
        // in-process database servers
        Server server = new Server();
        // A non-daemon server thread keeps the JVM alive after other threads end.
        server.setDaemon(false);
        server.setDatabaseName(0, "selvatec");
        // Relative path, so the database files land under "data/" of the current working
        // directory.
        server.setDatabasePath(0,"file:data/cfdb");
        // silent output
        server.setSilent(true);
        server.setLogWriter(new PrintWriter(System.out));
        server.setErrWriter(new PrintWriter(System.err));
        // Starts the HSQLDB server inside this process; every JPASessionLocator connects to it by
        // URL, so it must be running before any locator builds its factory.
        server.start();
        
        // set up the class loader used for javassist proxies
        JavaAssistHelper.createJavaAssistClassLoader();
        
        // Registers modules already present now; the listener below only sees later changes.
        updateProviders(persistingModuleResult);
        persistingModuleResult.addLookupListener(new LookupListener() {

            @Override
            public void resultChanged(LookupEvent ev) {
                // The event source is the same lookup result, so this rescans all current modules.
                updateProviders((Lookup.Result<PersistingModule>) ev.getSource());
            }
        });
    }
    
    
    
    private void updateProviders(Lookup.Result<PersistingModule> result) {
        for (PersistingModule module : result.allInstances()) {
            // Keyed by module name: a second module with the same name is ignored, and locators of
            // removed modules are kept.
            if (!this.moduleLocators.containsKey(module.getModuleName())) {
                this.moduleLocators.put(module.getModuleName(), new JPASessionLocator(module));
            }
        }
    }


    /**
     * Returns thread local EntityManager for the persistence unit of a named module.
     * 
     * @param moduleName Name of the module whose persistence unit is to be accessed
     * @return thread local EntityManager instance
     */
    public EntityManager getEntityManager(String moduleName) {
        // Only modules seen by updateProviders have a locator; unknown names fail here instead of
        // returning null.
        if (this.moduleLocators.containsKey(moduleName) ) {
            return moduleLocators.get(moduleName).getEntityManager();
        } else {
            throw new IllegalArgumentException("No persistence information know about module " + moduleName + ", no PersistingModule service provided?");
        }
    }
}
