/*
 * Holds one cropcircle record on top of SensorData. Fix type, sensor value and application rate
 * are stored here, while R1 to R3 and Vi1 forward to the inherited reading and NDVI accessors, so
 * both names read and write the same state.
 */
package nl.selvatec.client.sensor.cropcircle;

import java.io.Serializable;

import nl.selvatec.client.model.SensorData;

public class CropcircleSensorData extends SensorData implements Serializable {

    private int fixType;
    private double sensor;
    private String appRate;
    /**
     * Boxed so that an unset value is held as null, which getVi2 maps to 0.0.
     */
    private Double vi2;

    public CropcircleSensorData() {
    }

    /**
     * Sets only this class's own fields; readings, Vi1 and vi2 keep their defaults.
     */
    public CropcircleSensorData(int fixType, double sensor, String appRate) {
        this.fixType = fixType;
        this.sensor = sensor;
        this.appRate = appRate;
    }

    public String getAppRate() {
        return appRate;
    }

    public void setAppRate(String appRate) {
        this.appRate = appRate;
    }

    public int getFixType() {
        return fixType;
    }

    public void setFixType(int fixType) {
        this.fixType = fixType;
    }

    /** @return reading 1*/
    public double getR1() {
        return getReading1();
    }

    /** @param r1 reading 1*/
    public void setR1(double r1) {
        setReading1(r1);
    }

    /** @return reading 2*/
    public double getR2() {
        return getReading2();
    }

    /** @param r2 reading 2*/
    public void setR2(double r2) {
        setReading2(r2);
    }

    /** @return reading 3*/
    public double getR3() {
        return getReading3();
    }

    /** @param r3 reading 3*/
    public void setR3(double r3) {
        setReading3(r3);
    }

    public double getSensor() {
        return sensor;
    }

    public void setSensor(double sensor) {
        this.sensor = sensor;
    }

    public double getVi1() {
        // Vi1 is the inherited NDVI value, so setVi1 and setNdvi overwrite each other.
        return getNdvi();
    }

    public void setVi1(double vi1) {
        setNdvi(vi1);
    }

    public double getVi2() {
        // A record whose vi2 was never set returns 0.0, the same as one set to 0.0.
        return vi2 != null ? vi2 : 0.0;
    }

    public void setVi2(double vi2) {
        this.vi2 = vi2;
    }
}
