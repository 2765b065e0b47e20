/*
 * Decides whether a logged position can be used. It returns false when the status is missing,
 * ERROR or NO_GPS_FIX, or when both coordinates are exactly zero.
 */
package nl.selvatec.client.isobus.type;

import nl.selvatec.client.isobus.model.Position;
import nl.selvatec.client.isobus.model.PositionStatusEnum;

public class Positions {

    public static boolean isUsable(Position position) {
        PositionStatusEnum status = position.getPositionStatus();

        if (status == null) {
            return false;
        }

        if (status == PositionStatusEnum.ERROR || status == PositionStatusEnum.NO_GPS_FIX) {
            return false;
        }

        // Only the exact pair 0,0 is rejected. For example, north 0 with east 5 still counts as
        // usable.
        double lon = position.getPositionEast().doubleValue();
        double lat = position.getPositionNorth().doubleValue();
        
        // 0.0, 0.0 is an invalid coordinate, happens in field. 
        return (lat != 0.0 || lon != 0.0);
    }
}
