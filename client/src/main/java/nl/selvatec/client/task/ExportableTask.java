package nl.selvatec.client.task;

import java.beans.PropertyChangeListener;
import java.util.List;

import nl.selvatec.client.field.model.TreatmentZone;
import nl.selvatec.client.geoviewer.Geographical;

import org.geotools.coverage.grid.GridCoverage2D;

/**
 * A task whose treatment zones can be exported to a task controller; the actions registered under
 * {@code Actions/ExportableTask} work on it.
 */
public interface ExportableTask {

    String getName();

    /**
     * FieldTask returns the zones of its activity field.
     */
    List<TreatmentZone> getTreatmentZones();

    /**
     * @return true when at least one treatment zone has a value
     */
    boolean hasTreatmentZoneValues();

    /**
     * Implementations report their property changes to these listeners.
     */
    void addPropertyChangeListener(PropertyChangeListener listener);

    void removePropertyChangeListener(PropertyChangeListener listener);

    /**
     * The task's treatment zones as a grid, as the preview of an exportable task shows it.
     */
    interface ExportableTaskGeographical extends Geographical<GridCoverage2D> {
    }
}
