/*
 * Holds a rectangular grid of treatment-zone cells, each a code/value pair, and turns it into a
 * one-band GeoTools coverage in WGS84. The constructor gives each zone that has a value a short
 * code, and reserves code 0 for a synthetic empty zone that carries the default value. Callers
 * fill cells with insert. getGridCoverage2D then reads every cell, maps its code back to a zone
 * and writes that zone's value into an int raster, so every cell must be inserted first.
 */
package nl.selvatec.client.isobus.export;

import java.awt.Point;
import java.awt.image.DataBuffer;
import java.awt.image.WritableRaster;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nl.selvatec.client.field.model.TreatmentZone;
import nl.selvatec.client.model.AgroURI;
import nl.selvatec.client.model.EnterpriseIdProvider;

import org.geotools.coverage.CoverageFactoryFinder;
import org.geotools.coverage.grid.GridCoverage2D;
import org.geotools.coverage.grid.GridCoverageFactory;
import org.geotools.geometry.jts.ReferencedEnvelope;
import org.geotools.referencing.crs.DefaultGeographicCRS;

public class TreatmentZoneGrid implements Serializable
{

	/**
	 * Indexed [row][column]; cells stay null until insert fills them.
	 */
	private TreatmentZoneData[][] grid;
	private int numberOfColumn;
	private int numberOfRows;
	private double cellWidth;
	private double cellHeight;
	// the longitude of the minimum corner of the grid
	private double longitude;
	// the latitude of the minimum corner of the grid
	private double latitude;
	/**
	 * Keyed by zone object; the empty zone is a separate instance created for each grid.
	 */
	private Map<TreatmentZone, TreatmentZoneData> treatmentZoneCodeMap;
	private final static String EMPTY_TZN_NAME = "empty";
	private static final EnterpriseIdProvider EIP = new AgroURI("AGRONL/1/TZN/0");
	/**
	 * Instance initialisers run before the constructor body, so emptyZone already exists when the
	 * code map is built.
	 */
	private final TreatmentZone emptyZone = createEmptyTreatmentZone();
	private final double defaultValue;

	public TreatmentZoneGrid(int numberOfRows, int numberOfColumns, double cellWidth, double cellHeight,
			double longitude, double latitude, List<TreatmentZone> treatmentZones, final double defaultValue)
	{
		this.grid = new TreatmentZoneData[numberOfRows][numberOfColumns];

		this.numberOfRows = numberOfRows;
		this.numberOfColumn = numberOfColumns;
		this.cellWidth = cellWidth;
		this.cellHeight = cellHeight;
		this.longitude = longitude;
		this.latitude = latitude;
		this.defaultValue = defaultValue;
		this.createTreatmentZoneCodeMap(treatmentZones);
	}

	private void createTreatmentZoneCodeMap(List<TreatmentZone> treatmentZones)
	{
		// code 0 is reserved for the empty zone; zones without a value are skipped
		this.treatmentZoneCodeMap = new HashMap<>();
		// The default value is truncated to a long, so 2.7 becomes 2.
		this.treatmentZoneCodeMap.put(emptyZone, new TreatmentZoneData((short) 0, Double.valueOf(defaultValue).longValue()));
		// Codes count up from 1 in list order and skip zones without a value: A(5), B(null), C(8)
		// get codes 1 and 2. A short wraps to negative after 32767.
		short counter = 1;
		for (TreatmentZone treatmentZone : treatmentZones)
		{
			if (treatmentZone.getValue() != null)
			{
				this.treatmentZoneCodeMap.put(treatmentZone, new TreatmentZoneData(counter++, treatmentZone.getValue().longValue()));
			}
		}
	}

	private TreatmentZone createEmptyTreatmentZone()
	{
		TreatmentZone emptyTreatmentZone = new TreatmentZone(EIP);
		emptyTreatmentZone.setName(EMPTY_TZN_NAME);
		emptyTreatmentZone.setValue(null);
		return emptyTreatmentZone;
	}

	public short getTreatmentZoneCode(TreatmentZone treatmentZone)
	{
		// Any zone without a value resolves to the empty zone's code 0, whatever its identity.
		if (treatmentZone.getValue() == null)
		{
			return treatmentZoneCodeMap.get(emptyZone).getCode();
		} else
		{
			return this.treatmentZoneCodeMap.get(treatmentZone).getCode();
		}
	}

	public long getTreatmentZoneValue(TreatmentZone treatmentZone)
	{
		if (treatmentZone.getValue() == null)
		{
			return treatmentZoneCodeMap.get(emptyZone).getValue();
		} else
		{
			return this.treatmentZoneCodeMap.get(treatmentZone).getValue();
		}
	}

	/**
	 * Linear search over all map keys that returns null when no zone has the code;
	 * fillRasterContents calls it once per cell.
	 */
	public TreatmentZone getTreatmentZone(int code)
	{
		for (TreatmentZone treatmentZone : this.treatmentZoneCodeMap.keySet())
		{
			if (this.treatmentZoneCodeMap.get(treatmentZone).getCode() == code)
			{
				return treatmentZone;
			}
		}
		return null;
	}

	
	
	public GridCoverage2D getGridCoverage2D(){
		// Checked only when assertions are enabled.
		assert this.getNumberOfColumns()* this.getNumberOfRows() == this.getSize();
		
		// create bounding box coordinates

		// bounding box minimum x coordinate
		final double minx = this.getLongitude();
		// bounding box maximum x coordinate
		final double maxx = this.getLongitude() + (this.getCellWidth() * this.getNumberOfColumns());
		// bounding box minimum y coordinate
		final double miny = this.getLatitude();
		// bounding box maximum y coordinate
		final double maxy = this.getLatitude() + (this.getCellHeight() * this.getNumberOfRows());
		

		final WritableRaster raster = this.fillRasterContents();

		// Argument order is minx, maxx, miny, maxy. With longitude 5.0, cell width 0.001 and 100
		// columns, maxx is 5.1.
		final ReferencedEnvelope envelope = new ReferencedEnvelope(minx, maxx, miny, maxy,
				DefaultGeographicCRS.WGS84);
		
		final GridCoverageFactory factory = CoverageFactoryFinder.getGridCoverageFactory(null);
		return factory.create("name", raster, envelope);
	}
	
	private WritableRaster fillRasterContents()
	{
		int rows = this.getNumberOfRows();
		int columns = this.getNumberOfColumns();
		int bands = 1;
		int dataType = DataBuffer.TYPE_INT;
		Point location = new Point(0, 0);
		// Width is the column count and height is the row count.
		WritableRaster raster = WritableRaster.createBandedRaster(dataType, columns, rows, bands,
				location);
		for (int row = 0; row < rows; row++)
		{
			for (int column = 0; column < columns; column++)
			{
				int treatmentZoneCode = this.getRow(row)[column].getCode();
				TreatmentZone treatmentZone = this.getTreatmentZone(treatmentZoneCode);
				// The empty zone writes Integer.MIN_VALUE rather than the default value. Other
				// zone values are written as doubles into an int band.
				double treatMentZoneColor = treatmentZone.getValue() == null ? Integer.MIN_VALUE: treatmentZone.getValue().doubleValue();
				// setSample takes x then y, so column comes before row.
				raster.setSample(column, row, 0, treatMentZoneColor);
			}
		}
		return raster;
	}

	
	/**
	 * Indices are not checked, so out-of-range values throw ArrayIndexOutOfBoundsException.
	 */
	public void insert(int row, int column, short treatmentZoneCode, long treatmentZoneValue)
	{
		this.grid[row][column] = new TreatmentZoneData(treatmentZoneCode, treatmentZoneValue);
	}

	public TreatmentZoneData[] getRow(int rowNum)
	{
		// Returns null when rowNum is at or past the row count; a negative rowNum still throws.
		if (this.grid.length <= rowNum)
		{
			return null;
		} else
		{
			return this.grid[rowNum];
		}
	}

	public int getNumberOfColumns()
	{
		return this.numberOfColumn;
	}

	public int getNumberOfRows()
	{
		return this.numberOfRows;
	}

	public double getCellWidth()
	{
		return this.cellWidth;
	}

	public double getCellHeight()
	{
		return this.cellHeight;
	}

	public double getLatitude()
	{
		return this.latitude;
	}

	public double getLongitude()
	{
		return this.longitude;
	}

	public int getSize()
	{
		// Plain int multiplication, which overflows for very large grids.
		return this.numberOfColumn * this.numberOfRows;
	}

	/**
	 * A non-static inner class, so each instance refers to its enclosing grid and serialising one
	 * also serialises that grid.
	 */
	public class TreatmentZoneData implements Serializable
	{
		private Short code;
		private long value;

		public TreatmentZoneData(Short code, long value)
		{
			this.code = code;
			this.value = value;
		}

		public Short getCode()
		{
			return code;
		}

		public void setCode(Short code)
		{
			this.code = code;
		}

		public long getValue()
		{
			return value;
		}

		public void setValue(long value)
		{
			this.value = value;
		}
	}
}
