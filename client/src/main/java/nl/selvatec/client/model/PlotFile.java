/*
 * JPA entity recording one plot file as a FIELD_FILE row: its name, content checksum, and when it
 * was created and read. Callers look a file up through the named query, and a row matching both
 * name and checksum means that exact content was seen before.
 */
package nl.selvatec.client.model;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * A simple class that represents the checksum of a plot (shape) file.
 * This is used to determine whether files are identical and which are new.
 *
 * If the checksum is changed that implies that a new file is found
 */

@NamedQueries(
        {
                // Both parameters must match, so a known file name with a different checksum
                // returns an empty result rather than the old row.
                @NamedQuery(name = PlotFile.Q_FIND_PLOTFILE_BY_FILENAME_AND_CHECKSUM, query = "select f from PlotFile f where f.fileName = :fileName and f.checksum = :checksum")
        })
@Entity
@Table( name = "FIELD_FILE")
public class PlotFile implements Serializable, Persistable {

    // Callers pass this constant to the entity manager to select the query declared above.
    public static final String Q_FIND_PLOTFILE_BY_FILENAME_AND_CHECKSUM = "findFieldFileByNamAndChecksum";

    
    // The database assigns the key on insert, and there is no setter, so getId returns 0 until the
    // provider fills it in after the insert.
    @Id
    @GeneratedValue( strategy = GenerationType.IDENTITY )
    @Column( name="ID" )
    private long id;

    @Column (name = "FILENAME")
    private String fileName;

    // The query compares this by exact string equality, so stored and queried checksums must use
    // the same text form and case.
    @Column ( name = "MD5_CHEKSUM")
    private String checksum;
    
    // TIMESTAMP keeps both date and time of day.
    @Temporal( TemporalType.TIMESTAMP )
    @Column( name = "FILE_CREATED")
    private Date fileCreated;

    @Temporal( TemporalType.TIMESTAMP )
    @Column( name = "FILE_READ")
    private Date fileRead;

    
    public Date getFileRead() {
        return fileRead;
    }

    public void setFileRead(Date fileRead) {
        this.fileRead = fileRead;
    }

    public String getChecksum() {
        return checksum;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public Date getFileCreated() {
        return fileCreated;
    }

    public void setFileCreated(Date fileCreated) {
        this.fileCreated = fileCreated;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public long getId() {
        return id;
    }
}
