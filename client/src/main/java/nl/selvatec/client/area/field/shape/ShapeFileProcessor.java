package nl.selvatec.client.area.field.shape;

import com.vividsolutions.jts.geom.Geometry;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.Date;

import nl.selvatec.client.area.field.AreaFieldModule;
import nl.selvatec.client.area.field.ParseWKTException;
import nl.selvatec.client.area.field.pref.AreaFieldPreference;
import nl.selvatec.client.geoviewer.event.GeoEvent;
import nl.selvatec.client.logging.AppLogFactory;
import nl.selvatec.client.logging.AppLogger;
import nl.selvatec.client.model.ShapeFile;
import nl.selvatec.client.util.MD5Sum;
import nl.selvatec.client.util.NotAFileException;

import org.geotools.data.FeatureSource;
import org.geotools.data.shapefile.ShapefileDataStore;
import org.geotools.feature.FeatureCollection;
import org.geotools.feature.FeatureIterator;
import org.opengis.feature.simple.SimpleFeature;
import org.openide.util.NbBundle;

/**
 * Reads in a single shape file. The shape file will be parsed given properties
 * in the <code>AreaFieldPreference</code> (shape property mapping).
 * <p>
 * Only the first feature type of the shape file is read. Every feature becomes
 * a <code>Shape</code>; when all features are read, the resulting layer is
 * published as a new layer event.
 */
public class ShapeFileProcessor {

    private static final String LOGKEY_PROCESSING_SUMMARY_PROCESSEDMSG = "shape.fileprocessor.loginfo.process_end";
    private static final String LOGKEY_PROCESSING_START = "shape.fileprocessor.loginfo.process_start";
    private static final String LOGKEY_PROCESSING_PARSE_ERROR = "shape.fileprocessor.logerror.process_error";
    private final File shapeFile;
    private static final AppLogger LOG = AppLogFactory.getLogger(AreaFieldModule.class);
    private static final String DEFAULT_SHAPE_NAME = NbBundle.getMessage(AreaFieldModule.class,
            "shape.fileprocessor.default_shape_name");

    public ShapeFileProcessor(File shapeFile) {
        this.shapeFile = shapeFile;
    }

    /**
     * Reads the file, turns each feature into a shape, and publishes the result as a new layer.
     */
    public void process() throws NotAFileException {
        ShapefileDataStore shpDataStore = null;
        // A directory or missing path is rejected with NotAFileException before any reading
        // starts.
        if (shapeFile.isFile()) {
            try {
                LOG.info(LOGKEY_PROCESSING_START, new Object[]{shapeFile.getName()});
                // The checksum is taken over the whole file before parsing, so a file is read
                // twice. The stream opened here is handed to the checksum helper and not closed in
                // this method.
                String checkSum = MD5Sum.getHex(MD5Sum.createChecksum(new FileInputStream(shapeFile)));
                ShapeFile plotFile = new ShapeFile();
                plotFile.setChecksum(checkSum);
                // The file's last-modified time is what gets stored as its creation date.
                plotFile.setFileCreated(new Date(shapeFile.lastModified()));
                plotFile.setFileName(shapeFile.getName());
                plotFile.setFileRead(new Date());

                ImportDataProvider importDataProvider = new ImportDataProvider(plotFile);
                shpDataStore = new ShapefileDataStore(shapeFile.toURI().toURL());
                // Only the first feature type is read; any further type names in the data store
                // are ignored. An empty type-name array throws here.
                String typeName = shpDataStore.getTypeNames()[0];
                FeatureSource featureSource = shpDataStore.getFeatureSource(typeName);

                //This is the Payload of this ShapeFile
                FeatureCollection result = featureSource.getFeatures();
                FeatureIterator iterator = result.features();

                while (iterator.hasNext()) {
                    // The cast assumes the shapefile store yields simple features.
                    SimpleFeature feature = (SimpleFeature) iterator.next();
                    importDataProvider.addShape(parseShape(feature));
                }

                // The iterator is closed only when the loop finishes; an exception from parseShape
                // or the cast above leaves it open.
                iterator.close();

                LOG.info(LOGKEY_PROCESSING_SUMMARY_PROCESSEDMSG, new Object[]{shapeFile.getName()});

                // The layer event fires only after every feature has been added, so listeners
                // never see a partly filled layer.
                GeoEvent.getProducer().triggerEvent(GeoEvent.NEW_LAYER, importDataProvider.getLayerNode());

            } catch (NoSuchAlgorithmException ex) {
                // Both pieces are appended without a space, giving a message such as "No such
                // algorithmException a.shp".
                StringBuilder exBuilder = new StringBuilder();
                exBuilder.append("No such algorithm");
                exBuilder.append("Exception ");
                exBuilder.append(shapeFile.getName());

                LOG.error(exBuilder.toString(), ex);
            } catch (IOException ex) {
                StringBuilder exBuilder = new StringBuilder();
                exBuilder.append("IOException while reading ");
                exBuilder.append(shapeFile.getName());

                LOG.error(exBuilder.toString(), ex);
            }

        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("The File-object [");
            sb.append(shapeFile.getPath());
            sb.append("] passed to this ShapeFileProcessor instance is not a File");
            throw new NotAFileException(sb.toString());
        }


    }

    /**
     * Parses a single feature into a <code>Shape</code>, using the attribute
     * names defined in <code>AreaFieldPreference</code>. When the name
     * attribute is missing, the default shape name is used.
     *
     * @param payload
     * @throws ParseWKTException
     */
    public Shape parseShape(SimpleFeature payload) throws ParseWKTException {
        //TODO: Rewrite, it skips geometries by default
        int attIndexPlotPoly = payload.getFeatureType().indexOf(AreaFieldPreference.SHAPE_ATT_POLYGON.getValue());
        int attIndexPlotName = payload.getFeatureType().indexOf(AreaFieldPreference.SHAPE_ATT_NAME.getValue());

        Geometry geometry = null;

        // A negative index means the configured polygon attribute is absent, and the shape is then
        // built with a null geometry.
        if (attIndexPlotPoly >= 0) {
            geometry = (Geometry) payload.getAttribute(attIndexPlotPoly);
        }
        String shapeName = DEFAULT_SHAPE_NAME;
        // When the name attribute exists but holds null for this feature, the shape name becomes
        // null rather than the default.
        if (attIndexPlotName >= 0) {
            shapeName = (String) payload.getAttribute(attIndexPlotName);
        }
        Shape shape = new Shape(geometry);
        shape.setName(shapeName);
        //TODO shpType.Type mapping, for now set skip and store with Shape/Crop/Field functionality
        shape.setType(Shape.ShapeType.SKIP);

        return shape;
    }
}
