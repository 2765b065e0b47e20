package nl.selvatec.client.sensor;

import java.util.List;

import nl.selvatec.client.model.CommonModelService;
import nl.selvatec.client.model.SensorData;
import nl.selvatec.client.model.SensorDataFile;
import nl.selvatec.client.sensor.model.SensorObservation;

/**
 * The stored sensor readings, in the persistence unit of the sensor module.
 */
public class SensorService extends CommonModelService {

    @Override
    protected String getModuleName() {
        // The module name ties this service to the sensor persistence unit.
        return SensorModule.MODULE_NAME;
    }

    protected <T> T merge(T entity) {
        // Returns the managed copy; the entity passed in stays unmanaged.
        return getEntityManager().merge(entity);
    }

    /**
     * The readings that lie on a plot (those with a sensor run).
     */
    public List<SensorData> findlinkedSensorData() {
        // Linked means sensorRun is set.
        return getEntityManager().createQuery("select s from SensorData s where s.sensorRun is not null",
                SensorData.class).getResultList();
    }

    /**
     * The readings not linked to a plot yet.
     */
    public List<SensorData> findUnlinkedSensorData() {
        return getEntityManager().createQuery("select s from SensorData s where s.sensorRun is null",
                SensorData.class).getResultList();
    }

    /**
     * Stores the readings of an imported file, unlinked, with a record of the file.
     */
    public void persist(String fileName, List<? extends SensorObservation> observations) {
        // The file record and all readings go in one transaction. An empty list still stores the
        // file record.
        startTransaction();
        SensorDataFile<SensorData> file = new SensorDataFile<>(fileName);
        // The file is persisted first, since every reading refers to it.
        getEntityManager().persist(file);
        for (SensorObservation observation : observations) {
            SensorData data = new SensorData();
            data.setLatitude(observation.getLatitude());
            data.setLongitude(observation.getLongitude());
            data.setCourse(observation.getCourse());
            data.setSpeed(observation.getSpeed());
            data.setNdvi(observation.getNdvi());
            data.setWdvi(observation.getWdvi());
            data.setUtcTime(observation.getUtcTime());
            data.setDataSensorFile(file);
            getEntityManager().persist(data);
        }
        commit();
        // Detaches everything after the commit, so the entity manager does not hold every imported
        // reading. Entities returned earlier are detached too.
        getEntityManager().clear();
    }
}
