/*
 * Queries plots, sensor runs and sensor readings through the entity manager that SensorService
 * supplies, and writes runs and readings back. A reading belongs to a plot only through its sensor
 * run, so the plot query follows s.sensorRun.plot, while the box query picks readings that have no
 * run yet. The reading writers each open a transaction and merge rather than persist, so readings
 * that are detached, such as after the clear in SensorService.persist, are copied into the
 * persistence context.
 */
package nl.selvatec.client.sensor.area;

import java.util.List;

import nl.selvatec.client.model.Plot;
import nl.selvatec.client.model.SensorData;
import nl.selvatec.client.model.SensorDataFile;
import nl.selvatec.client.model.SensorRun;
import nl.selvatec.client.sensor.SensorService;

/**
 * The plots and the sensor readings on them, in the persistence unit of the sensor module.
 */
public class SensorAreaService extends SensorService {

    public List<Plot> findAllPlots() {
        // Ordering by id keeps the list in the same order on every call.
        return getEntityManager().createQuery("select p from Plot p order by p.id", Plot.class).getResultList();
    }

    public List<SensorData> findSensorDataForPlot(Plot plot) {
        // Compares by plot id. The path through sensorRun joins on it, so readings without a run
        // never match.
        return getEntityManager().createQuery("select s from SensorData s where s.sensorRun.plot.id = :plot",
                SensorData.class).setParameter("plot", plot.getId()).getResultList();
    }

    /**
     * Null when the file has no run on the plot yet.
     */
    public SensorRun findSensorRunForPlotAndFile(Plot plot, SensorDataFile<?> file) {
        // The query returns a list rather than a single result, so no match gives null and several
        // matches give whichever the database returns first, with no exception.
        List<SensorRun> runs = getEntityManager().createQuery(
                "select r from SensorRun r where r.plot.id = :plot and r.sensorDataFile.id = :file", SensorRun.class)
                .setParameter("plot", plot.getId()).setParameter("file", file.getId()).getResultList();
        return runs.isEmpty() ? null : runs.get(0);
    }

    /**
     * The unlinked readings whose longitude lies between minx and maxx and latitude between miny
     * and maxy.
     */
    public List<SensorData> findUnlinkedSensorDataInBox(double minx, double maxx, double miny, double maxy) {
        // Both between tests include their ends: with minx 5.0 and maxx 5.1, a reading at
        // longitude 5.1 matches. Swapped bounds, such as minx above maxx, match nothing.
        return getEntityManager().createQuery("select s from SensorData s where s.sensorRun is null"
                + " and s.longitude between :minx and :maxx and s.latitude between :miny and :maxy", SensorData.class)
                .setParameter("minx", minx).setParameter("maxx", maxx)
                .setParameter("miny", miny).setParameter("maxy", maxy).getResultList();
    }

    public void persist(SensorRun run) {
        persistInTransaction(run);
    }

    public void persist(SensorData sensorData) {
        startTransaction();
        // The managed copy that merge returns is discarded, so the object passed in stays as it
        // was.
        merge(sensorData);
        commit();
    }

    public void persist(List<SensorData> sensorData) {
        // One transaction covers the whole list and is committed once, after every reading has
        // been merged.
        startTransaction();
        for (SensorData sd : sensorData) {
            merge(sd);
        }
        commit();
    }
}
