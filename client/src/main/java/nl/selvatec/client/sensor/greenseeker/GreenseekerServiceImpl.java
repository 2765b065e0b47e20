/*
 * Stores, removes and looks up Greenseeker sensor records through the JPA entity manager that
 * SensorService supplies. Each write calls startTransaction, applies persist, merge or remove,
 * then commits; the finders call startTransaction first but do not commit.
 */
package nl.selvatec.client.sensor.greenseeker;

import java.util.List;

import javax.persistence.Query;

import nl.selvatec.client.sensor.SensorService;

public class GreenseekerServiceImpl extends SensorService implements GreenseekerService
{
    protected String getModuleName()
    {
        return "sensor-greenseeker";
    }

    public void persist(List<GreenseekerSensorData> greenseekerSensorDataList)
    {
        startTransaction();
        // All items are merged in one transaction and committed together by the single commit
        // after the loop.
        for (GreenseekerSensorData sensorData : greenseekerSensorDataList) {
            merge(sensorData);
        }
        commit();
    }

    @Override
    public void persist(GreenseekerSensorData sensorData)
    {
        startTransaction();
        this.mergeGreenseekerSensorData(sensorData);
        getEntityManager().getTransaction().commit();
    }

    // An id of 0 marks a new entity that has not been stored yet
    private void mergeGreenseekerSensorData(GreenseekerSensorData toBeMerged)
    {
        if (toBeMerged.getId() == 0) {
            getEntityManager().persist(toBeMerged);
        } else {
            toBeMerged = getEntityManager().merge(toBeMerged);
        }
    }

    @Override
    public void delete(GreenseekerSensorData toBeRemoved)
    {
        startTransaction();
        // JPA remove only accepts an entity managed by this entity manager and throws
        // IllegalArgumentException for a detached instance.
        getEntityManager().remove(toBeRemoved);
        getEntityManager().flush();
        commit();
    }

    @Override
    public GreenseekerSensorData findGreenseekerSensorDataById(long id)
    {
        startTransaction();
        // find returns null when no record has this id.
        return getEntityManager().find(GreenseekerSensorData.class, id);
    }

    @Override
    public List<GreenseekerSensorData> findAllGreenseekerSensorData()
    {
        startTransaction();
        Query query = getEntityManager().createQuery("select g from GreenseekerSensorData g");
        return query.getResultList();
    }
}
