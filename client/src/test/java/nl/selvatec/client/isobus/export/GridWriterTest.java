/*
 * Writes a treatment-zone grid as an ISOBUS binary grid file and reads it back, for both grid
 * types. grid() builds two rows of three cells from two zones; writeAndRead() writes the file with
 * GridWriter, describes it with GridGenerator.createGrid and reads the cells through GridReader,
 * which for type 1 turns each cell's zone code into that zone's process data value. Rates are
 * converted from kg/ha to mg/m2 on export.
 */
package nl.selvatec.client.isobus.export;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Envelope;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryFactory;

import java.util.Arrays;
import java.util.List;

import nl.selvatec.client.field.model.TreatmentZone;
import nl.selvatec.client.isobus.model.DDI;
import nl.selvatec.client.isobus.model.GridTypeEnum;
import nl.selvatec.client.isobus.model.IsobusGrid;
import nl.selvatec.client.isobus.model.IsobusTreatmentZone;
import nl.selvatec.client.isobus.model.ProcessDataVariable;
import nl.selvatec.client.isobus.type.GridReader;
import nl.selvatec.client.isobus.type.IsobusValueGrid;
import nl.selvatec.client.model.AgroURI;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.LocalFileSystem;

import static org.junit.Assert.*;

public class GridWriterTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Two zones side by side: the western 2 x 2 cells 50 kg/ha, the eastern 1 x 2 cells 120 kg/ha.
     */
    private TreatmentZoneGrid grid() {
        // The zone edges at 5.002 and 52.002 fall on the 0.001-degree cell borders, so the west
        // zone takes the first two columns of both rows and the east zone the third.
        return GridGenerator.generate(0.001, 0.001, 5.0, 52.0, 2, 3,
                Arrays.asList(zone("west", 5.0, 5.002, 50.0), zone("east", 5.002, 5.003, 120.0)), 0.0);
    }

    private static TreatmentZone zone(String name, double west, double east, double rate) {
        Geometry box = new GeometryFactory().toGeometry(new Envelope(west, east, 52.0, 52.002));
        TreatmentZone zone = new TreatmentZone(new AgroURI("AGRONL/1/TZN/" + name), box);
        zone.setName(name);
        zone.setValue(rate);
        return zone;
    }

    /**
     * A zone code with one DDI_6 process data value, which a type 1 grid needs to turn its codes
     * into values.
     */
    private static IsobusTreatmentZone isobusZone(int code, int value) {
        IsobusTreatmentZone zone = new IsobusTreatmentZone();
        zone.setTreatmentZoneCode((short) code);
        ProcessDataVariable pdv = new ProcessDataVariable();
        pdv.setProcessDataDDI(DDI.DDI_6.getDDEntityId());
        pdv.setProcessDataValue(value);
        zone.getPDV().add(pdv);
        return zone;
    }

    private IsobusValueGrid writeAndRead(GridTypeEnum type, List<IsobusTreatmentZone> zones) throws Exception {
        TreatmentZoneGrid grid = grid();
        LocalFileSystem fs = new LocalFileSystem();
        fs.setRootDirectory(tmp.getRoot());
        FileObject file = fs.getRoot().createData("GRD00001.BIN");
        // The conversion factor turns 50 kg/ha into 5000 mg/m2 and 120 kg/ha into 12000.
        new GridWriter().write(file, type, grid, DDI.DDI_6, IsobusExportAction.KG_PER_HA_TO_MG_PER_M2);
        // The grid's name matches the file's name without its extension.
        IsobusGrid isobusGrid = GridGenerator.createGrid(grid, type, "GRD00001", (short) 0);
        // Two rows of three make six cells: type 1 stores one byte per cell, 6 bytes, and type 2
        // four bytes per cell, 24 bytes.
        assertEquals(type == GridTypeEnum.TYPE_1 ? 6 : 24, file.getSize());
        return GridReader.getValues(file, isobusGrid, zones);
    }

    @Test
    public void gridOfType1ReadsBackTheZoneValuesOfItsCodes() throws Exception {
        IsobusValueGrid values = writeAndRead(GridTypeEnum.TYPE_1,
                Arrays.asList(isobusZone(0, 0), isobusZone(1, 5000), isobusZone(2, 12000)));
        for (int row = 0; row < 2; row++) {
            assertArrayEquals(new int[]{5000, 5000, 12000},
                    new int[]{values.getValue(row, 0), values.getValue(row, 1), values.getValue(row, 2)});
        }
    }

    @Test
    public void gridOfType2ReadsBackItsValues() throws Exception {
        // Type 2 cells hold the values themselves, and the DDI is read back with them.
        IsobusValueGrid values = writeAndRead(GridTypeEnum.TYPE_2, Arrays.asList(isobusZone(0, 0)));
        assertEquals(DDI.DDI_6, values.getDDI());
        for (int row = 0; row < 2; row++) {
            assertArrayEquals(new int[]{5000, 5000, 12000},
                    new int[]{values.getValue(row, 0), values.getValue(row, 1), values.getValue(row, 2)});
        }
    }

    /**
     * Truncating 28.999... would give 28; the expected 29 shows the export value is rounded to the
     * nearest step.
     */
    @Test
    public void aRateIsExportedRoundedToTheNearestStep() {
        // 0.29 kg/ha is 28.999... mg/m2 in doubles.
        assertEquals(29, DDI.DDI_6.toExportValue(0.29 * IsobusExportAction.KG_PER_HA_TO_MG_PER_M2));
    }
}
