/*
 * Registers a PersistingModule service that reports fixed names for the area plot module and its
 * persistence unit; both getters return constants and keep no state.
 */
package nl.selvatec.client.area.plot;

import nl.selvatec.client.db.PersistingModule;

import org.openide.util.lookup.ServiceProvider;

@ServiceProvider(service = PersistingModule.class)
public class PlotPersistingModule implements PersistingModule {

    public static final String MODULE_NAME = "area-plot";
    public static final String PERSISTENCE_UNIT = "nl-selvatec-area-plot";


    @Override
    public String getPersistenceUnit() {
        return PERSISTENCE_UNIT;
    }

    @Override
    public String getModuleName() {
        return MODULE_NAME;
    }
}
