package nl.selvatec.client.area.plot;

import com.vividsolutions.jts.geom.MultiPolygon;
import com.vividsolutions.jts.io.ParseException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.Date;

import nl.selvatec.client.area.plot.pref.AreaFieldPreference;
import nl.selvatec.client.area.plot.shape.ImportDataProvider;
import nl.selvatec.client.geoviewer.events.LayerEventKey;
import nl.selvatec.client.geoviewer.events.NewLayerEvent;
import nl.selvatec.client.logging.AppLogFactory;
import nl.selvatec.client.logging.AppLogger;
import nl.selvatec.client.model.PlotFile;
import nl.selvatec.client.model.Shape;
import nl.selvatec.client.util.MD5Sum;
import nl.selvatec.client.util.NotAFileException;
import nl.selvatec.eventbus.BaseGuiEventProducer;

import org.geotools.data.FeatureSource;
import org.geotools.data.shapefile.ShapefileDataStore;
import org.geotools.feature.FeatureCollection;
import org.geotools.feature.FeatureIterator;
import org.opengis.feature.simple.SimpleFeature;
import org.openide.util.Exceptions;
import org.openide.util.NbBundle;

/**
 *
 * Class that processes a shapefile. It parses the file and puts it in the
 * ImportDataProvider, that will create a ImportLayer.
 *
 * The main method is process() which triggers the processing. Furthermore the
 * ShapeFileProcessor sends a new layer event when the processing is
 * finished.
 *
 */
public class ShapeFileProcessor {

    /**
     * Logging keys are resolved by the logger, which is why these constants are keys and not
     * messages.
     */
    private static final String LOGKEY_PROCESSING_SUMMARY_PROCESSEDMSG = "shapefileprocessor.message.info.process_end";
    private static final String LOGKEY_PROCESSING_START = "shapefileprocessor.message.info.process_start";
    private static final String LOGKEY_PROCESSING_PARSE_ERROR = "shapefileprocessor.message.info.process_error";
    private final File shapeFile;
    private final LayerEventProducer layerEventProducer = new LayerEventProducer();
    private static final AppLogger LOG = AppLogFactory.getLogger(ShapeFileProcessor.class);
    private static final String DEFAULT_SHAPE_NAME = NbBundle.getMessage(ShapeFileProcessor.class, "shape_file_processor.default_shape_name");

    public ShapeFileProcessor(File shapeFile) {
        this.shapeFile = shapeFile;
    }

    /**
     * Start the processing of the file. Each feature in the file is parsed as a
     * shape and sent to the ImportDataProvider.
     *
     * @throws NotAFileException if the file is not a regular file.
     */
    public void process() throws NotAFileException {

        ShapefileDataStore shpDataStore = null;
        // A directory or a missing path throws NotAFileException. Read and checksum errors are
        // only logged, and then no layer event is sent.
        if (shapeFile.isFile()) {
            try {
                LOG.info(LOGKEY_PROCESSING_START, new Object[]{shapeFile.getName()});
                // The MD5 of the file bytes is stored on the PlotFile so the file that was
                // imported can be recognised later.
                String checkSum = MD5Sum.getHex(MD5Sum.createChecksum(new FileInputStream(shapeFile)));
                PlotFile plotFile = new PlotFile();
                plotFile.setChecksum(checkSum);
                // The file's last-modified time is used as its created date. FileRead records when
                // this import ran.
                plotFile.setFileCreated(new Date(shapeFile.lastModified()));
                plotFile.setFileName(shapeFile.getName());
                plotFile.setFileRead(new Date());

                ImportDataProvider importDataProvider = new ImportDataProvider(plotFile);
                shpDataStore = new ShapefileDataStore(shapeFile.toURI().toURL());
                // Only the first feature type is read; a shapefile holds a single one.
                String typeName = shpDataStore.getTypeNames()[0];
                FeatureSource featureSource = shpDataStore.getFeatureSource(typeName);
                FeatureCollection result = featureSource.getFeatures();
                FeatureIterator iterator = result.features();
                while (iterator.hasNext()) {
                    SimpleFeature feature = (SimpleFeature) iterator.next();
                    Shape shape = parseShape(feature);
                    // Every feature with a polygon is added, whatever its other content. parseShape
                    // sets the type to SKIP, so nothing is saved until a user gives shapes a type.
                    if (shape != null) {
                        importDataProvider.addShape(shape);
                    }
                }
                // The iterator is closed only on the success path. An exception in the loop leaves
                // it open.
                iterator.close();
                LOG.info(LOGKEY_PROCESSING_SUMMARY_PROCESSEDMSG, new Object[]{shapeFile.getName()});
                // finished() is called before getLayer() so the event carries the layer with all
                // its shapes.
                importDataProvider.finished();
                NewLayerEvent event = new NewLayerEvent(importDataProvider.getLayer());
                layerEventProducer.triggerEvent(event);
            } catch (NoSuchAlgorithmException ex) {
                StringBuilder exBuilder = new StringBuilder("No such algorithmException ");
                exBuilder.append(this.shapeFile.getName());
                LOG.error(exBuilder.toString(), ex);
            } catch (IOException ex) {
                StringBuilder exBuilder = new StringBuilder("IOException while reading ");
                exBuilder.append(this.shapeFile.getName());
                LOG.error(exBuilder.toString(), ex);
            }


        } else {
            StringBuilder sb = new StringBuilder("The File-object [");
            sb.append(shapeFile.getPath());
            sb.append("] passed to this ShapeFileProcessor instance is not a File");
            throw new NotAFileException(sb.toString());
        }

    }

    /**
     * Parse a SimpleFeature and convert it to a Shape.
     *
     * @param payload the SimpleFeature.
     * @return a Shape object, or null if the feature has no polygon.
     * @throws ParseWKTException if the WKT representation of the shape is
     * incorrect.
     */
    public Shape parseShape(SimpleFeature payload) throws ParseWKTException {
        // The attribute names come from preferences. indexOf returns -1 when the file has no
        // attribute of that name.
        int attIndexPlotPoly = payload.getFeatureType().indexOf(AreaFieldPreference.SHAPE_ATT_POLYGON.getValue());
        int attIndexPlotName = payload.getFeatureType().indexOf(AreaFieldPreference.SHAPE_ATT_NAME.getValue());

        MultiPolygon polygon = null;
        if (attIndexPlotPoly >= 0) {
            // Expects a MultiPolygon geometry attribute; any other geometry type throws
            // ClassCastException here.
            polygon = (MultiPolygon) payload.getAttribute(attIndexPlotPoly);    //payload attribute is known
        }

        String shapeName = DEFAULT_SHAPE_NAME;  //default name of shape, if no attribute known for name
        if (attIndexPlotName >= 0) {
            shapeName = (String) payload.getAttribute(attIndexPlotName);
        }
        if (polygon == null) {
            // No polygon attribute or value: the feature cannot become a shape.
            LOG.error(LOGKEY_PROCESSING_PARSE_ERROR, new Object[]{shapeFile.getName()});
            return null;
        }
        try {
            Shape shape = new Shape(polygon.toString());
            shape.setName(shapeName);
            // New shapes are typed SKIP, so the save action turns none of them into plots.
            shape.setType(Shape.ShapeType.SKIP);
            return shape;
        } catch (ParseException ex) {
            Exceptions.printStackTrace(ex);
            LOG.error(LOGKEY_PROCESSING_PARSE_ERROR, new Object[]{shapeFile.getName()});
            throw new ParseWKTException("Failed creating shape from multipolygon: " + polygon.toString(), ex);
        }

    }

    private class LayerEventProducer extends BaseGuiEventProducer {

        public LayerEventProducer() {
            super(LayerEventKey.class);
        }
    }
}
