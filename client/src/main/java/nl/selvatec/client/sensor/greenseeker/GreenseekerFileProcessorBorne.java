/*
 * Maps one row of the borne-layout Greenseeker DBF file onto a GreenseekerSensorData: position,
 * speed, heading, elevation, NDVI, the second vegetation index, and red and near-infrared readings
 * for the numbers 53 to 58. GreenseekerFileDescriptionBorne sets each field's column position and
 * whether it is copied, and the base class's process calls parseLine once per record.
 */
package nl.selvatec.client.sensor.greenseeker;

import java.util.EnumMap;

import nl.selvatec.client.logging.AppLogFactory;
import nl.selvatec.client.logging.AppLogger;

import org.openide.util.NbBundle;

/**
 * Processor for GreenseekerDataObjects
 */
public class GreenseekerFileProcessorBorne extends GreenseekerFileProcessor {

	public GreenseekerFileProcessorBorne(GreenseekerDataObject toProcess) {
		super(toProcess);
	}

	// bundle strings
	private static final String LOGKEY_TYPE_DISPLAYNAME = NbBundle
			.getMessage(
					GreenseekerFileProcessorBorne.class,
					"sensor.greenseeker.fileprocessor.borne.log.displayname");

	private static final AppLogger LOG = AppLogFactory
			.getLogger(GreenseekerFileProcessorBorne.class);

	public static final int nrOfFields = 20;

	@Override
	protected GreenseekerSensorData parseLine(final Object[] payload)
			throws GreenseekerParseException {
		// Only mandatory fields are put into the map, so get on a non-mandatory field returns null
		// and that setter receives null.
		final EnumMap<GreenseekerFileDescriptionBorne, Object> map = new EnumMap<>(
				GreenseekerFileDescriptionBorne.class);
		// A row shorter than a mandatory field's position throws ArrayIndexOutOfBoundsException,
		// which is wrapped here, so process counts the row as failed and moves on.
		try {
			for (GreenseekerFileDescriptionBorne greenseekerBorneField : GreenseekerFileDescriptionBorne
					.values()) {
				if (greenseekerBorneField.isMandatory()) {
					map.put(greenseekerBorneField,
							payload[greenseekerBorneField.getPosition()]);
				}
			}

		} catch (Exception e) {
			throw new GreenseekerParseException(e);
		}

		final GreenseekerSensorData sensorData = new GreenseekerSensorData();

		// The casts run outside the try. A column holding something other than a Double raises
		// ClassCastException, which is not a GreenseekerParseException, so process stops reading
		// the file at that row.
		sensorData.setObjectId((Double) map
				.get(GreenseekerFileDescriptionBorne.OBJECTID));
		sensorData.setLongitude((Double) map
				.get(GreenseekerFileDescriptionBorne.LONGITUDE));
		sensorData.setLatitude((Double) map
				.get(GreenseekerFileDescriptionBorne.LATITUDE));
		sensorData.setSpeed((Double) map
				.get(GreenseekerFileDescriptionBorne.SPEED));
		sensorData.setHeading((Double) map
				.get(GreenseekerFileDescriptionBorne.HEADING));
		sensorData.setElevation((Double) map
				.get(GreenseekerFileDescriptionBorne.ELEVATION));

		sensorData.setNdvi((Double) map.get(GreenseekerFileDescriptionBorne.NDVI));
		sensorData.setVi2nd((Double) map
				.get(GreenseekerFileDescriptionBorne.VI2ND));

		// TODO: What to do with all the sensor fields?
		sensorData.setRed54((Double) map.get(GreenseekerFileDescriptionBorne.RED54));
		sensorData.setNir54((Double) map.get(GreenseekerFileDescriptionBorne.NIR54));
		sensorData.setRed55((Double) map.get(GreenseekerFileDescriptionBorne.RED55));
		sensorData.setNir55((Double) map.get(GreenseekerFileDescriptionBorne.NIR55));
		sensorData.setRed57((Double) map.get(GreenseekerFileDescriptionBorne.RED57));
		sensorData.setNir57((Double) map.get(GreenseekerFileDescriptionBorne.NIR57));
		sensorData.setRed53((Double) map.get(GreenseekerFileDescriptionBorne.RED53));
		sensorData.setNir53((Double) map.get(GreenseekerFileDescriptionBorne.NIR53));
		sensorData.setRed56((Double) map.get(GreenseekerFileDescriptionBorne.RED56));
		sensorData.setNir56((Double) map.get(GreenseekerFileDescriptionBorne.NIR56));
		sensorData.setRed58((Double) map.get(GreenseekerFileDescriptionBorne.RED58));
		sensorData.setNir58((Double) map.get(GreenseekerFileDescriptionBorne.NIR58));

		return sensorData;
	}

	/**
	 * Used by the base class's process in the message logged when processing starts.
	 */
	@Override
	protected String getLogDisplayName() {
		return LOGKEY_TYPE_DISPLAYNAME;
	}
}
