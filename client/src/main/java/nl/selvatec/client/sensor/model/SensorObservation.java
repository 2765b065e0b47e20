/*
 * Holds one crop sensor reading as seven boxed values, any of which may be null. equals and
 * hashCode both use exactly these seven, so readings with the same values are equal.
 * SensorService.persist copies the seven values one by one into a stored SensorData. Subclasses
 * add their own sensor's values, which the comparison does not see.
 */
package nl.selvatec.client.sensor.model;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

/**
 * One reading of a crop sensor at a position (WGS84 degrees): the values that every sensor gives;
 * each sensor's own values are in its subclass.
 */
public class SensorObservation implements Serializable {

    /**
     * The box query compares this with its y bounds, miny and maxy.
     */
    private Double latitude;
    /**
     * The box query compares this with its x bounds, minx and maxx.
     */
    private Double longitude;
    private Double course;
    private Double speed;
    private Double ndvi;
    private Double wdvi;
    /**
     * The getter and setter hand over the same Date object, so changing that Date afterwards
     * changes this observation's equality and hash.
     */
    private Date utcTime;

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getCourse() {
        return course;
    }

    public void setCourse(Double course) {
        this.course = course;
    }

    public Double getSpeed() {
        return speed;
    }

    public void setSpeed(Double speed) {
        this.speed = speed;
    }

    public Double getNdvi() {
        return ndvi;
    }

    public void setNdvi(Double ndvi) {
        this.ndvi = ndvi;
    }

    public Double getWdvi() {
        return wdvi;
    }

    public void setWdvi(Double wdvi) {
        this.wdvi = wdvi;
    }

    public Date getUtcTime() {
        return utcTime;
    }

    public void setUtcTime(Date utcTime) {
        this.utcTime = utcTime;
    }

    @Override
    public boolean equals(Object obj) {
        // Comparing classes rather than using instanceof means a GreenseekerSensorData never
        // equals a plain SensorObservation, even when all seven shared values match.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        final SensorObservation other = (SensorObservation) obj;
        return Objects.equals(latitude, other.latitude) && Objects.equals(longitude, other.longitude)
                && Objects.equals(course, other.course) && Objects.equals(speed, other.speed)
                && Objects.equals(ndvi, other.ndvi) && Objects.equals(wdvi, other.wdvi)
                && Objects.equals(utcTime, other.utcTime);
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares, so equal readings give equal hashes.
        // Nulls are accepted.
        return Objects.hash(latitude, longitude, course, speed, ndvi, wdvi, utcTime);
    }
}
