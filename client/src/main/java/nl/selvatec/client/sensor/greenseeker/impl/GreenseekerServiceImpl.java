/*
 * Stores, removes and looks up Greenseeker sensor data through the entity manager inherited from
 * CommonModelService. Each public method first calls startTransaction; persist and delete then
 * commit, while the two find methods return their results straight away.
 */
package nl.selvatec.client.sensor.greenseeker.impl;

import java.util.List;

import javax.persistence.Query;

import nl.selvatec.client.model.CommonModelService;
import nl.selvatec.client.sensor.greenseeker.GreenseekerSensorData;
import nl.selvatec.client.sensor.greenseeker.GreenseekerService;

public class GreenseekerServiceImpl extends CommonModelService implements GreenseekerService {

    protected String getModuleName() {
        return "sensor-greenseeker";
    }

    @Override
    public void persist(GreenseekerSensorData sensorData) {
        startTransaction();
        mergeGreenseekerSensorData(sensorData);
        // Commits through the entity manager's own transaction, whereas delete uses the inherited
        // commit helper.
        getEntityManager().getTransaction().commit();
    }

    // An id of 0 marks data that has not been stored yet
    private void mergeGreenseekerSensorData(GreenseekerSensorData toBeMerged) {
        if (toBeMerged.getId() == 0) {
            getEntityManager().persist(toBeMerged);
        } else {
            // merge copies the given state onto a managed instance with the same id and returns
            // that instance.
            toBeMerged = getEntityManager().merge(toBeMerged);
        }
    }

    @Override
    public void delete(GreenseekerSensorData toBeRemoved) {
        startTransaction();
        getEntityManager().remove(toBeRemoved);
        // Flush writes the delete immediately; the entity must be managed here.
        getEntityManager().flush();
        commit();
    }

    @Override
    public GreenseekerSensorData findGreenseekerSensorDataById(long id) {
        startTransaction();
        // JPA find returns null when no row has this id.
        return getEntityManager().find(GreenseekerSensorData.class, id);
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<GreenseekerSensorData> findAllGreenseekerSensorData() {
        startTransaction();
        // When no rows are stored, getResultList returns an empty list rather than null.
        Query query = getEntityManager().createQuery("select g from GreenseekerSensorData g");
        return query.getResultList();
    }
}
