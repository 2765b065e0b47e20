/*
 * Keeps entities in memory, keyed by their URI. A second index groups those URIs under a farm key
 * built from each URI, so one farm's entries can be dropped together. A single shared instance
 * comes from the service lookup, or from the built-in map-based implementation when none is
 * registered.
 */
package nl.selvatec.client.model;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.openide.util.Lookup;

//looked up as service, falls back to the default implementation
public abstract class EntityCache {

    private static EntityCache instance;

    /**
     * Synchronized so that concurrent first calls agree on one instance. The lookup runs only
     * while no instance is stored, so a later registration is never picked up.
     */
    public synchronized static EntityCache getInstance() {
        if (instance == null) {
            instance = Lookup.getDefault().lookup(EntityCache.class);
            if (instance == null) {
                instance = new DefaultImpl();
            }
        }
        return instance;
    }

    public abstract void add(Entity e);

    public void remove(Entity e) {
        remove(e.getURI());
    }

    public abstract void remove(AgroURI uri);

    public abstract Entity get(AgroURI uri);

    public abstract Collection<AgroURI> get(FarmID fid);

    public abstract void remove(FarmID fid);

    public abstract void clear();

    public static class DefaultImpl extends EntityCache {

        private final Map<AgroURI, Entity> cache = new ConcurrentHashMap<>();
        //index to remove business entities that was created in the specific farm
        private Map<FarmID, Set<AgroURI>> idxByFarm = new ConcurrentHashMap<>();

        @Override
        public synchronized void add(Entity e) {
            // A URI that is already cached makes the call do nothing: the first entity stored
            // under that URI is kept and the index is left unchanged.
            if (!cache.containsKey(e.getURI())) {
                cache.put(e.getURI(), e);
                //add to index
                FarmID fid = new FarmID(e.getURI());
                Set<AgroURI> s = idxByFarm.get(fid);
                if (s == null) {
                    s = new HashSet<>();
                    idxByFarm.put(fid, s);
                }
                s.add(e.getURI());
            }
        }

        @Override
        public synchronized void remove(AgroURI uri) {
            cache.remove(uri);
            //remove from index
            FarmID fid = new FarmID(uri);
            Set<AgroURI> s = idxByFarm.get(fid);
            // Removing a URI that was never cached changes nothing.
            if (s != null) {
                s.remove(uri);
            }
        }

        @Override
        public Entity get(AgroURI uri) {
            return cache.get(uri);
        }

        @Override
        public Collection<AgroURI> get(FarmID fid) {
            // Returns null, not an empty collection, for a farm that was never indexed or has
            // already been removed.
            Set<AgroURI> s = idxByFarm.get(fid);
            //returned set is unmodifiable
            return s == null ? null : Collections.unmodifiableSet(s);
        }

        @Override
        public synchronized void remove(FarmID fid) {
            // Works through the index, so only entities stored through add are dropped, and then
            // the farm's whole index entry goes.
            Collection<AgroURI> uris = get(fid);
            if (uris != null) {
                for (AgroURI uri : uris) {
                    //remove the farm's entities from cache
                    cache.remove(uri);
                }
                // remove fid from idx
                idxByFarm.remove(fid);
            }
        }

        @Override
        public synchronized void clear() {
            // Both maps are cleared under the lock, so add and remove never see one map cleared
            // without the other.
            cache.clear();
            idxByFarm.clear();
        }
    }
}
