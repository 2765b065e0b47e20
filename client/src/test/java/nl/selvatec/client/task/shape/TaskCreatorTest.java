/*
 * Builds a farm project in a temporary folder that holds the zones shapefile, opens it, and gets
 * the shapefile's TreatmentZoneImportCookie from its DataObject lookup. TaskCreator runs with that
 * one cookie. The test then walks every activity field of every field the FieldManager knows for
 * the farm and requires a task for each one, with no extra tasks. The tasks must also be stored
 * one file each in the FieldTaskManager's storage folder, and a stored task loaded back holds two
 * treatment zones.
 */
package nl.selvatec.client.task.shape;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import nl.selvatec.client.farm.FarmProjectFactory;
import nl.selvatec.client.farm.model.Farm;
import nl.selvatec.client.field.model.ActivityField;
import nl.selvatec.client.field.model.Field;
import nl.selvatec.client.field.model.FieldManager;
import nl.selvatec.client.field.shape.ShapeFileLoader;
import nl.selvatec.client.field.shape.TreatmentZoneImportCookie;
import nl.selvatec.client.model.IssuingAgency;
import nl.selvatec.client.task.field.FieldTask;
import nl.selvatec.client.task.field.FieldTaskManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.netbeans.api.project.Project;
import org.netbeans.api.project.ui.OpenProjects;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.LocalFileSystem;
import org.openide.loaders.DataLoader;
import org.openide.util.Lookup;

import static org.junit.Assert.*;

public class TaskCreatorTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void aShapefileOfZonesGivesOneFieldTaskPerActivityField() throws Exception {
        LocalFileSystem fs = new LocalFileSystem();
        fs.setRootDirectory(tmp.getRoot());
        File dir = tmp.newFolder("farm");
        for (String ext : new String[]{"shp", "shx", "dbf"}) {
            Files.copy(getClass().getResourceAsStream("/shapes/zones." + ext), new File(dir, "zones." + ext).toPath(),
                    StandardCopyOption.REPLACE_EXISTING);
        }
        FileObject folder = fs.getRoot().getFileObject("farm");
        new Farm("Test farm", IssuingAgency.AGRONL, "12345678").save(folder);
        Project farm = new FarmProjectFactory().loadProject(folder, null);
        // Opening registers the farm with OpenProjects; the false argument leaves any subprojects
        // closed.
        OpenProjects.getDefault().open(new Project[]{farm}, false);
        TreatmentZoneImportCookie cookie = DataLoader.getLoader(ShapeFileLoader.class)
                .findDataObject(folder.getFileObject("zones", "shp"), new DataLoader.RecognizedFiles() {

                    @Override
                    public void markRecognized(FileObject fo) {
                    }
                })
                .getLookup().lookup(TreatmentZoneImportCookie.class);

        TaskCreator creator = new TaskCreator(Collections.singletonList(cookie));
        // The creator is run on the test thread before its tasks are read with get.
        creator.run();
        List<FieldTask> tasks = creator.get();

        // The fields are counted while they are matched, so the size check below also shows that
        // there is no task beyond one per activity field.
        int activityFields = 0;
        for (Field field : Lookup.getDefault().lookup(FieldManager.class).getFields(farm)) {
            for (ActivityField activityField : field.getActivityFields()) {
                activityFields++;
                // Tasks are matched to activity fields by equal URIs, not by reference.
                assertTrue(tasks.stream().anyMatch(new Predicate<FieldTask>() {

                    @Override
                    public boolean test(FieldTask task) {
                        return task.getActivityField().getURI().equals(activityField.getURI());
                    }
                }));
            }
        }
        // This guards against a pass with nothing checked: with no activity fields, zero fields
        // and zero tasks would also agree in size.
        assertTrue(activityFields > 0);
        assertEquals(activityFields, tasks.size());
        FileObject stored = Lookup.getDefault().lookup(FieldTaskManager.class).getStorageFolder(farm);
        // Each task must have exactly one stored file.
        assertEquals(tasks.size(), stored.getChildren().length);
        // Only the first stored file is loaded back to check its zone count.
        assertEquals(2, Lookup.getDefault().lookup(FieldTaskManager.class).load(stored.getChildren()[0]).getTreatmentZones().size());
    }
}
