package nl.selvatec.client.sensor;

import nl.selvatec.client.db.PersistingModule;

import org.openide.util.lookup.ServiceProvider;

/**
 * The sensor module: its persistence unit holds the sensor readings, their files and their runs
 * over the plots.
 */
@ServiceProvider(service = PersistingModule.class)
public class SensorModule implements PersistingModule {

    /**
     * The area layer provider's event listener names its module with this same text.
     */
    public static final String MODULE_NAME = "sensor";
    public static final String PERSISTENCE_UNIT = "sensor";

    @Override
    public String getPersistenceUnit() {
        return PERSISTENCE_UNIT;
    }

    @Override
    public String getModuleName() {
        return MODULE_NAME;
    }
}
