package nl.selvatec.client.sensor.cropcircle;

import java.util.List;

import javax.persistence.Query;

import nl.selvatec.client.logging.AppLogFactory;
import nl.selvatec.client.logging.AppLogger;
import nl.selvatec.client.model.SensorDataFile;
import nl.selvatec.client.model.SensorMetadata;
import nl.selvatec.client.sensor.SensorService;

public class CropcircleServiceImpl extends SensorService{
    
    private static final AppLogger LOG = AppLogFactory.getLogger(CropcircleServiceImpl.class);
    
    private static final String LOGKEY_PROCESSING_ERRORMSG = "cropcircle.service.logerror.bulk_persist_error";
    
    @Override
    protected String getModuleName(){
        
        return "sensor-cropcircle";
        
    }
    
    /**
     * Persist a list of sensorData objects in commitSize bulks in the logical database
     * if the bulk persist throws an error the whole bulk fails and needs to be processed per individual item.
     * the items that throw exceptions are singled out and written to the log.
     * @param sensorDataList the list of sensordata items that need to be stored in the database
     * @param commitSize the size of each bulk
     */
    public void bulkPersist(List<CropcircleSensorData> sensorDataList, int commitSize){
        int merged=0;
        
        try{
            startTransaction();
            for(CropcircleSensorData sensorData : sensorDataList){
                merge(sensorData);
                // Commits after every commitSize items, e.g. with commitSize 50 after the 50th,
                // 100th and so on; a commitSize of 0 makes this modulo throw, which is caught and
                // retried with size 1.
                if(((merged+1) % commitSize) == 0){
                    commit();
                    startTransaction();
                }
                merged++;
            }
            // Commits the last partial bulk; it is skipped when the item count was an exact
            // multiple of commitSize.
            if(getEntityManager().getTransaction().isActive()){
              commit();
            }
            
            // Detaches all merged entities so the persistence context does not grow with each
            // call.
            getEntityManager().clear();
        }catch(Exception ex){
            // Clears the context before the retry so the entities from the failed bulk are not
            // carried over.
            getEntityManager().clear();
            // After a failure every item is retried alone; with commitSize 1, merged is the index
            // of the item whose commit failed, so that item is logged, removed from the caller's
            // list and the items after it are persisted again; committed bulks are not retried. A
            // failure after the last item leaves nothing to retry, since each was committed alone.
            int committed = commitSize > 0 ? (merged / commitSize) * commitSize : 0;
            if(commitSize == 1 && merged < sensorDataList.size()){
                LOG.error(LOGKEY_PROCESSING_ERRORMSG, sensorDataList.get(merged));
                sensorDataList.remove(merged);
                bulkPersist(sensorDataList.subList(merged, sensorDataList.size()), 1);
            }else if(commitSize != 1){
                bulkPersist(sensorDataList.subList(committed, sensorDataList.size()), 1);
            }
        }
    }
    
    public void delete(CropcircleSensorData toBeRemoved){
        getEntityManager().remove(toBeRemoved);
    }
    
    protected void removeSensorDataFile(SensorDataFile toBeRemoved){
        getEntityManager().remove(toBeRemoved);        
    }
    
    public CropcircleSensorData findSensorDataById(long id){
        startTransaction();
        return getEntityManager().find(CropcircleSensorData.class, id);
    }
    
    public List<CropcircleSensorData> findAllCropcircleSensorData(){
        startTransaction();     
        Query query = getEntityManager().createQuery("select c from CropcircleSensorData c");
        return query.getResultList();
    }
    
    public void updateSensorMetadata(SensorDataFile dataFile, SensorMetadata newSensorMetadata){
        startTransaction();
        // An id of 0 marks a file that was never stored.
        if(dataFile.getId() == 0){
            throw new IllegalArgumentException("Cannot update a SensorDataFile if it does not exist");
        }
        if(newSensorMetadata.getId() != 0){
            //link already stored sensorMetaData
            dataFile.setMetadata(newSensorMetadata);
            dataFile = getEntityManager().merge(dataFile);
        }else{
            // Reuses stored metadata with equal field values instead of persisting a duplicate.
            SensorMetadata existing = findMetaDataByMetadata(newSensorMetadata.getDateFormat(), newSensorMetadata.getSensorHeight(), 
                                                                newSensorMetadata.getNumberOfSensors(), newSensorMetadata.getSensorSpread(), 
                                                                newSensorMetadata.getSensorType(), newSensorMetadata.getSpectralChannels());
            if(existing != null){
                dataFile.setMetadata(existing);
                dataFile = getEntityManager().merge(dataFile);
            }else{
                //add new sensorMetaData
                getEntityManager().persist(newSensorMetadata);
                dataFile.setMetadata(newSensorMetadata);
                dataFile = getEntityManager().merge(dataFile);
            }
        }
        commit();
    }
}
