/*
 * Persistent record of one imported sensor file: its file name and the moment the object was
 * created, which serves as the import time. The type parameter only ties readings of one kind to
 * the file in Java and is not stored.
 */
package nl.selvatec.client.model;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * A sensor file that was imported: its name and when; its readings ({@code T}) refer to it.
 */
@Entity
@Table(name = "SENSOR_DATA_FILE")
public class SensorDataFile<T extends SensorData> extends Bean implements Persistable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "ID")
    private long id;
    @Column(name = "FILE_NAME")
    private String fileName;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "IMPORTED")
    private Date imported;

    /**
     * For JPA, which needs a no-argument constructor; the name and date are then filled from the
     * row.
     */
    protected SensorDataFile() {
    }

    public SensorDataFile(String fileName) {
        this.fileName = fileName;
        // Stamped with the current time when the object is created, not when it is persisted.
        this.imported = new Date();
    }

    @Override
    public long getId() {
        return id;
    }

    public String getFileName() {
        return fileName;
    }

    public Date getImported() {
        return imported;
    }
}
