package nl.selvatec.client.sensor.cropcircle.Impl;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import nl.selvatec.client.model.CommonModelService;
import nl.selvatec.client.model.SensorDataFile;
import nl.selvatec.client.model.SensorMetadata;
import nl.selvatec.client.sensor.cropcircle.model.CropcircleSensorData;

public class CropcircleServiceImpl extends CommonModelService {

    @Override
    protected String getModuleName() {
        return "sensor-cropcircle";
    }
    
    /**
     * Bulkpersist for lists of sensordata
     *
     * @param sensorDataList the SensorData objects to be merged in one transaction
     */
    public void bulkPersist(List<CropcircleSensorData> sensorDataList) {
        startTransaction();
        for (CropcircleSensorData sensorData : sensorDataList) {
            // Each item is merged rather than persisted, so items that already have an id update
            // their rows instead of failing as duplicates.
            mergeSensorData(sensorData);
        }
        commit();
        // Clearing after commit detaches every merged entity, so a large batch does not stay
        // cached in the persistence context.
        getEntityManager().clear();
    }

    /**
     * Delete a SensorData object
     *
     * @param toBeRemoved the SensorData object to be removed
     */
    public void delete(CropcircleSensorData toBeRemoved) {
        EntityManager em = getEntityManager();
        // No transaction is started or committed here; the removal is only flushed by a later
        // commit from the caller or another method.
        em.remove(toBeRemoved);
    }

    /**
     * Find an SensorData object with a given id
     *
     * @param id the id of the SensorData object
     * @return the SensorData object with given id
     */
    public CropcircleSensorData findSensorDataById(long id) {
        startTransaction();
        return getEntityManager().find(CropcircleSensorData.class, id);
    }

    /**
     * Find all CropCircle SensorData objects
     *
     * @return a list of all CropCircle objects
     */
    public List<CropcircleSensorData> findAllCropcircleSensorData() {
        startTransaction();
        Query query = getEntityManager().createQuery("select c from CropcircleSensorData c");
        // The cast is unchecked; the JPQL selects only CropcircleSensorData, so each element has
        // that type.
        return (List<CropcircleSensorData>) query.getResultList();
    }

    /**
     * update the sensor metadata object of a sensorDataFile
     *
     * @param dataFile a SensorDataFile object to be updated
     * @param newSensorMetadata a new SensorMetadata object
     *
     * if
     * newSensorMetadata is persistent, it'll set the given SensorDataFile's
     * metadata to the new SensorMetadata, else an existing SensorMetadata
     * with the same attributes is reused, or the new SensorMetadata is
     * persisted when no such record exists
     */
    public void updateSensorMetadata(SensorDataFile dataFile, SensorMetadata newSensorMetadata) {
        startTransaction();
        // An id of 0 marks a SensorDataFile that has never been persisted; the check runs after
        // startTransaction, so the exception leaves that transaction open.
        if (dataFile.getId() == 0) {
            throw new IllegalArgumentException("Cannot update a SensorDataFile if it does not exist");
        }

        /*
         * If newSensorMetadata (which do not exist yet) have the same attributes(without id),
         * we should reuse the existing one. Avoiding duplicate sensormetadata records.
         */
        if (newSensorMetadata.getId() != 0) {

            dataFile.setMetadata(newSensorMetadata);
            dataFile = getEntityManager().merge(dataFile);
        } else {

            // The match is by all six attributes apart from the id, so a metadata record that
            // differs in any one of them is persisted as a new record.
            SensorMetadata existing = findMetaDataByMetadata(newSensorMetadata.getDateFormat(),
                                                             newSensorMetadata.getSensorHeight(),
                                                             newSensorMetadata.getNumberOfSensors(),
                                                             newSensorMetadata.getSensorSpread(),
                                                             newSensorMetadata.getSensorType(),
                                                             newSensorMetadata.getSpectralChannels());
            if (existing != null) {

                dataFile.setMetadata(existing);
                // The merged copy is kept in a local only, so the caller's dataFile stays the
                // unmanaged instance.
                dataFile = getEntityManager().merge(dataFile);

            } else {

                // The new metadata must be persisted before it is linked, so the file never refers
                // to a transient metadata object.
                getEntityManager().persist(newSensorMetadata);
                dataFile.setMetadata(newSensorMetadata);
                dataFile = getEntityManager().merge(dataFile);
            }
        }
        commit();
    }
}
