/*
 * Links imported sensor readings to the plots whose geometry contains them. Plots are loaded when
 * the task is constructed, and run then submits one LinkPlotJob per plot to a two-thread pool.
 * Each job narrows the readings to the plot's bounding box and keeps those whose point intersects
 * the plot. It attaches each kept reading to a SensorRun that getSensorRun finds or creates, and
 * persists it. The jobs share a progress handle and counter; the job that brings the counter to
 * the plot count finishes the handle, fires SENSOR_DATA_LINKED and logs the end.
 */
package nl.selvatec.client.sensor.area;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.io.ParseException;
import com.vividsolutions.jts.io.WKTReader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import nl.selvatec.client.logging.AppLogFactory;
import nl.selvatec.client.logging.AppLogger;
import nl.selvatec.client.model.Plot;
import nl.selvatec.client.model.SensorData;
import nl.selvatec.client.model.SensorDataFile;
import nl.selvatec.client.model.SensorRun;
import nl.selvatec.client.sensor.SensorEventKey;
import nl.selvatec.eventbus.BaseGuiEventProducer;
import nl.selvatec.eventbus.GuiEventProducer;

import org.netbeans.api.progress.ProgressHandle;
import org.netbeans.api.progress.ProgressHandleFactory;
import org.openide.util.Exceptions;
import org.openide.util.NbBundle;

public class LinkSensorToPlotTask implements Runnable {

    private static final String LOG_MESSAGE_START = NbBundle.getMessage(LinkSensorToPlotTask.class, "link.message.info.start");
    private static final String LOG_MESSAGE_END = NbBundle.getMessage(LinkSensorToPlotTask.class, "link.message.info.end");
    private static final AppLogger LOG = AppLogFactory.getLogger(LinkSensorToPlotTask.class);
    private static final String PROCESS_TITLE = NbBundle.getMessage(LinkSensorToPlotTask.class, "link.process.title");
    private SensorAreaService service = new SensorAreaService();
    /**
     * POOL_SIZE is a static constant, so it is already set when this instance field is initialized
     * despite being declared further down.
     */
    private final ExecutorService pool = Executors.newFixedThreadPool(POOL_SIZE);
    /**
     * Progress handle and counter of this run, shared by its plot jobs.
     */
    private final ProgressHandle globalProgressHandle = ProgressHandleFactory.createHandle(PROCESS_TITLE);
    /**
     * Incremented by concurrent jobs and guarded by the lock on LinkSensorToPlotTask.class.
     */
    private int globalProgress = 0;
    /**
     * Field initializers run in textual order, so service must stay declared above this line or
     * the call would hit null.
     */
    private final List<Plot> plots = service.findAllPlots();
    private static final int CACHE_SIZE = 1000;
    private static final int POOL_SIZE = 2;
    private final GuiEventProducer eventProducer = new EventProducer();

    @Override
    public void run() {
        LOG.info(LOG_MESSAGE_START);
        globalProgressHandle.start(plots.size());
        // With no plots no job would ever finish the handle or log the end, so both happen here;
        // no SENSOR_DATA_LINKED event is fired in this case.
        if (plots.isEmpty()) {
            globalProgressHandle.finish();
            LOG.info(LOG_MESSAGE_END);
            return;
        }


        // With POOL_SIZE 2, at most two plots are processed at once; run returns right after
        // submitting, without waiting for the jobs.
        for (Plot plot : plots) {
            pool.submit(new LinkPlotJob(plot));
        }

    }

    /**
     * Returns the existing run for this plot and file, or creates and persists one, so later
     * readings from the same file on the same plot reuse it.
     */
    private SensorRun getSensorRun(final Plot plot, final SensorDataFile<?> dataSensorFile) {
        SensorRun run = service.findSensorRunForPlotAndFile(plot, dataSensorFile);
        if (run == null) {
            run = new SensorRun((SensorDataFile) dataSensorFile, plot);
            service.persist(run);
        }
        return run;
    }

    class LinkPlotJob implements Runnable {

        private final Plot plot;

        public LinkPlotJob(final Plot plot) {
            this.plot = plot;
        }

        @Override
        public void run() {
            int progress = 0;
            ProgressHandle progressHandle = ProgressHandleFactory.createHandle(NbBundle.getMessage(LinkSensorToPlotTask.class, "link.process.plot.title", plot.getName()));
            List<SensorData> sensorDataCache = new ArrayList<SensorData>();
            try {
                GeometryFactory geometryFactory = new GeometryFactory();
                WKTReader wktReader = new WKTReader(geometryFactory);
                Geometry plotGeom = wktReader.read(plot.getWKT());
                // Seeding min and max with an envelope corner lets the loop only widen them; for
                // an envelope from (0,0) to (10,5) the box ends as minx 0, maxx 10, miny 0, maxy
                // 5.
                Coordinate firstPoint = plotGeom.getEnvelope().getCoordinate();
                double minx = firstPoint.x;
                double maxx = firstPoint.x;
                double miny = firstPoint.y;
                double maxy = firstPoint.y;
                //find minx, maxx, miny, maxy
                for (Coordinate c : plotGeom.getEnvelope().getCoordinates()) {
                    minx = minx > c.x ? c.x : minx;
                    maxx = maxx < c.x ? c.x : maxx;
                    miny = miny > c.y ? c.y : miny;
                    maxy = maxy < c.y ? c.y : maxy;
                }
                // The box query is only a coarse filter; the exact test against the plot geometry
                // follows per reading.
                List<SensorData> sensorData = service.findUnlinkedSensorDataInBox(minx, maxx, miny, maxy);
                progressHandle.start(sensorData.size());
                for (SensorData sd : sensorData) {
                    // Longitude is used as x and latitude as y, matching the x/y order of the box
                    // bounds above.
                    Geometry point = geometryFactory.createPoint(new Coordinate(sd.getLongitude(), sd.getLatitude()));
                    if (plotGeom.intersects(point)) {
                        sd.setSensorRun(getSensorRun(plot, sd.getDataSensorFile()));
                        service.persist(sd);
                        sensorDataCache.add(sd);
                        // The check runs right after an add and the list is cleared after each
                        // flush, so batches go out at exactly 1000 readings; for 2500 matches,
                        // flushes happen at 1000 and 2000 and the remaining 500 are flushed after
                        // the loop.
                        if (sensorDataCache.size() % CACHE_SIZE == 0) {
                            service.persist(sensorDataCache);
                            sensorDataCache.clear();
                        }
                    }
                    // Progress counts every reading in the box, including those outside the plot,
                    // so it reaches the size given to start.
                    ++progress;
                    progressHandle.progress(progress);
                }
                if (!sensorDataCache.isEmpty()) {
                    service.persist(sensorDataCache);
                    sensorDataCache.clear();
                }
                progressHandle.finish();
                sensorData.clear();
                // jobs run in parallel, so the shared progress counter is updated under a lock
                synchronized (LinkSensorToPlotTask.class) {
                    globalProgressHandle.progress(++globalProgress);
                    // Only the job that brings the counter up to the plot count performs the
                    // completion steps, and it does so under the same lock.
                    if (globalProgress >= plots.size()) {
                        globalProgressHandle.finish();
                        eventProducer.triggerEvent(SensorEventKey.SENSOR_DATA_LINKED);
                        LOG.info(LOG_MESSAGE_END);
                    }
                }
            } catch (ParseException ex) {
                // A plot whose WKT fails to parse never increments the shared counter, so in that
                // case the completion steps above are not reached for this task.
                Exceptions.printStackTrace(ex);
            }
        }
    }

    /**
     * Produces SensorEventKey events; used here only to announce that linking has finished.
     */
    private class EventProducer extends BaseGuiEventProducer {

        public EventProducer() {
            super(SensorEventKey.class);
        }
    
    }


}
