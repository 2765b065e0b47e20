/*
 * Drives the shapefile import the way the task project's wizard would. A zones shapefile is copied
 * into a temporary local filesystem and recognized as a DataObject by ShapeFileLoader. Its preview
 * panel then stores the shapes it read into a WizardDescriptor. The shapes taken from that wizard
 * property go to a TaskProject loaded over a temporary folder. That project must write exactly one
 * .tsk file, and the task loaded from it holds two treatment zones.
 */
package nl.selvatec.client.task.project;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

import nl.selvatec.client.field.shape.ShapeFileLoader;
import nl.selvatec.client.geometry.GeoImportSupport;
import nl.selvatec.client.geometry.PreviewPanel;
import nl.selvatec.client.geometry.model.Shape;
import nl.selvatec.client.task.model.Task;
import nl.selvatec.client.task.model.TaskManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.openide.WizardDescriptor;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.LocalFileSystem;
import org.openide.loaders.DataLoader;
import org.openide.loaders.DataObject;
import org.openide.util.Lookup;

import static org.junit.Assert.*;

public class TaskProjectImportTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * What the import wizard's finish step does with the shapes of the preview step.
     */
    @Test
    public void anImportedShapefileLandsInTheTasksFolder() throws Exception {
        LocalFileSystem fs = new LocalFileSystem();
        // Because fs is rooted at the temporary folder, files created there later are visible
        // through fs.
        fs.setRootDirectory(tmp.getRoot());
        File shapes = tmp.newFolder("shapes");
        // The .shp, .shx and .dbf files are copied together, since a shapefile's geometry and
        // attributes are in separate files that share one base name.
        for (String ext : new String[]{"shp", "shx", "dbf"}) {
            Files.copy(getClass().getResourceAsStream("/shapes/zones." + ext), new File(shapes, "zones." + ext).toPath(),
                    StandardCopyOption.REPLACE_EXISTING);
        }
        // The RecognizedFiles callback does nothing; only the returned DataObject is used.
        DataObject shapefile = DataLoader.getLoader(ShapeFileLoader.class).findDataObject(
                fs.getRoot().getFileObject("shapes/zones.shp"), new DataLoader.RecognizedFiles() {

                    @Override
                    public void markRecognized(FileObject fo) {
                    }
                });
        FileObject dir = fs.getRoot().createFolder("tasks");
        dir.createFolder(TaskProjectFactory.TASKS_FOLDER);
        TaskProject project = (TaskProject) new TaskProjectFactory().loadProject(dir, null);
        // An empty panel list is enough, because the wizard serves only as the property store that
        // storeSettings writes into.
        WizardDescriptor wizard = new WizardDescriptor(new WizardDescriptor.Panel[0]);

        ((PreviewPanel) GeoImportSupport.Util.findPreviewPanelFor(shapefile)).storeSettings(wizard);
        @SuppressWarnings("unchecked")
        List<Shape> imported = (List<Shape>) wizard.getProperty(PreviewPanel.IMPORTED_SHAPES);
        assertTrue(project.supports(imported.get(0).getType()));
        project.importShapes(imported);

        FileObject[] files = project.getTasksFolder(false).getChildren();
        assertEquals(1, files.length);
        assertEquals("tsk", files[0].getExt());
        Task task = Lookup.getDefault().lookup(TaskManager.class).load(files[0]);
        assertEquals(2, task.getTreatmentZones().size());
        // A delta of 0 requires the first zone's value to be exactly 80.0.
        assertEquals(80.0, task.getTreatmentZones().get(0).getValue(), 0);
    }
}
