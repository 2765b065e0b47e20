/*
 * Imports sensor files into a fresh farm project and checks the values that land in the farm grid,
 * read back through the GridProvider as the map reads them. Fritzmeier CSV files come from a test
 * resource or are written inline; Greenseeker DBF files are built with a DBFWriter that has that
 * sensor's columns. Each test creates its farm under its own id.
 */
package nl.selvatec.client.sensor;

import com.linuxense.javadbf.DBFField;
import com.linuxense.javadbf.DBFWriter;
import com.vividsolutions.jts.geom.Coordinate;

import eu.agrosense.client.grid.Grid;
import eu.agrosense.client.grid.GridProvider;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import nl.selvatec.client.farm.FarmProject;
import nl.selvatec.client.farm.model.Farm;
import nl.selvatec.client.model.IssuingAgency;
import nl.selvatec.client.sensor.fritzmeier.FritzMeierImportProcessor;
import nl.selvatec.client.sensor.greenseeker.GreenseekerImportProcessor;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;
import org.openide.filesystems.LocalFileSystem;
import org.openide.util.Lookup;

import static org.junit.Assert.*;

public class SensorImportTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private FileObject root() throws Exception {
        // Each call wraps the same temporary folder, so files created through separate calls share
        // one directory.
        LocalFileSystem fs = new LocalFileSystem();
        fs.setRootDirectory(tmp.getRoot());
        return fs.getRoot();
    }

    private FarmProject farm(String id) throws Exception {
        FileObject folder = root().createFolder(id);
        Farm farm = new Farm("Test farm", IssuingAgency.AGRONL, id);
        // The farm is saved into its folder before the project is built on it.
        farm.save(folder);
        return new FarmProject(folder, farm);
    }

    /** The farm grid's value at a point, read as the map reads it: the section's cells. */
    private int farmValue(FarmProject project, double x, double y) {
        Farm farm = project.getLookup().lookup(Farm.class);
        Coordinate point = new Coordinate(x, y);
        // A section whose two corners are the same point covers just the cell holding it, so its
        // cell 0, 0 is that cell's value.
        return Lookup.getDefault().lookup(GridProvider.class).getDefaultGridSection(farm, point, point).getValue(0, 0);
    }

    @Test
    public void fritzmeierFileIsCopiedIntoTheSensorFolderAndItsWdviWrittenIntoTheFarmGrid() throws Exception {
        FarmProject project = farm("12345678");
        FileObject csv = root().createData("2012060501.csv");
        try (InputStream in = getClass().getResourceAsStream("2012060501.csv"); OutputStream out = csv.getOutputStream()) {
            FileUtil.copy(in, out);
        }

        // doImport copies the file into the farm's sensor folder and writes its readings into the
        // farm grid.
        new FritzMeierImportProcessor().doImport(csv, project);

        assertNotNull(project.getProjectDirectory().getFileObject("Import/Sensor/Fritzmeier/2012060501.csv"));
        // Three readings 0.0001 degrees apart each read back from their own cell.
        assertEquals(456, farmValue(project, 5.123456789, 52.123456789));
        assertEquals(461, farmValue(project, 5.123556789, 52.123556789));
        assertEquals(470, farmValue(project, 5.123656789, 52.123656789));
    }

    @Test
    public void fritzmeierLineThatCannotBeReadIsCountedAsFailedAndTheOthersImported() throws Exception {
        FarmProject project = farm("12345679");
        FileObject csv = root().createData("2012060502.csv");
        try (OutputStream out = csv.getOutputStream()) {
            // A header and two lines whose 15th field is the value; the second line's longitude
            // has a decimal comma, so that line cannot be read.
            out.write(("$LATITUDE;LONGITUDE\n"
                    + "52.123456789;5.123456789;05.06.12;14:03:59;180.5;52.1;5.1;12.3;8.5;2;-0.1;0.1;0.4;0.2;456.0;0.3\n"
                    + "52.123556789;5,123556789;05.06.12;14:04:00;180.5;52.1;5.1;12.4;8.6;2;-0.1;0.1;0.4;0.2;461.0;0.3\n")
                    .getBytes(StandardCharsets.US_ASCII));
        }
        final List<LogRecord> warnings = new ArrayList<>();
        Logger log = Logger.getLogger(FritzMeierImportProcessor.class.getName());
        // Collects the processor's log records to find the count of failed lines.
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                warnings.add(record);
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        log.addHandler(handler);
        List<Grid> grids = new ArrayList<>();
        try {
            new FritzMeierImportProcessor().process(csv, project, grids);
        } finally {
            // Removed in finally so the logger keeps no handler from this test, even when
            // processing throws.
            log.removeHandler(handler);
        }

        // Only the first line makes it into a grid, with its value 456 in the grid's first cell.
        assertEquals(1, grids.size());
        assertEquals(456, grids.get(0).getValue(0, 0));
        // The unreadable second line leaves its cell in the farm grid without data.
        assertEquals(Grid.NO_DATA, farmValue(project, 5.123556789, 52.123556789));
        boolean failedCounted = false;
        for (LogRecord record : warnings) {
            // The warning reports exactly one line that could not be read.
            failedCounted |= record.getMessage().contains("1 records could not be read");
        }
        assertTrue(failedCounted);
    }

    @Test
    public void greenseekerDbfNdviIsWrittenIntoTheFarmGrid() throws Exception {
        FarmProject project = farm("12345670");
        DBFWriter writer = greenseekerWriter();
        // Each point is latitude, longitude and NDVI.
        double[][] points = {{52.0001, 5.0001, 0.56}, {52.0002, 5.0002, 0.61}, {52.0003, 5.0003, 0.73}};
        for (int i = 0; i < points.length; i++) {
            // Values in column order: object id, latitude, longitude, speed, heading, elevation,
            // NDVI and the remaining sensor columns.
            writer.addRecord(new Object[]{(double) i + 1, points[i][0], points[i][1], 1.2, 180d, 10d, points[i][2],
                0.6, 0.1, 0.2, 0.3, 0.4, 0.5, 0.6});
        }
        FileObject dbf = root().createData("G20120605000001.dbf");
        try (OutputStream out = dbf.getOutputStream()) {
            writer.write(out);
        }

        new GreenseekerImportProcessor().process(dbf, project);

        for (double[] point : points) {
            // NDVI is expected back multiplied by 1000 and truncated to an int; x is the longitude
            // and y the latitude.
            assertEquals((int) (point[2] * 1000), farmValue(project, point[1], point[0]));
        }
    }

    @Test
    public void greenseekerDbfWithoutRecordsGivesNoGrid() throws Exception {
        FileObject dbf = root().createData("G20120605000002.dbf");
        try (OutputStream out = dbf.getOutputStream()) {
            // Writes only the header with its columns, no records.
            greenseekerWriter().write(out);
        }
        List<Grid> grids = new ArrayList<>();

        new GreenseekerImportProcessor().process(dbf, farm("12345671"), grids);

        // A file without records produces no grid.
        assertTrue(grids.isEmpty());
    }

    /** A writer with the columns of a Greenseeker file. */
    private static DBFWriter greenseekerWriter() throws Exception {
        String[] names = {"OBJECTID", "LATITUDE", "LONGITUDE", "SPEED", "HEADING", "ELEVATION", "NDVI", "VI_2ND",
            "SENSOR_10", "SENSOR_23", "SENSOR_73", "SENSOR_19", "SENSOR_24", "SENSOR_26"};
        DBFField[] fields = new DBFField[names.length];
        for (int i = 0; i < names.length; i++) {
            fields[i] = new DBFField();
            fields[i].setName(names[i]);
            fields[i].setDataType(DBFField.FIELD_TYPE_N);
            fields[i].setFieldLength(15);
            // Nine decimals for the id, latitude and longitude columns, four for the rest; every
            // column is numeric and 15 characters wide.
            fields[i].setDecimalCount(i < 3 ? 9 : 4);
        }
        DBFWriter writer = new DBFWriter();
        writer.setFields(fields);
        return writer;
    }
}
