package nl.selvatec.client.sensor.cropcircle;

import java.util.List;

import javax.persistence.Query;

import nl.selvatec.client.logging.AppLogFactory;
import nl.selvatec.client.logging.AppLogger;
import nl.selvatec.client.model.SensorDataFile;
import nl.selvatec.client.model.SensorMetadata;
import nl.selvatec.client.sensor.SensorModule;
import nl.selvatec.client.sensor.SensorService;

import org.openide.util.NbBundle;

public class CropcircleService extends SensorService {

    private final static AppLogger LOG = AppLogFactory.getLogger(CropcircleService.class);

    @Override
    protected String getModuleName() {
        return CropcircleModule.MODULE_NAME;
    }
    private static final String LOGKEY_PROCESSING_ERRORMSG = NbBundle.getMessage(SensorModule.class, "sensor.common.service.logerror.bulk_persist_error");

    /**
     * Merges the given sensor data. On failure the list is persisted again one
     * entry at a time, logging and dropping the entries that fail.
     */
    public void bulkPersist(List<CropcircleSensorData> sensorDataList, int blockSize) {
        int merged = 0;
        try {
            startTransaction();
            for (CropcircleSensorData sensorData : sensorDataList) {
                merge(sensorData);
                if ((merged + 1) % blockSize == 0) {
                    commit();
                    startTransaction();
                }
                merged++;
            }
            // Commits the entries merged since the last commit, if a transaction is still open.
            if (getEntityManager().getTransaction().isActive()) {
                commit();
            }
            // Detaches the merged entities so the persistence context does not keep growing across
            // calls.
            getEntityManager().clear();
        } catch (Exception ex) {
            //bulkPersist is called recursively in order to separate valid data from corrupt data
            getEntityManager().clear();
            // With block size 1, merged is the index of the entry that failed. It is logged and
            // removed from the caller's list, so the list must be modifiable, and the entries
            // after it are retried; committed blocks are not merged again. A failure after the
            // last entry leaves nothing to retry, since each entry was committed on its own.
            if (blockSize == 1 && merged < sensorDataList.size()) {
                LOG.error(LOGKEY_PROCESSING_ERRORMSG, new Object[]{sensorDataList.get(merged)});
                sensorDataList.remove(merged);
                bulkPersist(sensorDataList.subList(merged, sensorDataList.size()), 1);

            } else if (blockSize != 1) {
                // A failure with a larger block retries the uncommitted entries one at a time, so
                // valid entries are kept apart from the one that fails.
                int committed = blockSize > 0 ? (merged / blockSize) * blockSize : 0;
                bulkPersist(sensorDataList.subList(committed, sensorDataList.size()), 1);
            }
        }
    }

    public void delete(CropcircleSensorData toBeRemoved) {
        getEntityManager().remove(toBeRemoved);
    }

    public CropcircleSensorData findSensorDataById(long id) {
        // The transaction opened here is left open after the lookup.
        startTransaction();
        return getEntityManager().find(CropcircleSensorData.class, id);
    }

    public List<CropcircleSensorData> findAllCropcircleSensorData() {
        startTransaction();
        Query query = getEntityManager().createQuery("select c from CropcircleSensorData c");
        return query.getResultList();
    }

    /**
     * Assigns the given metadata to an existing data file, reusing matching
     * stored metadata when the given metadata has not been persisted yet.
     *
     * @param dataFile
     * @param newSensorMetadata
     */
    public void updateSensorMetadata(SensorDataFile dataFile, SensorMetadata newSensorMetadata) {
        startTransaction();
        // An id of 0 means the data file has not been stored, so there is nothing to update.
        if (dataFile.getId() == 0) {
            throw new IllegalArgumentException("Cannot update a SensorDataFile if it does not exist");
        }
        // A nonzero id means the metadata is already stored and is assigned directly.
        if (newSensorMetadata.getId() != 0) {
            dataFile.setMetadata(newSensorMetadata);
            dataFile = getEntityManager().merge(dataFile);
        } else {
            //check if there is already metadata matching the given metadata on the non-autoincrement fields
            SensorMetadata existing = super.findMetaDataByMetadata(
                    newSensorMetadata.getDateFormat(),
                    newSensorMetadata.getSensorHeight(),
                    newSensorMetadata.getNumberOfSensors(),
                    newSensorMetadata.getSensorSpread(),
                    newSensorMetadata.getSensorType(),
                    newSensorMetadata.getSpectralChannels());
            if (existing != null) {
                dataFile.setMetadata(existing);
                dataFile = getEntityManager().merge(dataFile);
            } else {
                // The new metadata is persisted in the same transaction that is committed below,
                // together with the data file change.
                getEntityManager().persist(newSensorMetadata);
                dataFile.setMetadata(newSensorMetadata);
                dataFile = getEntityManager().merge(dataFile);
            }
        }
        commit();
    }
}
