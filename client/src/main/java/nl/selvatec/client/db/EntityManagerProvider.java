/*
 * Lazily created singleton that forwards entity manager requests to a support implementation found
 * in the default Lookup. It keeps the last instance the lookup result yields and re-reads that
 * result whenever it changes.
 */
package nl.selvatec.client.db;

import javax.persistence.EntityManager;

import org.openide.util.Lookup;
import org.openide.util.LookupEvent;
import org.openide.util.LookupListener;

public class EntityManagerProvider implements EntityManagerProviderSupport {

    private static EntityManagerProvider instance;

    public static EntityManagerProvider getDefault() {
        if (instance == null) {
            instance = new EntityManagerProvider();
        }
        return instance;
    }
    private EntityManagerProviderSupport providerSupport;

    private EntityManagerProvider() {
        Lookup.Result<EntityManagerProviderSupport> result = Lookup.getDefault().lookupResult(EntityManagerProviderSupport.class);
        // The last registered support wins
        for (EntityManagerProviderSupport ps : result.allInstances()) {
            providerSupport = ps;
        }
        // The listener repeats the startup scan, so supports registered later replace the current
        // one; a result that becomes empty skips the loop and leaves the previous support in
        // place.
        result.addLookupListener(new LookupListener() {
            @Override
            @SuppressWarnings("unchecked")
            public void resultChanged(LookupEvent ev) {
                for (EntityManagerProviderSupport ps : ((Lookup.Result<EntityManagerProviderSupport>) ev.getSource()).allInstances()) {
                    providerSupport = ps;
                }
            }
        });
    }

    @Override
    public EntityManager getEntityManager(String moduleName) {
        // Only reached as null when no support was registered at construction and none has
        // appeared since.
        if (providerSupport == null) {
            throw new IllegalStateException("No EntityManagerProviderSupport provided ");
        }
        return providerSupport.getEntityManager(moduleName);
    }
}
