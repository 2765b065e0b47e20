/*
 * Hands out increasing ids per key and stores the last one for each key in the module preferences,
 * so counting carries on between sessions.
 */
package nl.selvatec.client.model;

import org.openide.util.NbPreferences;
import org.openide.util.lookup.ServiceProvider;

//NOTE
//The last generated id per key is kept in the module preferences
@ServiceProvider(service = EntityIdGenerator.class)
public class SimpleEntityIdGenerator implements EntityIdGenerator {

    private static final String PREF_LAST_GENERATED_ID = "lastGeneratedId";

    @Override
    public long generateId(ItemIdType itemIdType) {
        return generateId(itemIdType.name());
    }

    @Override
    public long generateId(String key) {
        // For a new key the stored value reads as 0 and is incremented first, so the first id is
        // 1.
        long lastId = getLastId(key);
        lastId++;
        // The preference name is the prefix followed by the key, for example "lastGeneratedIdFLD"
        // for FLD.
        NbPreferences.forModule(getClass()).putLong(PREF_LAST_GENERATED_ID + key, lastId);
        return lastId;
    }
    
    private long getLastId(String key) {
        return NbPreferences.forModule(getClass()).getLong(PREF_LAST_GENERATED_ID + key, 0L);
    }
}
