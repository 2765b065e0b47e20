/*
 * Imports Greenseeker DBF sensor files. It picks a record layout from the file's column count,
 * parses every record into a sensor observation and, when a project is given, persists them and
 * fires a sensor-data-imported event. Afterwards it computes the bounding box of all parsed
 * readings, asks the GridProvider for a grid over that box, writes each reading's NDVI into it as
 * an integer and appends the grid to the caller's list. A record that fails to parse is counted
 * and skipped. A failure to open or read the file is logged and leaves only the records read so
 * far.
 */
package nl.selvatec.client.sensor.greenseeker;

import com.linuxense.javadbf.DBFException;
import com.linuxense.javadbf.DBFReader;
import com.vividsolutions.jts.geom.Coordinate;

import eu.agrosense.client.grid.Grid;
import eu.agrosense.client.grid.GridProvider;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.EnumMap;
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
import org.openide.filesystems.FileUtil;
import org.openide.util.Exceptions;
import org.openide.util.ImageUtilities;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.util.lookup.ServiceProvider;

/**
 * Registered as an ImportProcessor service, so the import framework finds it through the default
 * Lookup.
 */
@ServiceProvider(service = ImportProcessor.class)
public class GreenseekerImportProcessor extends AbstractSensorImportProcessor {

    /**
     * Resolved once at class load from this package's bundle. The remaining keys come from the
     * shared sensor bundle next to SensorDataObject.
     */
    private static final String LOGKEY_TYPE_DISPLAYNAME = NbBundle.getMessage(GreenseekerImportProcessor.class,
            "sensor.greenseeker.fileprocessor.normal.log.displayname");
    private static final String LOGKEY_FAILED_TO_READ_FILE = NbBundle.getMessage(SensorDataObject.class,
            "sensor.common.fileprocessor.logerror.failed_to_read_file");
    private static final String LOGKEY_PROCESSING_SUMMARY_PROCESSEDMSG = NbBundle.getMessage(SensorDataObject.class,
            "sensor.common.fileprocessor.loginfo.nr_of_processed");
    private static final String LOGKEY_PROCESSING_SUMMARY_ERRORMSG = NbBundle.getMessage(SensorDataObject.class,
            "sensor.common.fileprocessor.logerror.nr_of_records_failed");
    private static final String LOGKEY_PROCESSING_START = NbBundle.getMessage(SensorDataObject.class,
            "sensor.common.fileprocessor.loginfo.process_start");
    private static final AppLogger LOG = AppLogFactory.getLogger(GreenseekerImportProcessor.class);
    
    /**
     * One producer per processor instance, used only after a successful persist.
     */
    private final EventProducer eventProducer = new EventProducer();
    

    public static final String GREENSEEKER_FOLDER = "Greenseeker";
    private static final Icon ICON = ImageUtilities.loadImageIcon(GreenseekerDataObject.ICON_BASE, true);
    /**
     * Equals the number of GreenseekerFileDescriptionBorne constants. process compares the DBF
     * field count to it to choose BorneParser.
     */
    public static final int NO_FIELDS_BORNE = 20;
    /**
     * Equals the number of GreenseekerFileDescriptionNormal constants.
     */
    public static final int NO_FIELDS_NORMAL = 14;

    
    @Override
    public String[] getSupportedExtentions() {
        return new String[]{"dbf"};
    }

    @Override
    public boolean isSupported(FileObject importFile) {
        // Relies on the MIME resolver registered by GreenseekerDataObject, so a .dbf file not
        // recognised as Greenseeker is not supported despite its extension.
        return GreenseekerDataObject.MIME_TYPE.equals(importFile.getMIMEType());
    }

    @Override
    public String getFormatDescription() {
        return Bundle.sensor_greenseeker_format_description();
    }

    @Override
    public Icon getIcon() {
        return ICON;
    }

    @Override
    public void process(FileObject importFile, Project project) throws IllegalArgumentException {
        // Delegates with a fresh list, so the grid built at the end is not returned to this
        // caller.
        process(importFile, project, new ArrayList());
    }

    @Override
    public void process(FileObject importFile, Project project, List toPopulate) throws IllegalArgumentException {
        Parser parser;
        
        // Example: a file with 20 columns gets BorneParser. A file with 14 columns, any other
        // count, or 0 because fieldCount could not read the header falls through to NormalParser.
        switch(fieldCount(importFile)){
            case NO_FIELDS_BORNE: 
                parser = new BorneParser();
                break;
            default:
                parser= new NormalParser();
        }
        
        // Collects parsed records. It is declared outside the try so the grid step below still
        // sees records parsed before a read error.
        List<SensorObservation> sensorData = new ArrayList<>();
        // A handle for each run: a handle cannot be started twice.
        ProgressHandle progressHandle = ProgressHandleFactory.createHandle(NbBundle.getMessage(SensorDataObject.class,
                "sensor.common.fileprocessor.loginfo.process_description", getFormatDescription()));
        
       try {

            int success = 0;
            int fail = 0;
            int progress = 0;
          
            // The placeholders take the processor's display name and the file's base name.
            LOG.info(LOGKEY_PROCESSING_START, getLogDisplayName(), importFile.getName());
            // FileUtil.toFile returns null for a file that is not on local disk. The stream
            // constructor then throws, and the outer catch logs a read failure.
            try (InputStream inputStream = new FileInputStream(FileUtil.toFile(importFile))) {
                DBFReader reader=new DBFReader(inputStream);
                // Work units equal the record count, so ticking once per record, parsed or not,
                // ends exactly at the total.
                progressHandle.start(reader.getRecordCount());
                Object[] dbfSensorRow;
                // nextRecord returns null at end of file. Each row is an Object[] of column values
                // in DBF field order, indexed by the enum positions.
                while((dbfSensorRow=reader.nextRecord())!=null){
                    try{
                        sensorData.add(parser.parseLine(dbfSensorRow));
                        success++;
                        }catch(GreenseekerParseException | ClassCastException ex){
                            // Any other runtime exception from a record escapes to the outer catch
                            // and ends the whole read.
                            LOG.trace(ex);
                            fail++;
                        }
                    progressHandle.progress(++progress);
                }    
                // Example: 100 records with 3 bad ones log 97 processed plus a warning for 3.
                LOG.info(LOGKEY_PROCESSING_SUMMARY_PROCESSEDMSG, success);
                if (fail > 0) {
                    LOG.warning(LOGKEY_PROCESSING_SUMMARY_ERRORMSG, fail);
                }
                // Reached only after every record has been read; an exception jumps past it to
                // the catch below.
                // only an import into a farm stores readings; a file's own map tab imports nothing
                if (project != null) {
                    new SensorService().persist(importFile.getNameExt(), sensorData);
                    eventProducer.triggerEvent(SensorEventKey.SENSOR_DATA_IMPORTED);
                }
            } finally {
                // Finishes the handle whether reading succeeded or not, before the outer catch
                // logs any error.
                progressHandle.finish();
            }
        } catch (Exception ex) {
            // Read, reader-setup and persist failures all land here. The records already in
            // sensorData still feed the grid below.
            LOG.error(LOGKEY_FAILED_TO_READ_FILE, importFile.getName());
            LOG.trace(ex);
        }
        
        // No readings means no bounding box and no grid, so toPopulate stays unchanged.
        if (sensorData.isEmpty()) {
            return;
        }
        assert (!sensorData.isEmpty() && sensorData.size() >= 1);
        // The box starts at the first reading, so no sentinel extremes are needed. Example:
        // readings at (lon 5.10, lat 52.00) and (5.30, 51.90) give minx 5.10, maxx 5.30, miny
        // 51.90 and maxy 52.00.
        double minx = sensorData.get(0).getLongitude();
        double maxx = sensorData.get(0).getLongitude();
        double miny = sensorData.get(0).getLatitude();
        double maxy = sensorData.get(0).getLatitude();
        
        for (SensorObservation sd : sensorData) {
            minx = (minx < sd.getLongitude()) ? minx : sd.getLongitude();
            miny = (miny < sd.getLatitude()) ? miny : sd.getLatitude();
            maxx = (maxx > sd.getLongitude()) ? maxx : sd.getLongitude();
            maxy = (maxy > sd.getLatitude()) ? maxy : sd.getLatitude();
        }

        GridProvider gridProvider = Lookup.getDefault().lookup(GridProvider.class);

        // The enterprise id from the project lookup, together with the two corners, selects the
        // grid section; without a project (the file's own map) the grid belongs to no farm.
        Grid grid = project == null
                ? gridProvider.getTemporaryGridSection(new Coordinate(minx, miny), new Coordinate(maxx, maxy))
                : gridProvider.getDefaultGridSection(project.getLookup().lookup(EnterpriseIdProvider.class), new Coordinate(minx, miny), new Coordinate(maxx, maxy));
        // Each reading writes to the grid at its own longitude/latitude, which lie inside the box
        // requested above.
        for (SensorObservation sd : sensorData) {

            if (sd.getNdvi() != null) {
                // Stored as an int in thousandths, truncated toward zero: NDVI 0.7349 becomes 734
                // and -0.0129 becomes -12.
                grid.setRasterValue(new Coordinate(sd.getLongitude(), sd.getLatitude()), (int) (sd.getNdvi() * 1000));
            }

            if (sd.getWdvi() != null) {
                grid.setRasterValue(new Coordinate(sd.getLongitude(), sd.getLatitude()), (int) (sd.getWdvi() * 1000));
            }
        }
        // The grid is the only result handed back, and the caller reads it from toPopulate.
        toPopulate.add(grid);

    }

    /**
     * Opens the file once just to read the DBF header's field count, separately from the full read
     * in process. Returns 0 when the file is not on local disk or when the header or stream cannot
     * be read. Each read failure is logged as a warning with the file name and its stack trace is
     * reported through Exceptions.printStackTrace.
     */
    private int fieldCount(FileObject fo){
        int count = 0;
        
        if (FileUtil.toFile(fo) != null) {
            try{
                // try-with-resources closes the stream even when DBFReader throws.
                try (InputStream inputStream = fo.getInputStream()) {
                    count = new DBFReader(inputStream).getFieldCount();
                }
            } catch (DBFException ex){
                LOG.warning(NbBundle.getMessage(GreenseekerDataObject.class, "GreenseekerDataObject.logerror.failed_to_read_dbf", fo.getName()));
                Exceptions.printStackTrace(ex);
            } catch(IOException ex){
                LOG.warning(NbBundle.getMessage(GreenseekerDataObject.class, "GreenseekerDataObject.logerror.failed_to_read_inputstream", fo.getName()));
                Exceptions.printStackTrace(ex);
            }
        }
        return count;
    }
    
    
    @Override
    protected String getLogDisplayName() {
        return LOGKEY_TYPE_DISPLAYNAME;
    }

    @Override
    protected FileObject getSensorImportSubFolder(Project project) throws IOException {
        // Imported Greenseeker files go into a "Greenseeker" subfolder of the project's sensor
        // import root.
        return getSubFolder(getSensorImportRootFolder(project), GREENSEEKER_FOLDER);
    }

    /**
     * Reads the current Greenseeker preferences into a SensorMetadata. Height and sensor count are
     * stored as strings, so Integer.parseInt throws NumberFormatException for a non-integer saved
     * value; the defaults parse to 0.
     */
    private SensorMetadata buildMetadataFromPreferences() {
        String fileFormat = GreenseekerPreference.SENSOR_DATA_FILE_FORMAT.getValue();
        int sensorHeigth = Integer.parseInt(GreenseekerPreference.GREENSEEKER_SENSOR_HEIGTH.getValue());
        int numberOfSensors = Integer.parseInt(GreenseekerPreference.NUMBER_OF_GREENSEEKER_SENSORS.getValue());
        String greenseekerSensorSpread = GreenseekerPreference.GREENSEEKER_SENSOR_SPREAD.getValue();
        String sensorType = GreenseekerPreference.SENSOR_TYPE.getValue();
        String spectralChannels = GreenseekerPreference.SPECTRAL_CHANNELS.getValue();
        return new SensorMetadata(fileFormat, sensorHeigth, numberOfSensors, greenseekerSensorSpread, sensorType, spectralChannels);
    }


    @Override
    protected String getFileDateFormat() {
        // Uses the same preference as the file-name format, with the default declared in
        // GreenseekerPreference.
        return GreenseekerPreference.SENSOR_DATA_FILE_FORMAT.getValue();
    }
    
    /**
     * Common contract of the two layouts: turn one DBF row into a GreenseekerSensorData or throw
     * GreenseekerParseException.
     */
    private interface Parser{
        public GreenseekerSensorData parseLine(Object[] greenseekerDbfField) throws GreenseekerParseException;
    }

    private class NormalParser implements Parser {

        @Override
        public GreenseekerSensorData parseLine(Object[] payload) throws GreenseekerParseException {
            
            // EnumMap keeps the entries keyed by constant. A null column value is stored as null
            // and casts to a null Double.
            EnumMap<GreenseekerFileDescriptionNormal,Object> map = new EnumMap(GreenseekerFileDescriptionNormal.class);
            try{
                for(GreenseekerFileDescriptionNormal greenseekerNormalField : GreenseekerFileDescriptionNormal.values()){
                    if(greenseekerNormalField.isMandatory()){
                        map.put(greenseekerNormalField, payload[greenseekerNormalField.getPosition()]);
                    }
                } 
            } catch(Exception e){
                // Catches an index past the row's end, when the row has fewer columns than the
                // layout, and rewraps it so the import loop counts the record as failed.
                throw new GreenseekerParseException(e);
            }
            
            GreenseekerSensorData sensorData = new GreenseekerSensorData();
            // A column value that is not a Double throws ClassCastException here; the import loop
            // counts the record as failed, as a GreenseekerParseException.
            sensorData.setObjectId((Double)map.get(GreenseekerFileDescriptionNormal.OBJECTID));
            sensorData.setLongitude((Double)map.get(GreenseekerFileDescriptionNormal.LONGITUDE));
            sensorData.setLatitude((Double)map.get(GreenseekerFileDescriptionNormal.LATITUDE));
            sensorData.setSpeed((Double)map.get(GreenseekerFileDescriptionNormal.SPEED));
            sensorData.setHeading((Double)map.get(GreenseekerFileDescriptionNormal.HEADING));
            sensorData.setElevation((Double)map.get(GreenseekerFileDescriptionNormal.ELEVATION));
            
            sensorData.setNdvi((Double)map.get(GreenseekerFileDescriptionNormal.NDVI));
            sensorData.setVi2nd((Double)map.get(GreenseekerFileDescriptionNormal.VI_2ND));
            sensorData.setSensor10((Double)map.get(GreenseekerFileDescriptionNormal.SENSOR_10));
            sensorData.setSensor19((Double)map.get(GreenseekerFileDescriptionNormal.SENSOR_19));
            sensorData.setSensor23((Double)map.get(GreenseekerFileDescriptionNormal.SENSOR_23));
            sensorData.setSensor24((Double)map.get(GreenseekerFileDescriptionNormal.SENSOR_24));
            sensorData.setSensor26((Double)map.get(GreenseekerFileDescriptionNormal.SENSOR_26));
            sensorData.setSensor73((Double)map.get(GreenseekerFileDescriptionNormal.SENSOR_73));
                return sensorData;
        }
    }
    
    private class BorneParser implements Parser {
        
        @Override
        public GreenseekerSensorData parseLine(Object[] payload) throws GreenseekerParseException {
            
            // Same scheme as NormalParser but over the 20-column layout, so each parser must be
            // kept in step with its enum.
            EnumMap<GreenseekerFileDescriptionBorne,Object> map = new EnumMap(GreenseekerFileDescriptionBorne.class);
            try{
                for(GreenseekerFileDescriptionBorne greenseekerBorneField : GreenseekerFileDescriptionBorne.values()){
                    if(greenseekerBorneField.isMandatory()){
                        map.put(greenseekerBorneField, payload[greenseekerBorneField.getPosition()]);
                    }
                } 
            } catch(Exception e){
                // A row shorter than 20 columns fails here as a parse error.
                throw new GreenseekerParseException(e);
            }
            
            GreenseekerSensorData sensorData = new GreenseekerSensorData();
            // A non-Double column value throws ClassCastException at these casts, which the import
            // loop counts as a failed record.
            sensorData.setObjectId((Double)map.get(GreenseekerFileDescriptionBorne.OBJECTID));
            sensorData.setLongitude((Double)map.get(GreenseekerFileDescriptionBorne.LONGITUDE));
            sensorData.setLatitude((Double)map.get(GreenseekerFileDescriptionBorne.LATITUDE));
            sensorData.setSpeed((Double)map.get(GreenseekerFileDescriptionBorne.SPEED));
            sensorData.setHeading((Double)map.get(GreenseekerFileDescriptionBorne.HEADING));
            sensorData.setElevation((Double)map.get(GreenseekerFileDescriptionBorne.ELEVATION));
            sensorData.setNdvi((Double)map.get(GreenseekerFileDescriptionBorne.NDVI));
            sensorData.setVi2nd((Double)map.get(GreenseekerFileDescriptionBorne.VI2ND));
            sensorData.setRed54((Double)map.get(GreenseekerFileDescriptionBorne.RED54));
            sensorData.setNir54((Double)map.get(GreenseekerFileDescriptionBorne.NIR54));
            sensorData.setRed55((Double)map.get(GreenseekerFileDescriptionBorne.RED55));
            sensorData.setNir55((Double)map.get(GreenseekerFileDescriptionBorne.NIR55));
            sensorData.setRed57((Double)map.get(GreenseekerFileDescriptionBorne.RED57));
            sensorData.setNir57((Double)map.get(GreenseekerFileDescriptionBorne.NIR57));
            sensorData.setRed53((Double)map.get(GreenseekerFileDescriptionBorne.RED53));
            sensorData.setNir53((Double)map.get(GreenseekerFileDescriptionBorne.NIR53));
            sensorData.setRed56((Double)map.get(GreenseekerFileDescriptionBorne.RED56));
            sensorData.setNir56((Double)map.get(GreenseekerFileDescriptionBorne.NIR56));
            sensorData.setRed58((Double)map.get(GreenseekerFileDescriptionBorne.RED58));
            sensorData.setNir58((Double)map.get(GreenseekerFileDescriptionBorne.NIR58));
            
                return sensorData;
        }
    }
        
    /**
     * Producer bound to SensorEventKey, which process uses to announce SENSOR_DATA_IMPORTED after
     * persisting.
     */
    private class EventProducer extends BaseGuiEventProducer {

        public EventProducer() {
            super(SensorEventKey.class);
        }
    }
       
}
