/*
 * Tests importing fields from shapefiles into a farm project kept on a local filesystem under a
 * temporary folder. setUp saves a farm into a "farm" folder, loads it as a project through
 * FarmProjectFactory, and copies the fields and zones shapefiles into it. shapes() turns one of
 * those files into the Shape list its data object offers. The tests feed that list to FieldManager
 * and check the field names and areas, the files written, a repeated import, a blocked fields
 * folder and a field read back from its file.
 */
package nl.selvatec.client.field.type;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nl.selvatec.client.farm.FarmProjectFactory;
import nl.selvatec.client.farm.model.Farm;
import nl.selvatec.client.field.model.ActivityField;
import nl.selvatec.client.field.model.Field;
import nl.selvatec.client.field.model.FieldManager;
import nl.selvatec.client.field.model.ShapeCollection;
import nl.selvatec.client.field.model.TreatmentZone;
import nl.selvatec.client.field.shape.ShapeDataObject;
import nl.selvatec.client.field.shape.ShapeFileLoader;
import nl.selvatec.client.geometry.model.Shape;
import nl.selvatec.client.model.EntityCache;
import nl.selvatec.client.model.IssuingAgency;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.netbeans.api.project.Project;
import org.netbeans.spi.project.ProjectFactory;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;
import org.openide.filesystems.LocalFileSystem;
import org.openide.loaders.DataLoader;
import org.openide.loaders.DataObject;
import org.openide.util.Lookup;

import static org.junit.Assert.*;

public class FieldImportTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private Project project;
    private FieldManager manager;

    @Before
    public void setUp() throws Exception {
        // A LocalFileSystem rooted at the temporary folder gives FileObjects backed by real files,
        // so FileUtil.toFile(folder) below yields a java.io.File that the shapefiles can be copied
        // into.
        LocalFileSystem fs = new LocalFileSystem();
        fs.setRootDirectory(tmp.getRoot());
        FileObject folder = fs.getRoot().createFolder("farm");
        // The farm is saved into the folder before loadProject, so the folder already holds the
        // farm's data when the factory loads it.
        new Farm("Test farm", IssuingAgency.AGRONL, "12345678").save(folder);
        ProjectFactory factory = Lookup.getDefault().lookup(FarmProjectFactory.class);
        project = factory.loadProject(folder, null);
        manager = Lookup.getDefault().lookup(FieldManager.class);
        // Each shapefile comes as three resources with the same base name (shp, shx and dbf), and
        // all three are copied so the loader finds the geometry, its index and its attributes side
        // by side.
        for (String name : new String[]{"fields", "zones"}) {
            for (String ext : new String[]{"shp", "shx", "dbf"}) {
                Files.copy(getClass().getResourceAsStream("/shapes/" + name + "." + ext),
                        new File(FileUtil.toFile(folder), name + "." + ext).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        // The files were written through java.io, outside the filesystem's API, so the refresh is
        // what lets getFileObject in shapes() find them.
        folder.refresh();
    }

    /**
     * The shapes that the shapefile's data object offers for import; its loader is registered in
     * the module's layer, which plain tests do not read, so the loader is asked directly.
     */
    private List<Shape> shapes(String name) throws Exception {
        // The RecognizedFiles callback ignores what it is told, because only the returned data
        // object is used.
        DataObject dob = DataLoader.getLoader(ShapeFileLoader.class).findDataObject(
                project.getProjectDirectory().getFileObject(name, "shp"), new DataLoader.RecognizedFiles() {

                    @Override
                    public void markRecognized(FileObject fo) {
                    }
                });
        // The ShapeCollection read on the next line comes from the lookup of this data object.
        assertTrue(dob instanceof ShapeDataObject);
        return dob.getLookup().lookup(ShapeCollection.class).getShapes();
    }

    @Test
    public void shapefileIsImportedAsFieldsWithNamesAndAreas() throws Exception {
        // The expected names below also fix the order of the returned list: North, then East, then
        // South.
        List<Field> fields = manager.importFields(shapes("fields"), project, null);

        List<String> names = new ArrayList<>();
        for (Field field : fields) {
            names.add(field.getName());
        }
        assertEquals(Arrays.asList("North", "East", "South"), names);
        // 0.003 x 0.002 degrees at 52 N: about 206 m x 222 m
        assertEquals(4.58, fields.get(0).getAreaInHectares(), 0.05);
        // the hole of South is left out of its area
        assertEquals(1.14 - 0.15, fields.get(2).getAreaInHectares(), 0.02);
        // Three imported fields give three files in the fields folder.
        assertEquals(3, FieldManagerImpl.getFieldsFolder(project, false).getChildren().length);
        // a second import of the same shapes adds nothing
        manager.importFields(shapes("fields"), project, null);
        // After the second import the manager still lists three fields, so shapes matching fields
        // that were already imported are not added again.
        assertEquals(3, manager.getFields(project).size());
    }

    @Test
    public void shapeWhoseFieldCannotBeWrittenIsNotImported() throws Exception {
        // a file where the fields folder should be
        project.getProjectDirectory().createData(FieldManagerImpl.FIELDS_DIR);
        // With a plain file holding the fields folder's name, no field file can be written, and
        // the test expects an empty list rather than fields that were never stored.
        assertEquals(0, manager.importFields(shapes("fields"), project, null).size());
    }

    @Test
    public void savedFieldIsLoadedWithItsActivityFieldsAndZones() throws Exception {
        // The name passed here, "zones", is the name the test later expects on the loaded activity
        // field.
        List<Field> fields = manager.importTreatmentZones(shapes("zones"), project, "zones", null);
        Field field = fields.get(0);
        // The field's file is found in the fields folder under the field's item id number, with
        // the extension fld.
        FileObject file = FieldManagerImpl.getFieldsFolder(project, false).getFileObject(field.getItemIdNumber(), "fld");

        // Clearing the EntityCache makes loadField build a new Field from the file rather than
        // hand back the instance already in memory, which assertNotSame then checks.
        EntityCache.getInstance().clear();
        Field loaded = ((FieldManagerImpl) manager).loadField(file);
        assertNotSame(field, loaded);
        assertEquals(field.getURI(), loaded.getURI());
        ActivityField activityField = loaded.getActivityFields().get(0);
        assertEquals("zones", activityField.getName());
        List<Double> values = new ArrayList<>();
        for (TreatmentZone zone : activityField.getTreatmentZones()) {
            values.add(zone.getValue());
        }
        // The zone values come back as 80 and 120, in that order.
        assertEquals(Arrays.asList(80.0, 120.0), values);
        // the field's geometry is the union of its zones
        assertEquals(field.getGeometry().getArea(), loaded.getGeometry().getArea(), 1e-12);
        // find by URI returns the loaded instance, so loading a field also makes it the one the
        // manager finds.
        assertSame(loaded, manager.find(loaded.getURI()));
    }
}
