/*
 * Performs a vehicle's GPS action once to start tracking, lets it run, then performs it again to
 * stop tracking. The vehicle must have moved a small distance from where it started and must not
 * move after that. The first sleep gives the tracker time to change the position, and the second
 * shows that no change follows.
 */
package nl.selvatec.client.fleet.model.gps;

import nl.selvatec.client.farm.model.Farm;
import nl.selvatec.client.fleet.model.Vehicle;
import nl.selvatec.client.model.IssuingAgency;

import org.junit.Test;

import static org.junit.Assert.*;

public class GPSActionTest {

    @Test
    public void trackingMovesTheMachineUntilItIsDisabled() throws Exception {
        Vehicle vehicle = new Vehicle(new Farm("Test farm", IssuingAgency.AGRONL, "12345678"), "Tractor");
        vehicle.setPosition(5.12, 52.09);
        GPSAction action = (GPSAction) GPSAction.get(vehicle);
        assertTrue(action.isEnabled());

        action.actionPerformed(null);
        Thread.sleep(2500);
        action.actionPerformed(null);
        double longitude = vehicle.getLongitude();
        double latitude = vehicle.getLatitude();
        double moved = Math.hypot(longitude - 5.12, latitude - 52.09);
        // the simulator's circle has a radius of a few thousandths of a degree
        assertTrue(moved > 0 && moved < 0.01);

        Thread.sleep(1500);
        // A delta of 0 means the position must stay exactly the same during the 1.5 seconds after
        // stopping.
        assertEquals(longitude, vehicle.getLongitude(), 0);
        assertEquals(latitude, vehicle.getLatitude(), 0);
    }
}
