/*
 * Supplies a machine's position by reading a text feed over HTTP, parsing it as longitude and
 * latitude, and wrapping the result in a single-coordinate JTS point. getPosition drives the flow:
 * getRawContent fetches the whole reply, then toCoordinates splits it. If the connection fails,
 * the machine's stored coordinates are reused instead.
 */
package nl.selvatec.client.fleet.gpstrackerexample;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.CoordinateSequence;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.Point;
import com.vividsolutions.jts.geom.impl.CoordinateArraySequence;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.logging.Logger;

import nl.selvatec.client.fleet.model.gps.GPSTracker;

public class ExampleTracker extends GPSTracker {
    private static final Logger LOGGER = Logger.getLogger("nl.selvatec.client.fleet.model.gps.AndroidTracker");
    
    @Override
    protected Point getPosition() {
        Coordinate[] coordinates;
        try {
            coordinates = new Coordinate[] { this.toCoordinates(this.getRawContent()) };
        } catch (IOException ex) {
            LOGGER.warning("Could not connect to url. Position not updated.");
            // Keep the machine's current position
            coordinates = new Coordinate[] { new Coordinate(getMachine().getLongitude(),getMachine().getLatitude()) };
        }
        
        CoordinateSequence coordSequence = new CoordinateArraySequence(coordinates);
        // The point keeps x as longitude and y as latitude, the same order toCoordinates and the
        // fallback use.
        return new Point(coordSequence, new GeometryFactory());
    }
    
    // Expects content in the form "longitude/latitude"
    private Coordinate toCoordinates(String rawContent){
        // For "4.9/52.3" this yields longitude 4.9 and latitude 52.3; any parts after a second
        // slash are ignored.
        String[] split = rawContent.split("/");
        double longitude = Double.parseDouble(split[0]);
        double latitude = Double.parseDouble(split[1]);
        
        return new Coordinate(longitude, latitude);
    }
    
    private String getRawContent() throws IOException {
        URL url = new URL("http://tracker-feed.example/location/latest/");
        String content = "";
        try (BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream()))) {
            String inputLine;
            while ((inputLine = in.readLine()) != null) {
                // Lines are joined with no separator, so a reply spread over several lines still
                // forms one "longitude/latitude" string.
                content += inputLine;
            }
        }
        return content;
    }
}
