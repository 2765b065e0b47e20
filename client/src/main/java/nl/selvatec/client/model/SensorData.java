/*
 * Persistent sensor reading holding a position, an optional heading, speed and vegetation indices,
 * three raw readings, two calculated indices and a UTC timestamp, each mapped to its own column.
 * Every subclass shares the SENSOR_DATA table and is told apart by the SENSOR discriminator
 * column, which holds "generic" for this class. A reading points to the file it came from and,
 * once linked, to the sensor run of a plot. The setters only assign and check nothing.
 */
package nl.selvatec.client.model;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * One stored reading of a crop sensor at a position (WGS84 degrees), from the file it was imported
 * from; its sensor run is set once it is linked to the plot that holds it. A sensor's own values
 * are in its subclass, stored in the same table.
 */
@Entity
@Table(name = "SENSOR_DATA")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "SENSOR")
@DiscriminatorValue("generic")
public class SensorData extends Bean implements Persistable {

    private static final long serialVersionUID = 1L;
    /**
     * Filled by the database on insert as an identity column, so it is 0 until the reading is
     * persisted and flushed.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "ID")
    private long id;
    /**
     * Primitive, so a position that was never set is stored as 0.0 rather than null.
     */
    @Column(name = "LATITUDE")
    private double latitude;
    @Column(name = "LONGITUDE")
    private double longitude;
    /**
     * Course, speed, NDVI and WDVI are Double and may be null when no value was given; the
     * readings and indices below are primitive and fall back to 0.0.
     */
    @Column(name = "COURSE")
    private Double course;
    @Column(name = "SPEED")
    private Double speed;
    @Column(name = "NDVI")
    private Double ndvi;
    @Column(name = "WDVI")
    private Double wdvi;
    @Column(name = "READING1")
    private double reading1;
    @Column(name = "READING2")
    private double reading2;
    @Column(name = "READING3")
    private double reading3;
    @Column(name = "CALCULATED_INDEX1")
    private double calculatedIndex1;
    @Column(name = "CALCULATED_INDEX2")
    private double calculatedIndex2;
    /**
     * Mapped as a full timestamp, with both date and time rather than a date alone.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "UTC_TIME")
    private Date utcTime;
    /**
     * Many readings share one run; the run is null until the reading is linked to a run of a plot.
     */
    @ManyToOne
    private SensorRun sensorRun;
    /**
     * Many readings share one file; the wildcard lets a reading refer to a file of any reading
     * type.
     */
    @ManyToOne
    private SensorDataFile<?> dataSensorFile;

    @Override
    public long getId() {
        return id;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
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

    public double getReading1() {
        return reading1;
    }

    public void setReading1(double reading1) {
        this.reading1 = reading1;
    }

    public double getReading2() {
        return reading2;
    }

    public void setReading2(double reading2) {
        this.reading2 = reading2;
    }

    public double getReading3() {
        return reading3;
    }

    public void setReading3(double reading3) {
        this.reading3 = reading3;
    }

    public double getCalculatedIndex1() {
        return calculatedIndex1;
    }

    public void setCalculatedIndex1(double calculatedIndex1) {
        this.calculatedIndex1 = calculatedIndex1;
    }

    public double getCalculatedIndex2() {
        return calculatedIndex2;
    }

    public void setCalculatedIndex2(double calculatedIndex2) {
        this.calculatedIndex2 = calculatedIndex2;
    }

    public Date getUtcTime() {
        return utcTime;
    }

    public void setUtcTime(Date utcTime) {
        this.utcTime = utcTime;
    }

    public SensorRun getSensorRun() {
        return sensorRun;
    }

    /**
     * Assigning the run here changes only this side; the run itself holds no list of readings.
     */
    public void setSensorRun(SensorRun sensorRun) {
        this.sensorRun = sensorRun;
    }

    public SensorDataFile<?> getDataSensorFile() {
        return dataSensorFile;
    }

    public void setDataSensorFile(SensorDataFile<?> dataSensorFile) {
        this.dataSensorFile = dataSensorFile;
    }
}
