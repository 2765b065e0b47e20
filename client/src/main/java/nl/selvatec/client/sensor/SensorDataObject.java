package nl.selvatec.client.sensor;

import eu.agrosense.client.grid.Grid;

import java.util.ArrayList;
import java.util.List;

import nl.selvatec.client.geoviewer.Palette;
import nl.selvatec.client.imp.ImportProcessor;

import org.openide.filesystems.FileObject;
import org.openide.loaders.DataObjectExistsException;
import org.openide.loaders.MultiDataObject;
import org.openide.loaders.MultiFileLoader;
import org.openide.util.Lookup;

/**
 * A sensor file. Its values are read, on first demand, by the registered sensor importer that
 * takes the file, into a grid of their own that belongs to no farm.
 */
public abstract class SensorDataObject extends MultiDataObject {

    private Grid sensorGrid;
    /**
     * Kept apart from the grid, so a null result is not read again.
     */
    private boolean read;

    public SensorDataObject(FileObject pf, MultiFileLoader loader) throws DataObjectExistsException {
        super(pf, loader);
    }

    /**
     * The grid of this file's values, null when no importer takes the file or no record could be
     * read.
     */
    public synchronized Grid getSensorGrid() {
        if (!read) {
            // Set before the import, so an importer that throws is not tried a second time. Later
            // calls return null.
            read = true;
            for (ImportProcessor processor : Lookup.getDefault().lookupAll(ImportProcessor.class)) {
                // Only the first sensor importer that takes the file is used.
                if (processor instanceof AbstractSensorImportProcessor && processor.isSupported(getPrimaryFile())) {
                    List<Grid> grids = new ArrayList<>();
                    processor.process(getPrimaryFile(), null, grids);
                    // Only the first grid is kept.
                    sensorGrid = grids.isEmpty() ? null : grids.get(0);
                    break;
                }
            }
        }
        return sensorGrid;
    }

    /**
     * Index 0 to 1.
     */
    public Palette getPalette() {
        return SensorPalette.PALLET00_10;
    }
}
