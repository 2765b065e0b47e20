/*
 * Stores plots through CommonModelService, using the module name PlotPersistingModule.MODULE_NAME.
 * It lists plots ordered by id, finds an imported plot file by name and checksum, and passes
 * entities to persistInTransaction.
 */
package nl.selvatec.client.area.plot;

import java.util.List;

import nl.selvatec.client.area.AreaService;
import nl.selvatec.client.model.CommonModelService;
import nl.selvatec.client.model.Plot;
import nl.selvatec.client.model.PlotFile;

import org.openide.util.lookup.ServiceProvider;

/**
 * The plots, stored in the persistence unit of the area-plot module.
 */
@ServiceProvider(service = PlotAreaService.class)
public class PlotAreaService extends CommonModelService implements AreaService {

    @Override
    protected String getModuleName() {
        return PlotPersistingModule.MODULE_NAME;
    }

    public List<Plot> findAllPlots() {
        return getEntityManager().createQuery("select p from Plot p order by p.id", Plot.class).getResultList();
    }

    @Override
    public PlotFile findPlotFileByNameChecksum(String fileName, String checksum) {
        List<PlotFile> files = getEntityManager().createNamedQuery(PlotFile.Q_FIND_PLOTFILE_BY_FILENAME_AND_CHECKSUM, PlotFile.class)
                .setParameter("fileName", fileName).setParameter("checksum", checksum).getResultList();
        // When several files match, the first in the result list is returned. No match gives null,
        // meaning the file was not imported yet.
        return files.isEmpty() ? null : files.get(0);
    }

    @Override
    public void persist(Object entity) {
        persistInTransaction(entity);
    }

    @Override
    public void createNewPlot(Plot plot) {
        // Plots take the same persist path as any other entity.
        persistInTransaction(plot);
    }
}
