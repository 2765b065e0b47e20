/*
 * Declares storage of Greenseeker sensor records: saving, deleting, listing all of them and
 * fetching one by its numeric id.
 */
package nl.selvatec.client.sensor.greenseeker;

import java.util.List;

public interface GreenseekerService {

    public void persist(GreenseekerSensorData sensorData);

    public void delete(GreenseekerSensorData sensorData);

    public List<GreenseekerSensorData> findAllGreenseekerSensorData();

    public GreenseekerSensorData findGreenseekerSensorDataById(long id);
}
