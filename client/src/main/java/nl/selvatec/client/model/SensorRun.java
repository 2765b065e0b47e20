/*
 * Persistent link between one imported sensor file and one plot, fixed at construction: neither
 * side has a setter, and many runs may share a file or a plot.
 */
package nl.selvatec.client.model;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * The readings of one sensor file that lie on one plot.
 */
@Entity
@Table(name = "SENSOR_RUN")
public class SensorRun extends Bean implements Persistable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "ID")
    private long id;
    @ManyToOne
    private SensorDataFile<SensorData> sensorDataFile;
    @ManyToOne
    private Plot plot;

    /**
     * For JPA; both links stay null until they are loaded from the row.
     */
    protected SensorRun() {
    }

    /**
     * Takes a file typed with plain SensorData, so a file declared for a subclass of reading must
     * be retyped before it can be passed.
     */
    public SensorRun(SensorDataFile<SensorData> sensorDataFile, Plot plot) {
        this.sensorDataFile = sensorDataFile;
        this.plot = plot;
    }

    @Override
    public long getId() {
        return id;
    }

    public SensorDataFile<SensorData> getSensorDataFile() {
        return sensorDataFile;
    }

    public Plot getPlot() {
        return plot;
    }
}
