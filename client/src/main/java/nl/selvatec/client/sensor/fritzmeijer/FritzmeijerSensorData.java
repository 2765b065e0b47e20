/*
 * One parsed Fritzmeijer record, extending the shared SensorData model with fix type, altitude,
 * date, original coordinates and several index readings. opencsv fills it through its setters by
 * property name, and date and time arrive as text through the ddateStr and utcTimeStr properties.
 * equals and hashCode cover the fields declared here and then defer to the superclass, and getWdvi
 * rescales the inherited WDVI value.
 */
package nl.selvatec.client.sensor.fritzmeijer;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import nl.selvatec.client.model.SensorData;

public class FritzmeijerSensorData extends SensorData implements Serializable {

    public static final String Q_FIND_ALL_FRITZMEIJER_SENSORDATA = "findAllFritzMeijerSensorData";
    /**
     * Date text is day, month and two-digit year, so "05.06.12" becomes 5 June 2012. Time text
     * uses a 24-hour clock, such as "13:45:10".
     */
    private static final String dateFormat = "dd.MM.yy";
    private static final String timeFormat = "HH:mm:ss";

    public FritzmeijerSensorData() {
    }
    /**
     * Fix Type field
     */
    private int fixType;
    /**
     * Altitude field
     */
    private Double altitude;
    /**
     * (dd)(mm)(yy) field
     */
    private Date ddate;
    /**
     * Original Latitude field
     */
    private Double latitudeOriginal;
    /**
     * Original Longitude field
     */
    private Double longitudeOriginal;
    /**
     * IRMI field
     */
    private Double irmi;
    /**
     * TCARI field
     */
    private Double tcari;
    /**
     * OSAVI field
     */
    private Double osavi;
    /**
     * TC/OS field
     */
    private Double tcOs;
    /**
     * NDRE field
     */
    private Double ndre;

    /**
     * A new formatter is built on each call, so no formatter state is shared between calls. ddate
     * must be set, because formatting a null date throws.
     */
    public String getDdateStr() {
        return new SimpleDateFormat(dateFormat).format(getDdate());
    }

    /**
     * Text that does not match the pattern throws ParseException. That makes the bean conversion
     * fail, and the processor then counts the line as failed.
     */
    public void setDdateStr(String value) throws ParseException {
        setDdate(new SimpleDateFormat(dateFormat).parse(value));
    }

    public String getUtcTimeStr() {
        return new SimpleDateFormat(timeFormat).format(getUtcTime());
    }

    /**
     * The parsed value sets the inherited utcTime and holds only the time of day; its date part is
     * the formatter's default, 1 January 1970.
     */
    public void setUtcTimeStr(String value) throws ParseException {
        setUtcTime(new SimpleDateFormat(timeFormat).parse(value));
    }

    public Double getAltitude() {
        return altitude;
    }

    public void setAltitude(Double altitude) {
        this.altitude = altitude;
    }

    public Date getDdate() {
        return ddate;
    }

    public void setDdate(Date ddate) {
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
        final FritzmeijerSensorData other = (FritzmeijerSensorData) obj;
        if (this.fixType != other.fixType) {
            return false;
        }
        // A nullable field matches when both references are the same, including both null, or when
        // equals says so. A null on this side only makes the objects unequal.
        if (this.altitude != other.altitude && (this.altitude == null || !this.altitude.equals(other.altitude))) {
            return false;
        }
        if (this.ddate != other.ddate && (this.ddate == null || !this.ddate.equals(other.ddate))) {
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
        // The superclass's own equals compares its fields, and only after every local field has
        // matched.
        return super.equals(obj);
    }

    /**
     * Divides the inherited value by 1000, so a stored 523 is returned as 0.523. The stored value
     * must not be null, because unboxing it would throw NullPointerException.
     */
    @Override
    public Double getWdvi() {
        return super.getWdvi() / 1000.0;
    }


    /**
     * Starts from the superclass hash and folds in the fields that equals compares, multiplying by
     * 47 at each step; a null field adds 0, which keeps the hash in line with equals.
     */
    @Override
    public int hashCode() {
        int hash = super.hashCode();
        hash = 47 * hash + this.fixType;
        hash = 47 * hash + (this.altitude != null ? this.altitude.hashCode() : 0);
        hash = 47 * hash + (this.ddate != null ? this.ddate.hashCode() : 0);
        hash = 47 * hash + (this.latitudeOriginal != null ? this.latitudeOriginal.hashCode() : 0);
        hash = 47 * hash + (this.longitudeOriginal != null ? this.longitudeOriginal.hashCode() : 0);
        hash = 47 * hash + (this.irmi != null ? this.irmi.hashCode() : 0);
        hash = 47 * hash + (this.tcari != null ? this.tcari.hashCode() : 0);
        hash = 47 * hash + (this.osavi != null ? this.osavi.hashCode() : 0);
        hash = 47 * hash + (this.tcOs != null ? this.tcOs.hashCode() : 0);
        hash = 47 * hash + (this.ndre != null ? this.ndre.hashCode() : 0);
        return hash;
    }
}
