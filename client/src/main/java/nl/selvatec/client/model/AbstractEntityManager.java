/*
 * Resolves entities by AgroURI through one EntityCache that every subclass shares, and on a cache
 * miss falls back to a subclass load tied to the project that owns the URI.
 */
package nl.selvatec.client.model;

import java.util.logging.Logger;

import org.netbeans.api.project.Project;

public abstract class AbstractEntityManager<E extends Entity> implements EntityManager<E> {

    private static final EntityCache CACHE = EntityCache.getInstance();
    private static final Logger LOGGER = Logger.getLogger(AbstractEntityManager.class.getName());

    @Override
    public boolean supports(ItemIdType itemIdType) {
        // A null type set means this manager supports no type, so the answer is false rather than
        // an exception.
        if (getSupportedTypes() == null) {
            return false;
        }
        return getSupportedTypes().contains(itemIdType);
    }

    @Override
    public E find(AgroURI uri) {
        E entity = (E) CACHE.get(uri);
        if (entity == null) {
            // The loaded entity is returned, but find does not put it in the cache.
            entity = load(uri);
        }
        return entity;
    }

    protected void addToCache(Entity entity) {
        CACHE.add(entity);
    }

    protected void removeFromCache(Entity entity) {
        CACHE.remove(entity);
    }

    protected E getCachedInstanceFor(E entity) {
        // Returns the instance already cached under the entity's URI and caches the given entity
        // only when none exists, so callers end up sharing one object per URI.
        E cachedInstance = (E) CACHE.get(entity.getURI());
        if (cachedInstance == null) {
            addToCache(entity);
            cachedInstance = entity;
        }
        return cachedInstance;
    }

    protected E load(AgroURI uri) {
        Project project = EnterpriseIdProvider.ProjectFinder.find(uri);
        return load(uri, project);
    }

    protected abstract E load(AgroURI uri, Project project);
}
