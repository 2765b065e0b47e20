/*
 * Plain serializable holder for the settings that describe a sensor recording: date format, sensor
 * height, sensor count, spread, type and spectral channels. It fires no events. Equality and
 * hashing look only at the date format and the sensor height, so two instances that differ only in
 * the other four fields count as equal.
 */
package nl.selvatec.client.sensor.model;

import java.io.Serializable;

public class SensorMetadata implements Serializable {

    private String dateFormat;
    private int sensorHeight;
    private int numberOfSensors;
    private String sensorSpread;
    private String sensorType;
    private String spectralChannels;

    /**
     * Leaves all strings null and both ints zero; callers outside subclasses and this package must
     * use the six-argument constructor.
     */
    protected SensorMetadata() {
    }

    public SensorMetadata(String dateFormat, int sensorHeight, int numberOfSensors, String sensorSpread, String sensorType, String spectralChannels) {
        this.dateFormat = dateFormat;
        this.sensorHeight = sensorHeight;
        this.numberOfSensors = numberOfSensors;
        this.sensorSpread = sensorSpread;
        this.sensorType = sensorType;
        this.spectralChannels = spectralChannels;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public int getSensorHeight() {
        return sensorHeight;
    }

    public void setSensorHeight(int sensorHeight) {
        this.sensorHeight = sensorHeight;
    }

    public int getNumberOfSensors() {
        return numberOfSensors;
    }

    public void setNumberOfSensors(int numberOfSensors) {
        this.numberOfSensors = numberOfSensors;
    }

    public String getSensorSpread() {
        return sensorSpread;
    }

    public void setSensorSpread(String sensorSpread) {
        this.sensorSpread = sensorSpread;
    }

    public String getSensorType() {
        return sensorType;
    }

    public void setSensorType(String sensorType) {
        this.sensorType = sensorType;
    }

    public String getSpectralChannels() {
        return spectralChannels;
    }

    public void setSpectralChannels(String spectralRange) {
        this.spectralChannels = spectralRange;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final SensorMetadata other = (SensorMetadata) obj;
        // A null dateFormat equals only another null; otherwise String.equals decides.
        if ((this.dateFormat == null) ? (other.dateFormat != null) : !this.dateFormat.equals(other.dateFormat)) {
            return false;
        }
        if (this.sensorHeight != other.sensorHeight) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, which keeps the hash code consistent with it.
        // Example: dateFormat null and sensorHeight 2 give 11*3 + 0 = 33, then 11*33 + 2 = 365.
        int hash = 3;
        hash = 11 * hash + (this.dateFormat != null ? this.dateFormat.hashCode() : 0);
        hash = 11 * hash + this.sensorHeight;
        return hash;
    }
}
