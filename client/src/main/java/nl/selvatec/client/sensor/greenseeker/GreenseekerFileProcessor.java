/*
 * Reads a Greenseeker DBF file record by record, turns each row into an observation through the
 * subclass's parseLine, and writes the NDVI and WDVI values into a temporary grid sized to the
 * bounding box of the observations. process drives the whole flow: it opens the data object's
 * primary file, advances the progress handle built in the constructor once per record, counts
 * parsed and failed rows, logs a summary and fires SENSOR_DATA_IMPORTED. Subclasses supply the row
 * layout and the name for the start log. The preference helpers build sensor metadata from the
 * stored Greenseeker preference values.
 */
package nl.selvatec.client.sensor.greenseeker;

import com.linuxense.javadbf.DBFReader;
import com.vividsolutions.jts.geom.Coordinate;

import eu.agrosense.client.grid.Grid;
import eu.agrosense.client.grid.GridProvider;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import nl.selvatec.client.logging.AppLogFactory;
import nl.selvatec.client.logging.AppLogger;
import nl.selvatec.client.model.SensorMetadata;
import nl.selvatec.client.model.SensorObservation;
import nl.selvatec.client.sensor.SensorEventKey;
import nl.selvatec.client.sensor.SensorProcessor;
import nl.selvatec.eventbus.BaseGuiEventProducer;

import org.netbeans.api.progress.ProgressHandle;
import org.netbeans.api.progress.ProgressHandleFactory;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;

/**
 * Subclasses implement parseLine and, as both shown ones do, override getLogDisplayName, which
 * process puts into its start message.
 */
public abstract class GreenseekerFileProcessor extends SensorProcessor {

	// bundle strings
	private static final String LOGKEY_FAILED_TO_READ_FILE = NbBundle
			.getMessage(
					SensorProcessor.class,
					"sensor.common.fileprocessor.logerror.failed_to_read_file");
	/**
	 * These texts are resolved once, at class load, from the bundle next to SensorProcessor rather
	 * than from this class's own bundle.
	 */
	private static final String LOGKEY_PROCESSING_SUMMARY_PROCESSEDMSG = NbBundle
			.getMessage(SensorProcessor.class,
					"sensor.common.fileprocessor.loginfo.nr_of_processed");
	private static final String LOGKEY_PROCESSING_SUMMARY_ERRORMSG = NbBundle
			.getMessage(
					SensorProcessor.class,
					"sensor.common.fileprocessor.logerror.nr_of_records_failed");
	private static final String LOGKEY_PROCESSING_START = NbBundle
			.getMessage(SensorProcessor.class,
					"sensor.common.fileprocessor.loginfo.process_start");


	private static final AppLogger LOG = AppLogFactory
			.getLogger(GreenseekerFileProcessor.class);

	private final ProgressHandle progressHandle;

	/**
	 * Fires SensorEventKey events; process uses it to announce that an import finished.
	 */
	private final EventProducer eventProducer = new EventProducer();

	/**
	 * Set once by the constructor and read by process for the file and for every log message.
	 */
	protected GreenseekerDataObject dataObject;

	public GreenseekerFileProcessor(GreenseekerDataObject toProcess) {
		// Checked only when assertions are enabled; otherwise a null argument fails on the getName
		// call just below.
		assert toProcess != null;
		this.dataObject = toProcess;
		this.progressHandle = ProgressHandleFactory
				.createHandle(NbBundle.getMessage(SensorProcessor.class,
						"sensor.common.fileprocessor.loginfo.process_description", dataObject.getName()));
	}


	/**
	 * Must return the data for one DBF row or throw GreenseekerParseException; process counts such
	 * rows as failed and keeps reading, while any other exception ends the whole read.
	 */
	protected abstract GreenseekerSensorData parseLine(final Object[] payload)
			throws GreenseekerParseException;

	/**
	 *
	 * @return Grid to represent the values observed in this file, or null when no record parsed
	 */
	public Grid process() {
		// Declared outside the try so that rows parsed before a read error are still used to build
		// the grid.
		List<SensorObservation> sensorData = new ArrayList<SensorObservation>();
		try {
			int success = 0;
			int fail = 0;
			int progress = 0;
			LOG.info(LOGKEY_PROCESSING_START, getLogDisplayName(),
					dataObject.getName());
			final FileObject fileObject = dataObject.getPrimaryFile();
			// try-with-resources closes the stream on both normal and failing exits; an exception
			// here or in the loop lands in the outer catch.
			try (InputStream inputStream = new FileInputStream(FileUtil.toFile(fileObject))) {
				DBFReader reader = new DBFReader(inputStream);
				// The record count is the total work, so each increment of progress below stands
				// for one record.
				progressHandle.start(reader.getRecordCount());
				Object[] dbfSensorRow;
				// nextRecord returns null after the last record, which ends the loop.
				while ((dbfSensorRow = reader.nextRecord()) != null) {
					try {
						sensorData.add(parseLine(dbfSensorRow));
						success++;
					} catch (GreenseekerParseException ex) {
						// TODO: Do we bother with lines that failed? Does this
						// have to be 
						// communicated to the user? 
						LOG.trace(ex);
						fail++;
					}
					// Advances for every row, parsed or failed, so the handle ends at the record
					// count.
					progressHandle.progress(++progress);
				}
				LOG.info(LOGKEY_PROCESSING_SUMMARY_PROCESSEDMSG, success);
				if (fail > 0) {
					LOG.warning(LOGKEY_PROCESSING_SUMMARY_ERRORMSG, fail);
				}
				// Fired only when the file was read without an exception, however many rows failed
				// to parse.
				eventProducer.triggerEvent(SensorEventKey.SENSOR_DATA_IMPORTED);
				progressHandle.finish();
			}
		} catch (Exception ex) {
			// Any failure is logged and swallowed here; the method then continues with whatever
			// rows were collected.
			LOG.error(LOGKEY_FAILED_TO_READ_FILE, dataObject.getName());
			LOG.trace(ex);
		}
		// When no row parsed there is nothing to bound, so the result is null.
		if (sensorData.isEmpty()) {
			return null;
		}
		assert !sensorData.isEmpty() && sensorData.size() >= 1;

		// Find the MBR of the coordinates.
		double minx = sensorData.get(0).getLongitude(); 
		double maxx = sensorData.get(0).getLongitude(); 
		double miny = sensorData.get(0).getLatitude(); 
		double maxy = sensorData.get(0).getLatitude(); 
		// Starts from the first observation and widens per point, with longitude as x and latitude
		// as y; e.g. points (5.1, 52.0) and (5.3, 51.9) give minx 5.1, maxx 5.3, miny 51.9, maxy
		// 52.0.
		for (SensorObservation sd : sensorData) {
			minx = minx < sd.getLongitude() ? minx : sd.getLongitude();
			miny = miny < sd.getLatitude() ? miny : sd.getLatitude();
			maxx = maxx > sd.getLongitude() ? maxx : sd.getLongitude();
			maxy = maxy > sd.getLatitude() ? maxy : sd.getLatitude();
		}
		GridProvider gridProvider = Lookup.getDefault().lookup(GridProvider.class);

		// TODO: Do we need time as well?
		final Grid grid = gridProvider.getTemporaryGridSection(
				new Coordinate(minx, miny), new Coordinate(maxx, maxy));
		
	
		// TODO: Need a different grid to support dense sensor data.  
		for (SensorObservation sd : sensorData) {
			// Values are stored as ints scaled by 1000 and truncated toward zero: NDVI 0.7349
			// gives 734, and -0.25 gives -250. A null index is skipped.
			if ( sd.getNdvi() != null ) {
				grid.setRasterValue(
						 new Coordinate(
								sd.getLongitude(), sd.getLatitude()), 
								(int)(1000* sd.getNdvi())
								);
			}
			

			// Same scaling and same coordinate as NDVI; when both are present, this call comes
			// after the NDVI one.
			if ( sd.getWdvi() != null ) {
				grid.setRasterValue(
						 new Coordinate(
								sd.getLongitude(), sd.getLatitude()), 
								(int)(1000*sd.getWdvi() )
								);				
			}
		}
		
		return grid;
		
	}

	/**
	 * Takes the mandatory metadata variables from Preferences
	 *
	 * @return Initialised metadata.
	 */
	protected SensorMetadata buildMetadataFromPreferences() {
		// Reads the current preference values on every call. A non-integer height or sensor count
		// makes parseInt throw NumberFormatException, which is not caught here.
		final String fileFormat = GreenseekerPreference.SENSOR_DATA_FILE_FORMAT
				.getValue();
		final int sensorHeigth = Integer
				.parseInt(GreenseekerPreference.GREENSEEKER_SENSOR_HEIGTH
						.getValue());
		final int numberOfSensors = Integer
				.parseInt(GreenseekerPreference.NUMBER_OF_GREENSEEKER_SENSORS
						.getValue());
		final String greenseekerSensorSpread = GreenseekerPreference.GREENSEEKER_SENSOR_SPREAD
				.getValue();
		final String sensorType = GreenseekerPreference.SENSOR_TYPE
				.getValue();
		final String spectralChannels = GreenseekerPreference.SPECTRAL_CHANNELS
				.getValue();

		return new SensorMetadata(fileFormat, sensorHeigth, numberOfSensors,
				greenseekerSensorSpread, sensorType, spectralChannels);
	}

	/**
	 * Returns the same preference that buildMetadataFromPreferences stores as the file format.
	 */
	protected String getFileDateFormat() {
		return GreenseekerPreference.SENSOR_DATA_FILE_FORMAT.getValue();
	}

	/**
	 * Binds the producer to SensorEventKey, so that process can fire keys of that enum.
	 */
	private class EventProducer extends BaseGuiEventProducer {

		public EventProducer() {
			super(SensorEventKey.class);
		}

	}

}
