/*
 * Drives the implement wizard without showing it. Each test opens a farm project of its own, fills
 * the start panel's form through its field and combo-box getters, stores the settings into a
 * WizardDescriptor and has ImplementWizardAction create the machine. The tests check three things:
 * the new implement is written as a file under Fleet/Implements and found by ImplementService;
 * choosing the Other... model keeps the catalogue brand together with a typed model number; and a
 * name already in use, in any letter case, makes the form invalid.
 */
package nl.selvatec.client.fleet.implement.wizard;

import javax.swing.JComboBox;

import nl.selvatec.client.farm.FarmProjectFactory;
import nl.selvatec.client.farm.model.Farm;
import nl.selvatec.client.fleet.machine.windows.MachineOverviewPanel;
import nl.selvatec.client.fleet.machine.wizard.MachineWizardStartPanel;
import nl.selvatec.client.fleet.model.ImplementService;
import nl.selvatec.client.fleet.model.Machine;
import nl.selvatec.client.model.IssuingAgency;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.netbeans.api.project.Project;
import org.netbeans.api.project.ui.OpenProjects;
import org.openide.WizardDescriptor;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.LocalFileSystem;
import org.openide.util.Lookup;

import static org.junit.Assert.*;

public class ImplementWizardTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private Project farm;

    /**
     * Runs before each test, so every test starts with its own farm in a fresh temporary folder.
     */
    @Before
    public void openFarm() throws Exception {
        LocalFileSystem fs = new LocalFileSystem();
        fs.setRootDirectory(tmp.getRoot());
        FileObject folder = fs.getRoot().createFolder("farm");
        new Farm("Test farm", IssuingAgency.AGRONL, "12345678").save(folder);
        farm = Lookup.getDefault().lookup(FarmProjectFactory.class).loadProject(folder, null);
        OpenProjects.getDefault().open(new Project[]{farm}, false);
    }

    /**
     * Closing the farm keeps it out of the open projects that the next test sees.
     */
    @After
    public void closeFarm() {
        OpenProjects.getDefault().close(new Project[]{farm});
    }

    /**
     * Fills the wizard's form with a sprayer of the catalogue and the given name.
     */
    private MachineWizardStartPanel fillForm(String name) {
        // Only the first initial panel is used; the cast depends on the factory putting the start
        // panel first.
        MachineWizardStartPanel start = (MachineWizardStartPanel) new ImplementWizardFactory(farm).createInitialPanels().get(0);
        MachineOverviewPanel form = (MachineOverviewPanel) start.getComponent();
        form.getNameField().setText(name);
        // On a non-editable JComboBox, setSelectedItem ignores an item the list does not hold, so
        // these values must be entries the combo boxes actually offer.
        form.getTypeComboBox().setSelectedItem("Sprayer");
        form.getBrandCombobox().setSelectedItem("Brand A");
        form.getModelNumberCombobox().setSelectedItem("SuperSprayer2000");
        return start;
    }

    private void finish(MachineWizardStartPanel start) throws Exception {
        // A descriptor holding only the start panel is enough for storeSettings to write the form
        // values that createMachine then reads.
        WizardDescriptor wiz = new WizardDescriptor(new WizardDescriptor.Panel[]{start});
        start.storeSettings(wiz);
        new ImplementWizardAction(farm).createMachine(wiz);
    }

    @Test
    public void implementMadeByTheWizardIsFoundByTheServiceOfTheFarm() throws Exception {
        MachineWizardStartPanel start = fillForm("Sprayer one");
        assertTrue(start.isValid());
        finish(start);

        // The file is named after the machine name, with the .imt extension, in the
        // Fleet/Implements folder of the farm.
        assertNotNull(farm.getProjectDirectory().getFileObject("Fleet/Implements/Sprayer one.imt"));
        ImplementService service = Lookup.getDefault().lookup(ImplementService.class);
        assertEquals(1, service.getMachines(farm).size());
        assertEquals("SuperSprayer2000", service.getMachine(farm, "Sprayer one").getModelNumber());
    }

    @Test
    public void catalogueBrandIsKeptWithACustomModel() throws Exception {
        MachineWizardStartPanel start = (MachineWizardStartPanel) new ImplementWizardFactory(farm).createInitialPanels().get(0);
        MachineOverviewPanel form = (MachineOverviewPanel) start.getComponent();
        form.getNameField().setText("Sprayer one");
        form.getTypeComboBox().setSelectedItem("Sprayer");
        form.getBrandCombobox().setSelectedItem("Brand A");
        JComboBox<Object> models = form.getModelNumberCombobox();
        // Items are compared through String.valueOf because the list holds Objects; if no entry
        // reads Other..., this loop selects nothing.
        for (int i = 0; i < models.getItemCount(); i++) {
            if ("Other...".equals(String.valueOf(models.getItemAt(i)))) {
                models.setSelectedIndex(i);
            }
        }
        // With Other... selected, the typed model number is stored instead of a catalogue model,
        // while the brand stays Brand A.
        form.getModelNumberField().setText("Custom88");
        finish(start);

        Machine implement = Lookup.getDefault().lookup(ImplementService.class).getMachine(farm, "Sprayer one");
        assertEquals("Custom88", implement.getModelNumber());
        assertEquals("Brand A", implement.getBrand());
    }

    @Test
    public void nameOfAnExistingMachineIsRefused() throws Exception {
        finish(fillForm("Sprayer one"));

        // sprayer ONE differs from the saved name only in letter case and is still refused, so the
        // check ignores case; a different name passes.
        assertFalse(fillForm("sprayer ONE").isValid());
        assertTrue(fillForm("Sprayer two").isValid());
    }
}
