/*
 * A bean that opencsv fills column by column. Date and time text arrive through the string setters
 * and are parsed into Date fields. It adds the Fritzmeier index values and the original
 * coordinates to SensorObservation. getWdvi returns the inherited WDVI divided by 1000, and equals
 * and hashCode extend the superclass versions with the fields here.
 */
package nl.selvatec.client.sensor.fritzmeier;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import nl.selvatec.client.sensor.model.SensorObservation;

/**
 * A Fritzmeier sensor reading, parsed from a single line of a Fritzmeier sensor file.
 */
public class FritzmeierSensorData extends SensorObservation implements Serializable {


    /**
     * A query name string for finding all Fritzmeier readings.
     */
    public final static String Q_FIND_ALL_FRITZMEIER_SENSORDATA = "findAllFritzMeierSensorData";
    /**
     * A two-digit day, month and year separated by dots. SimpleDateFormat places a two-digit year
     * within a century window around the current time.
     */
    private static final String dateFormat = "dd.MM.yy";
    /**
     * The time is parsed with no date part and, since no zone is set, in the JVM default time
     * zone.
     */
    private static final String timeFormat= "HH:mm:ss";
    /**
     * A primitive, so a reading without it holds 0, while the Double fields hold null.
     */
    private int fixType;
    private Double altitude;
    private Date ddate;
    private Double latitudeOriginal;
    private Double longitudeOriginal;
    private Double irmi;
    private Double tcari;
    private Double osavi;
    private Double tcOs;
    private Double ndre;

    public FritzmeierSensorData() {
        super();
    }

    public String getDdateStr(){
        // A new formatter on each call, so no formatter state is shared between calls or threads.
        return new SimpleDateFormat(dateFormat).format(getDdate());
    }

    public void setDdateStr(String value) throws ParseException{
        // Throws ParseException on text that does not match the pattern. The formatter is lenient
        // by default, so day 32 of month 01 rolls over to day 1 of month 02.
        setDdate(new SimpleDateFormat(dateFormat).parse(value));
    }

    public String getUtcTimeStr(){
        return new SimpleDateFormat(timeFormat).format(getUtcTime());
    }

    public void setUtcTimeStr(String value) throws ParseException{
        // Also lenient, so an hour of 25 becomes 01 of the next day.
        setUtcTime(new SimpleDateFormat(timeFormat).parse(value));
    }

    public Double getAltitude() {
        return altitude;
    }

    public void setAltitude(Double altitude) {
        this.altitude = altitude;
    }

    public Date getDdate(){
        return this.ddate;
    }

    public void setDdate(Date ddate){
        this.ddate = ddate;
    }

    public int getFixType() {
        return fixType;
    }

    public void setFixType(int fixType) {
        this.fixType = fixType;
    }

    public Double getIrmi() {
        return irmi;
    }

    public void setIrmi(Double irmi) {
        this.irmi = irmi;
    }

    public Double getLatitudeOriginal() {
        return latitudeOriginal;
    }

    public void setLatitudeOriginal(Double latitudeOriginal) {
        this.latitudeOriginal = latitudeOriginal;
    }

    public Double getLongitudeOriginal() {
        return longitudeOriginal;
    }

    public void setLongitudeOriginal(Double longitudeOriginal) {
        this.longitudeOriginal = longitudeOriginal;
    }

    public Double getNdre() {
        return ndre;
    }

    public void setNdre(Double ndre) {
        this.ndre = ndre;
    }

    public Double getOsavi() {
        return osavi;
    }

    public void setOsavi(Double osavi) {
        this.osavi = osavi;
    }

    public Double getTcOs() {
        return tcOs;
    }

    public void setTcOs(Double tcOs) {
        this.tcOs = tcOs;
    }

    public Double getTcari() {
        return tcari;
    }

    public void setTcari(Double tcari) {
        this.tcari = tcari;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final FritzmeierSensorData other = (FritzmeierSensorData) obj;
        if (this.fixType != other.fixType) {
            return false;
        }
        // The fields match if they are the same reference or are equal by equals, so null equals
        // only null. Double.equals compares bit patterns, so NaN equals NaN while 0.0 and -0.0
        // differ.
        if (this.altitude != other.altitude && (this.altitude == null || !this.altitude.equals(other.altitude))) {
            return false;
        }
        if (this.ddate != other.ddate && (this.ddate == null || !this.ddate.equals(other.ddate))) {
            // Date equality compares the millisecond instant.
            return false;
        }
        if (this.latitudeOriginal != other.latitudeOriginal && (this.latitudeOriginal == null || !this.latitudeOriginal.equals(other.latitudeOriginal))) {
            return false;
        }
        if (this.longitudeOriginal != other.longitudeOriginal && (this.longitudeOriginal == null || !this.longitudeOriginal.equals(other.longitudeOriginal))) {
            return false;
        }
        if (this.irmi != other.irmi && (this.irmi == null || !this.irmi.equals(other.irmi))) {
            return false;
        }
        if (this.tcari != other.tcari && (this.tcari == null || !this.tcari.equals(other.tcari))) {
            return false;
        }
        if (this.osavi != other.osavi && (this.osavi == null || !this.osavi.equals(other.osavi))) {
            return false;
        }
        if (this.tcOs != other.tcOs && (this.tcOs == null || !this.tcOs.equals(other.tcOs))) {
            return false;
        }
        if (this.ndre != other.ndre && (this.ndre == null || !this.ndre.equals(other.ndre))) {
            return false;
        }
        // Inherited fields are compared last, by the superclass.
        return super.equals(obj);
    }

    @Override
    public Double getWdvi() {
        // The stored WDVI is divided by 1000, so 812.0 reads as 0.812; null stays null. The import
        // processor multiplies by 1000 again when writing the grid.
        Double wdvi = super.getWdvi();
        return wdvi != null ? wdvi/1000.0 : null;
    }

    @Override
    public int hashCode() {
        // Starts from the superclass hash and folds in each field of equals with the factor 47,
        // using 0 for null. Objects that are equal therefore get equal hashes.
        int hash = super.hashCode();
        hash = 47 * hash + this.fixType;
        hash = 47 * hash + (this.altitude != null
                ? this.altitude.hashCode()
                : 0);
        hash = 47 * hash + (this.ddate != null
                ? this.ddate.hashCode()
                : 0);
        hash = 47 * hash + (this.latitudeOriginal != null
                ? this.latitudeOriginal.hashCode()
                : 0);
        hash = 47 * hash + (this.longitudeOriginal != null
                ? this.longitudeOriginal.hashCode()
                : 0);
        hash = 47 * hash + (this.irmi != null
                ? this.irmi.hashCode()
                : 0);
        hash = 47 * hash + (this.tcari != null
                ? this.tcari.hashCode()
                : 0);
        hash = 47 * hash + (this.osavi != null
                ? this.osavi.hashCode()
                : 0);
        hash = 47 * hash + (this.tcOs != null
                ? this.tcOs.hashCode()
                : 0);
        hash = 47 * hash + (this.ndre != null
                ? this.ndre.hashCode()
                : 0);
        return hash;
    }
}
