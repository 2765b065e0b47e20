/*
 * Imports a Fritzmeier file into a farm and checks the raster of the unlinked sensor data layer
 * held by the generic sensor layer provider: three cells carry readings and the rest are NaN, the
 * values run from 456 to 470, and the raster's west edge lies at the westernmost reading's
 * longitude. The readings pass through the in-memory database shared with other tests, so its
 * sensor data is deleted first.
 */
package nl.selvatec.client.sensor;

import java.awt.EventQueue;
import java.awt.image.Raster;
import java.io.InputStream;
import java.io.OutputStream;

import javax.persistence.EntityManager;

import nl.selvatec.client.db.test.JPASessionLocator;
import nl.selvatec.client.farm.FarmProject;
import nl.selvatec.client.farm.model.Farm;
import nl.selvatec.client.geoviewer.Layer;
import nl.selvatec.client.model.IssuingAgency;
import nl.selvatec.client.sensor.fritzmeier.FritzMeierImportProcessor;

import org.geotools.coverage.grid.GridCoverage2D;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;
import org.openide.filesystems.LocalFileSystem;
import org.openide.util.Lookup;

import static org.junit.Assert.*;

/**
 * An imported Fritzmeier file's readings reach the unlinked sensor layer of the registered
 * provider, which rebuilds it on the import event.
 */
public class SensorLayerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void importedReadingsReachTheUnlinkedSensorLayer() throws Exception {
        GenericSensorDataLayerProvider provider = null;
        // If several providers of the generic class are registered, the last one found is kept.
        for (SensorDataLayerProvider p : Lookup.getDefault().lookupAll(SensorDataLayerProvider.class)) {
            if (p instanceof GenericSensorDataLayerProvider) {
                provider = (GenericSensorDataLayerProvider) p;
            }
        }
        assertNotNull(provider);
        // the in-memory database is shared by the tests of this run: start without readings
        EntityManager em = JPASessionLocator.getEntityManager();
        // The delete is committed so the layer built after the import sees only this import's
        // readings.
        em.getTransaction().begin();
        em.createQuery("delete from SensorData").executeUpdate();
        em.getTransaction().commit();
        LocalFileSystem fs = new LocalFileSystem();
        fs.setRootDirectory(tmp.getRoot());
        FileObject folder = fs.getRoot().createFolder("87654321");
        Farm farm = new Farm("Test farm", IssuingAgency.AGRONL, "87654321");
        farm.save(folder);
        FileObject csv = fs.getRoot().createData("2012060501.csv");
        try (InputStream in = getClass().getResourceAsStream("2012060501.csv"); OutputStream out = csv.getOutputStream()) {
            FileUtil.copy(in, out);
        }

        new FritzMeierImportProcessor().doImport(csv, new FarmProject(folder, farm));
        // An empty task waited for on the event dispatch thread returns only after the tasks
        // queued there before it, so whatever the import queued has run before the layer is read.
        EventQueue.invokeAndWait(new Runnable() {

            @Override
            public void run() {
            }
        });

        GridCoverage2D coverage = null;
        for (Layer layer : provider.getLookup().lookupAll(Layer.class)) {
            if (layer instanceof UnlinkedSensorDataLayer) {
                coverage = ((UnlinkedSensorDataLayer) layer).getRaster();
            }
        }
        assertNotNull(coverage);
        Raster raster = coverage.getRaster();
        // Start values that any reading replaces: the largest float for the minimum and its
        // negative for the maximum.
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        int cells = 0;
        for (int y = 0; y < raster.getHeight(); y++) {
            for (int x = 0; x < raster.getWidth(); x++) {
                float value = raster.getSampleFloat(x, y, 0);
                // NaN marks a cell without a reading; only the other cells count towards the
                // range.
                if (!Float.isNaN(value)) {
                    min = Math.min(min, value);
                    max = Math.max(max, value);
                    cells++;
                }
            }
        }
        assertEquals(3, cells);
        assertEquals(456f, min, 0.01f);
        assertEquals(470f, max, 0.01f);
        // The westernmost reading, at 5.123456789, sets the coverage's minimum x to within 1e-9.
        assertEquals(5.123456789, coverage.getEnvelope2D().getMinX(), 1e-9);
    }
}
