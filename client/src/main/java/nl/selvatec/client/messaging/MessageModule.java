/*
 * Registers the messaging module as a PersistingModule service through the lookup annotation. It
 * reports "messaging" as both its persistence unit and its module name, and MessageInbox returns
 * that same module name.
 */
package nl.selvatec.client.messaging;

import nl.selvatec.client.db.PersistingModule;

import org.openide.util.lookup.ServiceProvider;

@ServiceProvider(service = PersistingModule.class)
public class MessageModule implements PersistingModule {

    public static final String PERSISTENCE_UNIT = "messaging";
    public static final String MODULE_NAME = "messaging";

    @Override
    public String getPersistenceUnit() {
        return PERSISTENCE_UNIT;
    }

    @Override
    public String getModuleName() {
        return MODULE_NAME;
    }
}
