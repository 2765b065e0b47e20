/*
 * Saves a crop production unit into a farm loaded as a project and checks that it is written to
 * the farm's CPU folder, reads back after the entity cache is cleared, and appears under the
 * farm's crop production units node, which was already listing its children. A mock ProjectFinder
 * resolves every enterprise id to the test's farm.
 */
package nl.selvatec.client.productionunit;

import nl.selvatec.client.farm.FarmProjectFactory;
import nl.selvatec.client.farm.model.CropProductionUnit;
import nl.selvatec.client.farm.model.CropProductionUnitManager;
import nl.selvatec.client.farm.model.Farm;
import nl.selvatec.client.model.EnterpriseIdProvider;
import nl.selvatec.client.model.EntityCache;
import nl.selvatec.client.model.IssuingAgency;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.netbeans.api.project.Project;
import org.netbeans.junit.MockServices;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;
import org.openide.nodes.Node;
import org.openide.util.Lookup;

import static org.junit.Assert.*;

public class CropProductionUnitManagerImplTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Static because the lookup creates Finder itself, and Finder can reach the farm only through
     * this field.
     */
    private static Project farm;

    /**
     * The farm of the test is the open project of every unit.
     */
    public static class Finder extends EnterpriseIdProvider.ProjectFinder {

        @Override
        public Project findProject(EnterpriseIdProvider eip) {
            return farm;
        }
    }

    @After
    public void tearDown() {
        // Clears the mock services so Finder is not left registered for other tests.
        MockServices.setServices();
    }

    @Test
    public void unitSavedWhileTheNodeListensIsWrittenAndReadBack() throws Exception {
        // Registered before the farm is loaded, so the unit's id provider finds this farm.
        MockServices.setServices(Finder.class);
        // the program's file system, which keeps a file open for reading from being written
        FileObject folder = FileUtil.toFileObject(tmp.getRoot()).createFolder("farm");
        new Farm("Test farm", IssuingAgency.AGRONL, "12345678").save(folder);
        farm = Lookup.getDefault().lookup(FarmProjectFactory.class).loadProject(folder, null);
        // the farm's "Crop production units" node, its children shown
        Node units = (Node) new CropProductionUnitsNodeFactory().createNodes(farm).keys().get(0);
        // Passing true computes the children now, so the node is already listening when the unit
        // is saved.
        assertEquals(0, units.getChildren().getNodes(true).length);

        CropProductionUnit unit = new CropProductionUnit(farm.getLookup().lookup(EnterpriseIdProvider.class));
        unit.setName("Unit one");
        CropProductionUnitManagerImpl manager = (CropProductionUnitManagerImpl) Lookup.getDefault().lookup(CropProductionUnitManager.class);
        manager.save(unit);

        // Without clearing, load could hand back the cached instance instead of reading the file.
        EntityCache.getInstance().clear();
        // The farm has only this unit, so the CPU folder's first child is its file.
        FileObject file = folder.getFileObject("CPU").getChildren()[0];
        assertEquals("Unit one", manager.load(file).getName());
        assertEquals("Unit one", units.getChildren().getNodes(true)[0].getDisplayName());
    }
}
