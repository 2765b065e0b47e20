/*
 * Tests a save and load round trip through SprayTaskManager on a file in a temporary local
 * filesystem. It also checks that SprayTaskContextPanel, given a new task, keeps only that task's
 * field select buttons. count walks the component tree to find those buttons.
 */
package nl.selvatec.client.spray;

import java.awt.Component;
import java.awt.Container;

import nl.selvatec.client.farm.model.Farm;
import nl.selvatec.client.field.model.Field;
import nl.selvatec.client.fleet.model.Implement;
import nl.selvatec.client.fleet.model.Vehicle;
import nl.selvatec.client.model.IssuingAgency;
import nl.selvatec.client.spray.windows.SprayTaskContextPanel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.LocalFileSystem;
import org.openide.util.Lookup;

import static org.junit.Assert.*;

public class SprayTaskManagerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void aSavedSprayTaskKeepsItsFieldsAndMachines() throws Exception {
        Farm farm = new Farm("Test farm", IssuingAgency.AGRONL, "12345678");
        SprayTask task = new SprayTask(farm, "Spray north");
        Field field = new Field(farm, "North");
        Vehicle vehicle = new Vehicle(farm, "Tractor");
        Implement implement = new Implement(farm, "Sprayer");
        // The same field is added a second time, and the loaded task is expected to hold it only
        // once.
        task.add(field);
        task.add(vehicle);
        task.add(implement);
        task.add(field);
        SprayTaskManager manager = Lookup.getDefault().lookup(SprayTaskManager.class);
        LocalFileSystem fs = new LocalFileSystem();
        fs.setRootDirectory(tmp.getRoot());
        // The file is created directly rather than through add, so save and load need no open farm
        // project.
        FileObject file = fs.getRoot().createData("task", "stk");

        manager.save(task, file);
        // The loaded task is a new object, so it is compared with the original by URI and by name
        // rather than by identity.
        SprayTask loaded = manager.load(file);

        assertEquals("Spray north", loaded.getName());
        assertEquals(task.getURI(), loaded.getURI());
        assertEquals(1, loaded.getLookup().lookupAll(Field.class).size());
        assertEquals(field.getURI(), loaded.getLookup().lookup(Field.class).getURI());
        assertEquals("Tractor", loaded.getLookup().lookup(Vehicle.class).getName());
        assertEquals("Sprayer", loaded.getLookup().lookup(Implement.class).getName());
    }

    @Test
    public void contextPanelGivenAnotherTaskHoldsOnlyTheButtonsOfThatTask() throws Exception {
        Farm farm = new Farm("Test farm", IssuingAgency.AGRONL, "12345678");
        SprayTaskContextPanel panel = new SprayTaskContextPanel(new SprayTask(farm, "Spray north"));
        // Replacing the task must drop the first task's buttons, leaving one FieldSelectButton in
        // the panel.
        panel.setTask(new SprayTask(farm, "Spray south"));
        assertEquals(1, count(panel, FieldSelectButton.class));
    }

    private static int count(Container container, Class<?> type) {
        int found = 0;
        for (Component component : container.getComponents()) {
            // A matching component is still searched for nested matches, since every Swing
            // component is also a Container.
            found += type.isInstance(component) ? 1 : 0;
            if (component instanceof Container) {
                found += count((Container) component, type);
            }
        }
        return found;
    }
}
