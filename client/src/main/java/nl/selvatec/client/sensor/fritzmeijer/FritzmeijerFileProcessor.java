/*
 * Turns a Fritzmeijer sensor file into a list of SensorData records. process walks the data
 * object's primary file line by line and skips lines beginning with "$". It hands every other line
 * to parse, which uses opencsv to map the semicolon-separated fields by position onto a new
 * FritzmeijerSensorData bean. A failed line is only counted, so one bad line does not stop the
 * file, and a progress bar advances on every line read. The remaining overrides supply the base
 * SensorProcessor with metadata and settings from FritzmeijerPreference.
 */
package nl.selvatec.client.sensor.fritzmeijer;

import au.com.bytecode.opencsv.CSVReader;
import au.com.bytecode.opencsv.bean.ColumnPositionMappingStrategy;
import au.com.bytecode.opencsv.bean.CsvToBean;

import java.beans.PropertyEditor;
import java.beans.PropertyEditorManager;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import nl.selvatec.client.logging.AppLogFactory;
import nl.selvatec.client.logging.AppLogger;
import nl.selvatec.client.model.SensorData;
import nl.selvatec.client.model.SensorMetadata;
import nl.selvatec.client.sensor.SensorProcessor;

import org.netbeans.api.progress.ProgressHandle;
import org.netbeans.api.progress.ProgressHandleFactory;
import org.openide.filesystems.FileObject;
import org.openide.util.NbBundle;

public class FritzmeijerFileProcessor extends SensorProcessor<FritzmeijerSensorData> {

    /**
     * These message texts are resolved once, when the class loads. All but the display name come
     * from the bundle of the SensorProcessor package; the display name comes from this package.
     */
    private static final String LOGKEY_FAILED_TO_READ_FILE = NbBundle.getMessage(SensorProcessor.class, "sensor.common.fileprocessor.logerror.failed_to_read_file");
    private static final String LOGKEY_PROCESSING_SUMMARY_ERRORMSG = NbBundle.getMessage(SensorProcessor.class, "sensor.common.fileprocessor.logerror.nr_of_records_failed");
    private static final String LOGKEY_FAILED_TO_CREATE_DATE_FROM_FILENAME = NbBundle.getMessage(SensorProcessor.class, "sensor.common.fileprocessor.logerror.failed_to_create_date_from_filename");
    private static final String LOGKEY_PROCESSING_START = NbBundle.getMessage(SensorProcessor.class, "sensor.common.fileprocessor.loginfo.process_start");
    private static final String LOGKEY_PROCESSING_SUMMARY_PROCESSEDMSG = NbBundle.getMessage(SensorProcessor.class, "sensor.common.fileprocessor.loginfo.nr_of_processed");
    private static final String LOGKEY_TYPE_DISPLAYNAME = NbBundle.getMessage(FritzmeijerFileProcessor.class, "sensor.fritzmeijer.fileprocessor.log.displayname");
    // the fieldseparator
    private final String delimiter = FritzmeijerFileDescription.getDelimiter();
    // visual progress bar handle
    private final ProgressHandle progressHandle;
    // dateformatobject
    private static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("hh:mm:ss");
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("DD.MM.yyyy");
    // bulkcommit amount
    private static final int BULK_COMMIT_AMOUNT = 1000;
    // the datafileobject to process
    protected FritzmeijerDataObject dataObject;
    PropertyEditor old;
    /**
     * Bean property names by column position: field i of a line is written to property COLUMS[i].
     * Date and time go through the string properties ddateStr and utcTimeStr, whose setters parse
     * them, and HEAD at position 4 lands on course.
     */
    private static final String[] COLUMS = {"latitude", "longitude", "ddateStr", "utcTimeStr", "course", "latitudeOriginal", "longitudeOriginal", "altitude", "speed",
        "fixType", "irmi", "tcari", "osavi", "tcOs", "wdvi", "ndre"};
    
    
    private CsvToBean csv;
    private ColumnPositionMappingStrategy strat;

    private static final AppLogger LOG = AppLogFactory.getLogger(FritzmeijerFileProcessor.class);

    public FritzmeijerFileProcessor(FritzmeijerDataObject toProcess) {

        LOG.entering("FritzmeijerFileProcessor", "constructor");
        this.dataObject = toProcess;
        // The progress label is built from a bundle template with the data object's name, so
        // dataObject must be assigned on the line above first.
        progressHandle = ProgressHandleFactory.createHandle(NbBundle.getMessage(SensorProcessor.class, "sensor.common.fileprocessor.loginfo.process_description", dataObject.getName()));
        old = PropertyEditorManager.findEditor(java.util.Date.class);
        
        strat = new ColumnPositionMappingStrategy();
        strat.setType(FritzmeijerSensorData.class);
        strat.setColumnMapping(COLUMS);
        csv = new CsvToBean();
        
    }

    /**
     * Parses one line into a bean and returns the first result. Any RuntimeException from opencsv,
     * or from get(0) when the line yields no row, is logged and rethrown as
     * FritzmeijerParseException wrapping that exception's cause.
     */
    public FritzmeijerSensorData parse(String payload) throws FritzmeijerParseException {
        try {
            CSVReader csvReader = new CSVReader(new StringReader(payload), delimiter.charAt(0));
            List<FritzmeijerSensorData> list = csv.parse(strat, csvReader);
            return list.get(0);
        } catch (RuntimeException ex) {
            LOG.error(ex.getMessage());
            throw new FritzmeijerParseException(ex.getCause());
        }
    }

    /**
     * An empty line does not start with "$", so it counts as data and goes to parse.
     */
    public boolean isHeader(String line) {
        return line.startsWith("$");
    }

    public List<SensorData> process() {
        List<SensorData> sensorData = new ArrayList<SensorData>();
        try {
            int progress = 0;
            int nrOfRecords = 0;
            int success = 0;
            int fail = 0;
            SensorData sd;
            LOG.info(LOGKEY_PROCESSING_START, new Object[]{getLogDisplayName(), dataObject.getName()});
            FileObject fileObject = dataObject.getPrimaryFile();
            try {

                // get the nr of lines in the file
                nrOfRecords = Long.valueOf(fileObject.asLines().size()).intValue();

                // The file is read once to size the progress bar and again by the loop below. The
                // count includes header lines because the loop also advances progress for them, so
                // the bar reaches its maximum at the last line.
                progressHandle.start(nrOfRecords);

                // for each line in the file
                for (String line : fileObject.asLines()) {
                    progressHandle.progress(++progress);
                    if (!isHeader(line)) {
                        // A line that fails to parse is counted in fail and skipped, so processing
                        // goes on with the next line.
                        try {

                            // parse the line and add the sensor data when no exception occurs
                            sd = parse(line);
                            sensorData.add(sd);
                            // increase success counter
                            success++;
                        } catch (Exception ex) {

                            // increase error counter
                            fail++;
                        }

                    }
                }

                // show processing results
                LOG.info(LOGKEY_PROCESSING_SUMMARY_PROCESSEDMSG, new Object[]{success});
                // The failure warning is logged only when at least one line failed. For example,
                // 998 good lines and 2 bad ones log 998 as processed and warn about 2.
                if (fail > 0) {
                    LOG.warning(LOGKEY_PROCESSING_SUMMARY_ERRORMSG, new Object[]{fail});
                }

            } finally {

                // stop the visual progress bar
                progressHandle.finish();
            }
        } catch (Exception ex) {

            // Any exception outside per-line parsing, such as failing to read the file, is logged
            // with the file name and a trace and is not rethrown.
            LOG.error(LOGKEY_FAILED_TO_READ_FILE, new Object[]{dataObject.getName()});
            LOG.trace(ex);
        }
        // Records parsed before an error are still returned, so the caller always gets a list,
        // possibly empty.
        return sensorData;

    }

    @Override
    protected SensorMetadata buildMetadataFromPreferences() {
        String fileFormat = FritzmeijerPreference.SENSOR_DATA_FILE_FORMAT.getValue();
        // Height and sensor count are stored as strings with the default "0". A stored value that
        // is not an integer makes parseInt throw NumberFormatException out of this method.
        int sensorHeigth = Integer.parseInt(FritzmeijerPreference.FRITZMEIJER_SENSOR_HEIGTH.getValue());
        int numberOfSensors = Integer.parseInt(FritzmeijerPreference.NUMBER_OF_FRITZMEIJER_SENSORS.getValue());
        String FritzmeijerSensorSpread = FritzmeijerPreference.FRITZMEIJER_SENSOR_SPREAD.getValue();
        String sensorType = FritzmeijerPreference.SENSOR_TYPE.getValue();
        String spectralChannels = FritzmeijerPreference.SPECTRAL_CHANNELS.getValue();
        return new SensorMetadata(fileFormat, sensorHeigth, numberOfSensors, FritzmeijerSensorSpread, sensorType, spectralChannels);
    }

    @Override
    protected String getFileDateFormat() {
        return FritzmeijerPreference.SENSOR_DATA_FILE_FORMAT.getValue();
    }

    @Override
    protected String getLogDisplayName() {
        return LOGKEY_TYPE_DISPLAYNAME;
    }
}
