package nl.selvatec.client.isobus.type;

import java.io.IOException;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import nl.selvatec.client.isobus.model.BinaryReader;
import nl.selvatec.client.isobus.model.DDI;
import nl.selvatec.client.isobus.model.IsobusGrid;
import nl.selvatec.client.isobus.model.IsobusTreatmentZone;
import nl.selvatec.client.isobus.model.ProcessDataVariable;

import org.openide.filesystems.FileObject;
import org.openide.util.Exceptions;

/**
 * Utility class for interpreting grid files
 */
public class GridReader {

    private static final Logger LOGGER = Logger.getLogger("nl.selvatec.client.isobus.model");

    private GridReader() {
    }

    /**
     * Reads contents of a group 3 (grid) file and calculates the grid values. The
     * TreatmentZone.PDV[0] value from the treatment zone list read out from the associated group 1 file.
     */
    public static IsobusValueGrid getValues(FileObject gridFile, IsobusGrid grid, List<IsobusTreatmentZone> availableTreatmentZones) {
        // Maximum row and column are longs narrowed to int and used directly as the grid
        // dimensions.
        int numRows = new Long(grid.getMaximumRow()).intValue();
        int numColumns = new Long(grid.getMaximumColumn()).intValue();
        // Rows fill from the last index down to 0, and each row fills left to right. With 3 rows
        // and 4 columns, values 1-4 go to row 2, 5-8 to row 1 and 9-12 to row 0.
        int row = numRows - 1; // start at the first row on the top left
        int column = 0;
        DDI ddi = null;

        // The DDI is chosen before the file is opened. TYPE_1 takes it from the first PDV of the
        // first listed zone, so an empty list throws here. TYPE_2 takes it from the zone whose
        // code matches the grid, and stays null if no zone matches.
        switch (grid.getType()) {
            case TYPE_1:
                ProcessDataVariable type1PDV = availableTreatmentZones.iterator().next().getPDV().get(0);
                ddi = DDI.findById(type1PDV.getProcessDataDDI());
                break;
            case TYPE_2:
                for (IsobusTreatmentZone treatmentZone : availableTreatmentZones) {
                    if (treatmentZone.getTreatmentZoneCode() == grid.getTreatmentZoneCode().shortValue()) {
                        ProcessDataVariable type2PDV = treatmentZone.getPDV().get(0);
                        ddi = DDI.findById(type2PDV.getProcessDataDDI());
                        // This break leaves only the for loop; the break below leaves the switch.
                        break;
                    }
                }
                break;
            default:
                throw new IllegalArgumentException("unsupported grid type: " + grid.getType());
        }

        IsobusValueGrid valueGridPDV = new IsobusValueGrid(numRows, numColumns, ddi);

        try (BinaryReader binaryReader = new BinaryReader(gridFile.getInputStream())) {
            while (binaryReader.available()) {
                long readTreatmentZoneCode;

                switch (grid.getType()) {
                    case TYPE_1:

                        // In TYPE_1 each cell holds a zone code. The stored value is that zone's
                        // first PDV value, from the first matching zone; the column advances once
                        // per cell, so a code with no zone leaves its cell at 0.
                        readTreatmentZoneCode = binaryReader.read(GridFieldEnum.TREATMENT_ZONE_CODE_TYPE);

                        boolean match = false;
                        for (IsobusTreatmentZone treatmentZone : availableTreatmentZones) {
                            if (treatmentZone.getTreatmentZoneCode() == readTreatmentZoneCode) {
                                valueGridPDV.insert(row, column, treatmentZone.getPDV().get(0).getProcessDataValue());
                                match = true;
                                break;
                            }
                        }
                        column++;

                        if (column == numColumns) {
                            row--;
                            column = 0;
                        }
                        // Only checked when assertions are enabled; otherwise a code with no
                        // matching zone leaves its cell at 0 without a message.
                        assert match;
                        break;
                    case TYPE_2:
                        // In TYPE_2 each cell holds the value itself, narrowed to int.
                        readTreatmentZoneCode = binaryReader.read(GridFieldEnum.TREATMENT_ZONE_VALUE_TYPE);
                        valueGridPDV.insert(row, column, (int) readTreatmentZoneCode);
                        column++;

                        if (column == numColumns) {
                            row--;
                            column = 0;
                        }

                        break;
                }
            }
        } catch (NullPointerException | IOException ex) {
            LOGGER.log(Level.SEVERE, "Failed to read Treatmentzones from gridfile {0} with exception {1}", new Object[]{gridFile.getName(), ex});
            Exceptions.printStackTrace(ex);
        }

        return valueGridPDV;
    }
}
