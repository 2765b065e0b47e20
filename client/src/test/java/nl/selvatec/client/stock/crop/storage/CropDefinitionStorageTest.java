/*
 * Checks that removing a crop definition from the shared storage deletes its .ctn file under
 * CropDefinitions and also the .crp file of its crop under Crops, both in the configuration root
 * of the NetBeans filesystem.
 */
package nl.selvatec.client.stock.crop.storage;

import nl.selvatec.client.crop.model.Crop;
import nl.selvatec.client.crop.model.CropDefinition;
import nl.selvatec.client.model.AgroURI;
import nl.selvatec.client.model.EnterpriseIdProvider;

import org.junit.Test;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;

import static org.junit.Assert.*;

public class CropDefinitionStorageTest {

    @Test
    public void removedDefinitionTakesItsCropFileAlong() {
        EnterpriseIdProvider farm = new AgroURI("OTHER/00000000/CTN/1");
        CropDefinition carrots = new CropDefinition(farm, new Crop(farm, "Carrots"));
        CropDefinitionStorage storage = CropDefinitionStorage.getInstance();
        storage.addCropDefinition(carrots);
        FileObject config = FileUtil.getConfigRoot();
        // The crop file's path is built once and kept, so the same name is checked after adding
        // and again after removal.
        String crop = "Crops/" + carrots.getCrop().getItemIdNumber() + ".crp";
        assertNotNull(config.getFileObject(crop));

        storage.removeCropDefinition(carrots);

        assertNull(config.getFileObject("CropDefinitions/" + carrots.getItemIdNumber() + ".ctn"));
        assertNull(config.getFileObject(crop));
    }
}
