package nl.selvatec.client.area;

import nl.selvatec.client.model.Plot;
import nl.selvatec.client.model.PlotFile;

/**
 * Storage of the areas (plots) of the farm and of the files they were imported from.
 */
public interface AreaService {

    /**
     * The stored file with this name and checksum, or null when that file was not imported yet.
     */
    PlotFile findPlotFileByNameChecksum(String fileName, String checksum);

    /**
     * Takes any entity, not only plots; PlotAreaService saves it in a transaction of its own.
     */
    void persist(Object entity);

    void createNewPlot(Plot plot);
}
