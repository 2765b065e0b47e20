/*
 * Imports Fritzmeier sensor CSV files into a grid of index values, and into the farm's stored
 * readings when a project is given. Each non-header line is turned by opencsv into a
 * FritzmeierSensorData bean, matched by column position. The parsed readings give a
 * longitude/latitude bounding box, and the GridProvider returns a grid section for that box. NDVI
 * or WDVI values, times 1000, are written into that grid, which is added to the caller's list. A
 * line that fails to parse is counted and skipped; a failure to read the file is logged and not
 * rethrown. The mapping strategy and CsvToBean are built once in the constructor and reused by
 * every parse call.
 */
package nl.selvatec.client.sensor.fritzmeier;

import au.com.bytecode.opencsv.CSVReader;
import au.com.bytecode.opencsv.bean.ColumnPositionMappingStrategy;
import au.com.bytecode.opencsv.bean.CsvToBean;

import com.vividsolutions.jts.geom.Coordinate;

import eu.agrosense.client.grid.Grid;
import eu.agrosense.client.grid.GridProvider;

import java.beans.PropertyEditor;
import java.beans.PropertyEditorManager;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.Icon;

import nl.selvatec.client.imp.ImportProcessor;
import nl.selvatec.client.logging.AppLogFactory;
import nl.selvatec.client.logging.AppLogger;
import nl.selvatec.client.model.EnterpriseIdProvider;
import nl.selvatec.client.sensor.AbstractSensorImportProcessor;
import nl.selvatec.client.sensor.SensorDataObject;
import nl.selvatec.client.sensor.SensorEventKey;
import nl.selvatec.client.sensor.SensorService;
import nl.selvatec.client.sensor.model.SensorMetadata;
import nl.selvatec.client.sensor.model.SensorObservation;
import nl.selvatec.eventbus.BaseGuiEventProducer;

import org.netbeans.api.progress.ProgressHandle;
import org.netbeans.api.progress.ProgressHandleFactory;
import org.netbeans.api.project.Project;
import org.openide.filesystems.FileObject;
import org.openide.util.ImageUtilities;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.util.lookup.ServiceProvider;

/**
 * Registered as an ImportProcessor service, so it can be found through the NetBeans Lookup.
 */
@ServiceProvider(service = ImportProcessor.class)
public class FritzMeierImportProcessor extends AbstractSensorImportProcessor {

    private static final String LOGKEY_FAILED_TO_READ_FILE = NbBundle.getMessage(
            SensorDataObject.class, "sensor.common.fileprocessor.logerror.failed_to_read_file");
    private static final String LOGKEY_PROCESSING_SUMMARY_ERRORMSG = NbBundle.getMessage(
            SensorDataObject.class, "sensor.common.fileprocessor.logerror.nr_of_records_failed");
    private static final String LOGKEY_PROCESSING_START = NbBundle.getMessage(
            SensorDataObject.class, "sensor.common.fileprocessor.loginfo.process_start");
    private static final String LOGKEY_PROCESSING_SUMMARY_PROCESSEDMSG = NbBundle.getMessage(
            SensorDataObject.class, "sensor.common.fileprocessor.loginfo.nr_of_processed");
    private static final String LOGKEY_TYPE_DISPLAYNAME = NbBundle.getMessage(FritzMeierImportProcessor.class, "sensor.fritzmeier.fileprocessor.log.displayname");

    /**
     * Taken from FritzmeierFileDescription; parse uses only its first character as the CSV
     * separator.
     */
    private final String delimiter;
    private final EventProducer eventProducer = new EventProducer();

    PropertyEditor old;
    /**
     * Column index i of a line sets the bean property named at i through its setter; for example,
     * column 2 goes to setDdateStr, which parses the text as a date. The order matches the
     * positions in FritzmeierFileDescription, so reordering either one shifts values into the
     * wrong fields.
     */
    private static final String[] COLUMS = new String[]{"latitude", "longitude", "ddateStr", "utcTimeStr", "course", "latitudeOriginal", "longitudeOriginal", "altitude", "speed", "fixType", "irmi", "tcari", "osavi", "tcOs", "wdvi", "ndre"};
    /**
     * Both are created in the constructor and shared by every parse call on this instance.
     */
    private CsvToBean csv;
    private ColumnPositionMappingStrategy strat;

    private final static AppLogger LOG = AppLogFactory.getLogger(FritzMeierImportProcessor.class);
    public static final String FRITZMEIER_FOLDER ="Fritzmeier";
    private final static Icon ICON = ImageUtilities.loadImageIcon("nl/selvatec/client/sensor/fritzmeier/fritzmeier-file-icon.png",
            true);


    public FritzMeierImportProcessor() {

        LOG.entering("FritzmeierFileProcessor", "constructor");
        delimiter = FritzmeierFileDescription.getDelimiter();                   // is the same for every type of file.
        old = PropertyEditorManager.findEditor(Date.class);
        // Maps by column position into new FritzmeierSensorData instances, one per CSV row.
        strat = new ColumnPositionMappingStrategy();
        strat.setType(FritzmeierSensorData.class);
        strat.setColumnMapping(COLUMS);
        csv = new CsvToBean();
    }

    // Is making use of openCSV which requieres a Reader to process.
    public String[] getSupportedExtentions() {
        return new String[]{"csv"};
    }


    public boolean isSupported(FileObject importFile) {
        // Support is decided by the MIME type that FritzmeierDataObject registers, not by the
        // extension alone, so other CSV files are not claimed.
        return "text/csv-fritzmeier".equals(importFile.getMIMEType());

    }

    public String getFormatDescription() {
        return Bundle.sensor_fritzmeier_format_description();
    }

    public Icon getIcon() {
        return ICON;
    }

    @Override
    public void process(FileObject importFile, Project project) throws IllegalArgumentException {
        // The list passed here is never returned, so the grid is dropped; only the persisting and
        // the event remain, and those only with a non-null project.
        process(importFile, project, new ArrayList());
    }

    public void process(FileObject importFile, Project project, List toPopulate) throws IllegalArgumentException {
        List<SensorObservation> sensorData = new ArrayList<>();
        // A handle for each run: a handle cannot be started twice.
        ProgressHandle progressHandle = ProgressHandleFactory.createHandle(
                NbBundle.getMessage(SensorDataObject.class,
                "sensor.common.fileprocessor.loginfo.process_description", getFormatDescription()));
        try {
            int success = 0;
            int progress = 0;
            int fail = 0;
            LOG.info(LOGKEY_PROCESSING_START, getLogDisplayName(), importFile.getName());
            try {
                // The file is read twice, once to count lines for the progress total and once to
                // iterate. Header lines are counted too, so the last progress step equals the
                // total.
                progressHandle.start(importFile.asLines().size());
                for (String line : importFile.asLines()) {
                    progressHandle.progress(++progress);
                    // Skip header line
                    if (!isHeader(line)) {
                        try {
                            sensorData.add(parse(line));
                            success++;
                        } catch (Exception ex) {
                            fail++;
                        }
                    }

                }
                LOG.info(LOGKEY_PROCESSING_SUMMARY_PROCESSEDMSG, success);
                if (fail > 0) {
                    LOG.warning(LOGKEY_PROCESSING_SUMMARY_ERRORMSG, fail);
                }
            } finally {
                progressHandle.finish();
            }
        } catch (Exception ex) {
            LOG.error(LOGKEY_FAILED_TO_READ_FILE, importFile.getName());
            LOG.trace(ex);
        }
        if (!sensorData.isEmpty()) {
            // find bounding box
            double minx = sensorData.get(0).getLongitude();
            double maxx = sensorData.get(0).getLongitude();
            double miny = sensorData.get(0).getLatitude();
            double maxy = sensorData.get(0).getLatitude();
            for (SensorObservation sd : sensorData) {
                minx = (minx < sd.getLongitude())
                        ? minx
                        : sd.getLongitude();
                miny = (miny < sd.getLatitude())
                        ? miny
                        : sd.getLatitude();
                maxx = (maxx > sd.getLongitude())
                        ? maxx
                        : sd.getLongitude();
                maxy = (maxy > sd.getLatitude())
                        ? maxy
                        : sd.getLatitude();
            }
            // Needs a GridProvider in the default lookup and an EnterpriseIdProvider in the
            // project lookup; without a project (the file's own map) the grid belongs to no farm.
            // Exceptions from here on are not caught and reach the caller.
            GridProvider gridProvider = Lookup.getDefault().lookup(GridProvider.class);
            // The two corners are passed as (min longitude, min latitude) and (max longitude, max
            // latitude).
            Grid grid = project == null
                    ? gridProvider.getTemporaryGridSection(new Coordinate(minx, miny), new Coordinate(maxx, maxy))
                    : gridProvider.getDefaultGridSection(project.getLookup().lookup(EnterpriseIdProvider.class),new Coordinate(minx, miny), new Coordinate(maxx, maxy));
            for (SensorObservation sd : sensorData) {
                // NDVI and WDVI go into the same cell, so a reading that has both ends up with the
                // WDVI value. The value is multiplied by 1000 and cut to int: an NDVI of 0.8137 is
                // stored as 813. FritzmeierSensorData.getWdvi already divides by 1000, so a stored
                // 812.0 reads as 0.812 and is written as 812.
                if (sd.getNdvi() != null) {
                    grid.setRasterValue(new Coordinate(sd.getLongitude(), sd.getLatitude()), (int) (sd.getNdvi() * 1000.0));
                }
                if (sd.getWdvi() != null) {
                    grid.setRasterValue(new Coordinate(sd.getLongitude(), sd.getLatitude()), (int) (sd.getWdvi() * 1000.0));
                }
            }
            // Runs only when at least one line parsed, so a file with no valid readings adds
            // nothing to toPopulate.
            toPopulate.add(grid);
            // only an import into a farm stores readings; a file's own map tab imports nothing
            if (project != null) {
                new SensorService().persist(importFile.getNameExt(), sensorData);
                eventProducer.triggerEvent(SensorEventKey.SENSOR_DATA_IMPORTED);
            }
        }
    }

    protected FileObject getSensorImportSubFolder(Project project) throws IOException {
        // Fritzmeier imports go into their own "Fritzmeier" subfolder under the sensor import
        // root.
        return getSubFolder(getSensorImportRootFolder(project), FRITZMEIER_FOLDER);
    }

    // A single line separated by the file delimiter is expected as incoming String
    public FritzmeierSensorData parse(String payload)
            throws FritzmeierParseException {
        try {
            // A new reader is made for every line, using the delimiter character (";"). The first
            // parsed row is returned; an empty payload gives an empty list, and get(0) then throws
            // inside the try.
            CSVReader csvReader = new CSVReader(new StringReader(payload), delimiter.charAt(0));
            List<FritzmeierSensorData> list = csv.parse(strat, csvReader);
            return list.get(0);
        } catch (RuntimeException ex) {
            LOG.error(ex.getMessage());
            // Runtime exceptions are rethrown as the checked FritzmeierParseException. The cause
            // passed on is the caught exception's own cause, which can be null; the caught
            // exception itself is only logged by its message.
            throw new FritzmeierParseException(ex.getCause());
        }
    }


    public boolean isHeader(String line) {
        return line.startsWith("$");
    }

    protected SensorMetadata buildMetadataFromPreferences() {
        String fileFormat = FritzmeierPreference.SENSOR_DATA_FILE_FORMAT.getValue();
        // Both counts are stored as strings and default to "0". A stored value that is not an
        // integer makes Integer.parseInt throw NumberFormatException.
        int sensorHeigth = Integer.parseInt(FritzmeierPreference.FRITZMEIER_SENSOR_HEIGTH.getValue());
        int numberOfSensors = Integer.parseInt(FritzmeierPreference.NUMBER_OF_FRITZMEIER_SENSORS.getValue());
        String FritzmeierSensorSpread = FritzmeierPreference.FRITZMEIER_SENSOR_SPREAD.getValue();
        String sensorType = FritzmeierPreference.SENSOR_TYPE.getValue();
        String spectralChannels = FritzmeierPreference.SPECTRAL_CHANNELS.getValue();
        return new SensorMetadata(fileFormat, sensorHeigth,
                numberOfSensors, FritzmeierSensorSpread, sensorType, spectralChannels);
    }

    @Override
    protected String getFileDateFormat() {
        // The same preference value also becomes the fileFormat of the metadata; its default is
        // "YYYYMMDDCC.CSV".
        return FritzmeierPreference.SENSOR_DATA_FILE_FORMAT.getValue();
    }

    @Override
    protected String getLogDisplayName() {
        // Used as the type name in the process-start log line.
        return LOGKEY_TYPE_DISPLAYNAME;
    }

    /**
     * Publishes SensorEventKey events; process fires SENSOR_DATA_IMPORTED once the grid is written.
     */
    private class EventProducer extends BaseGuiEventProducer {

        public EventProducer() {
            // Events of this producer are typed by the SensorEventKey enum.
            super(SensorEventKey.class);
        }
    }
}
