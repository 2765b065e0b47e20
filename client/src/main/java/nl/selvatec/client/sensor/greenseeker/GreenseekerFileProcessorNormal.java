/*
 * Maps one row of the normal-layout Greenseeker DBF file onto a GreenseekerSensorData: position,
 * speed, heading, elevation, NDVI, the second vegetation index, and the sensor readings numbered
 * 10, 19, 23, 24, 26 and 73. GreenseekerFileDescriptionNormal sets each field's column position
 * and whether it is copied, and the base class's process calls parseLine once per record.
 */
package nl.selvatec.client.sensor.greenseeker;

import java.util.EnumMap;

import nl.selvatec.client.logging.AppLogFactory;
import nl.selvatec.client.logging.AppLogger;

import org.openide.util.NbBundle;

/**
 * Processor for GreenseekerDataObjects
 */
public class GreenseekerFileProcessorNormal extends GreenseekerFileProcessor {

	public GreenseekerFileProcessorNormal(GreenseekerDataObject toProcess) {
		super(toProcess);
	}

	// bundle strings
	private static final String LOGKEY_TYPE_DISPLAYNAME = NbBundle
			.getMessage(
					GreenseekerFileProcessorNormal.class,
					"sensor.greenseeker.fileprocessor.normal.log.displayname");

	public static final int nrOfFields = 14;

	private static final AppLogger LOG = AppLogFactory
			.getLogger(GreenseekerFileProcessorNormal.class);

	@Override
	protected GreenseekerSensorData parseLine(final Object[] payload)
			throws GreenseekerParseException {
		// Only mandatory fields are put into the map, so any other field reads back as null and
		// its setter receives null.
		EnumMap<GreenseekerFileDescriptionNormal, Object> map = new EnumMap<>(
				GreenseekerFileDescriptionNormal.class);
		// An index past the end of a short row is wrapped into GreenseekerParseException, so
		// process counts the row as failed and continues.
		try {
			for (GreenseekerFileDescriptionNormal greenseekerNormalField : GreenseekerFileDescriptionNormal
					.values()) {
				if (greenseekerNormalField.isMandatory()) {
					map.put(greenseekerNormalField,
							payload[greenseekerNormalField.getPosition()]);
				}
			}

		} catch (Exception e) {
			throw new GreenseekerParseException(e);
		}

		GreenseekerSensorData sensorData = new GreenseekerSensorData();

		// These casts happen after the try, so a non-Double value raises ClassCastException, which
		// stops process's read at that row instead of counting it as failed.
		sensorData.setObjectId((Double) map
				.get(GreenseekerFileDescriptionNormal.OBJECTID));
		sensorData.setLongitude((Double) map
				.get(GreenseekerFileDescriptionNormal.LONGITUDE));
		sensorData.setLatitude((Double) map
				.get(GreenseekerFileDescriptionNormal.LATITUDE));
		sensorData.setSpeed((Double) map
				.get(GreenseekerFileDescriptionNormal.SPEED));
		sensorData.setHeading((Double) map
				.get(GreenseekerFileDescriptionNormal.HEADING));
		sensorData.setElevation((Double) map
				.get(GreenseekerFileDescriptionNormal.ELEVATION));

		sensorData.setNdvi((Double) map
				.get(GreenseekerFileDescriptionNormal.NDVI));
		sensorData.setVi2nd((Double) map
				.get(GreenseekerFileDescriptionNormal.VI_2ND));

		// TODO: What to do with all the sensor fields?
		sensorData.setSensor10((Double) map
				.get(GreenseekerFileDescriptionNormal.SENSOR_10));
		sensorData.setSensor19((Double) map
				.get(GreenseekerFileDescriptionNormal.SENSOR_19));
		sensorData.setSensor23((Double) map
				.get(GreenseekerFileDescriptionNormal.SENSOR_23));
		sensorData.setSensor24((Double) map
				.get(GreenseekerFileDescriptionNormal.SENSOR_24));
		sensorData.setSensor26((Double) map
				.get(GreenseekerFileDescriptionNormal.SENSOR_26));
		sensorData.setSensor73((Double) map
				.get(GreenseekerFileDescriptionNormal.SENSOR_73));

		return sensorData;
	}

	/**
	 * Used by the base class's process in its processing-start log message.
	 */
	@Override
	protected String getLogDisplayName() {
		return LOGKEY_TYPE_DISPLAYNAME;
	}

}
