package nl.selvatec.client.isobus.export;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import nl.selvatec.client.isobus.model.BinaryWriter;
import nl.selvatec.client.isobus.model.DDI;
import nl.selvatec.client.isobus.model.GridTypeEnum;
import nl.selvatec.client.isobus.type.GridFieldEnum;

import org.openide.filesystems.FileAlreadyLockedException;
import org.openide.filesystems.FileObject;

/**
 * Utility class for writing a Grid file.
 *
 */
public class GridWriter {

    private static final Logger LOGGER = Logger.getLogger(GridWriter.class.getName());

    /**
     * Write out the grid fileData and save it on the filesystem.
     *
     * @param destination
     * @param treatmentZoneGrid
     * @param gridType
     */
    public void write(FileObject destination, GridTypeEnum gridType, TreatmentZoneGrid treatmentZoneGrid, DDI ddi, double multiplier) throws IOException {
        // The getOutputStream call can throw FileAlreadyLockedException when another writer holds
        // the file; try-with-resources closes the writer on every path.
        try (BinaryWriter binaryWriter = new BinaryWriter(destination.getOutputStream())) {
            //ISOBUS files start the data on the NorthWestern side of the grid
            for (int rowNumber = treatmentZoneGrid.getNumberOfRows() - 1; rowNumber >= 0; rowNumber--) {
                for (TreatmentZoneGrid.TreatmentZoneData data : treatmentZoneGrid.getRow(rowNumber)) {
                    if (GridTypeEnum.TYPE_1.equals(gridType)) {
                        binaryWriter.write(GridFieldEnum.TREATMENT_ZONE_CODE_TYPE, data.getCode().shortValue());
                    } else if (GridTypeEnum.TYPE_2.equals(gridType)) {
                        // The value is scaled by the multiplier before the DDI converts it to the
                        // exported unit.
                        binaryWriter.write(GridFieldEnum.TREATMENT_ZONE_VALUE_TYPE, ddi.toExportValue(data.getValue() * multiplier));
                    }
                }
            }
        } catch (FileAlreadyLockedException ex) {
            // Failures are logged and rethrown, so callers can tell that the file was not written
            // completely.
            LOGGER.log(Level.SEVERE, "Failed writing gridfile. (File already locked) with exception {0}", ex.getMessage());
            throw ex;
        } catch (IOException ex) {
            LOGGER.log(Level.SEVERE, "Failed writing gridfile. (IOException) with exception {0}", ex.getMessage());
            throw ex;
        }
    }
}
