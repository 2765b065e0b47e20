package nl.selvatec.client.model;

import java.util.Collection;
import java.util.logging.Logger;

import org.openide.util.Lookup;

public interface EntityIdGenerator {

    public static final String USER_DEFINED_KEY = "UserDefined";

    /**
     * Generates an unique long identifier for the given item id type.
     * @return
     */
    long generateId(ItemIdType itemIdType);
    
    /**
     * Generates an unique long identifier based on the provided 'key'.
     * @param key any key intended to help compute the 'lastId' value. Can't be null.
     * @return
     */
    long generateId(String key);

    public class Locator {

        private static final Logger LOGGER = Logger.getLogger("nl.selvatec.client.field.model.FieldIdGenerator");
        private static final EntityIdGenerator dummyIdGenerator = new DummyIdGenerator();

        /**
         * Looked up on every call, not cached; fails when more than one implementation is
         * registered.
         */
        public static EntityIdGenerator getInstance() {
            Collection<? extends EntityIdGenerator> result = Lookup.getDefault().lookupAll(EntityIdGenerator.class);
            if (result.size() > 1) {
                throw new RuntimeException("FIXME: More then one unique id generators present in the application!");
            }
            // With none registered, a shared counter is returned that ignores the key and is not
            // persisted.
            if (result.isEmpty()) {
                LOGGER.warning("FIXME: No EntityIdGenerator implementation found, returning dummy implementation");
                return dummyIdGenerator;
            }
            return result.iterator().next();
        }
    }

    final class DummyIdGenerator implements EntityIdGenerator {

        /**
         * Shared across all keys and starts at 0 each run, so ids repeat after a restart.
         */
        static long id = 0;

        @Override
        public long generateId(ItemIdType itemIdType) {
            return generateId(itemIdType.name());
        }
        
        @Override
        public long generateId(String key) {
            // Unsynchronized post-increment; concurrent callers can receive the same id.
            return id++;
        }

    }
}
