/*
 * Stores one Cropcircle sensor record as a SensorData subtype with its own fix type, sensor value
 * and application rate. The R1 to R3 and Vi1 to Vi2 accessors hold nothing here: they read and
 * write the inherited reading and calculated-index properties, so those values live in the
 * parent's fields.
 */
package nl.selvatec.client.sensor.cropcircle.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;

import nl.selvatec.client.model.SensorData;

/**
 * Cropcircle sensor entity/pojo
 */
@Entity
@DiscriminatorValue("cropcirlce")
// Rows of this type are stored with the discriminator value "cropcirlce".
public class CropcircleSensorData extends SensorData implements Serializable {

    @Column(name = "FIX_TYPE")
    private int fixType;
    private double sensor;
    @Column(name = "APP_RATE")
    private String appRate;

    /**
     * JPA needs this no-argument constructor to create instances when loading rows.
     */
    public CropcircleSensorData() {
    }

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

    public Integer getFixType() {
        return fixType;
    }

    /**
     * The Integer argument is unboxed into the int field, so passing null throws
     * NullPointerException.
     */
    public void setFixType(Integer fixType) {
        this.fixType = fixType;
    }

    public double getR1() {
        return getReading1();
    }

    public void setR1(double r1) {
        setReading1(r1);
    }

    public double getR2() {
        return getReading2();
    }

    public void setR2(double r2) {
        setReading2(r2);
    }

    public double getR3() {
        return getReading3();
    }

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
        return getCalculatedIndex1();
    }

    public void setVi1(double vi1) {
        setCalculatedIndex1(vi1);
    }

    public double getVi2() {
        return getCalculatedIndex2();
    }

    public void setVi2(double vi2) {
        setCalculatedIndex2(vi2);
    }

}
