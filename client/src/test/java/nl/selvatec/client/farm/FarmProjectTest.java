/*
 * Saves a Farm into a temporary folder and checks that the registered FarmProjectFactory
 * recognises the folder only after that save. The loaded project's lookup must offer the farm's
 * agency, enterprise id and display name, and item URIs built for it must belong to the same farm.
 * A second test calls FarmWizardPanel.check directly: it returns the agency's pattern message for
 * an id the pattern refuses and null for one it accepts.
 */
package nl.selvatec.client.farm;

import java.io.File;

import nl.selvatec.client.farm.model.Farm;
import nl.selvatec.client.model.AgroURI;
import nl.selvatec.client.model.AgroURIFactory;
import nl.selvatec.client.model.EnterpriseIdProvider;
import nl.selvatec.client.model.IssuingAgency;
import nl.selvatec.client.model.ItemIdType;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.netbeans.api.project.Project;
import org.netbeans.api.project.ProjectInformation;
import org.openide.filesystems.FileObject;
import org.netbeans.spi.project.ProjectFactory;
import org.openide.filesystems.LocalFileSystem;
import org.openide.util.Lookup;

import static org.junit.Assert.*;

public class FarmProjectTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void farmFolderIsLoadedAsFarmProjectWithItsIds() throws Exception {
        LocalFileSystem fs = new LocalFileSystem();
        // The LocalFileSystem is rooted in the rule's folder, so its FileObjects are real files
        // that the rule deletes after the test.
        fs.setRootDirectory(tmp.getRoot());
        FileObject folder = fs.getRoot().createFolder("farm");
        ProjectFactory factory = Lookup.getDefault().lookup(FarmProjectFactory.class);
        // An empty folder is not a project; the farm file written next is what makes it one.
        assertFalse(factory.isProject(folder));
        new Farm("Test farm", IssuingAgency.AGRONL, "12345678").save(folder);

        // a fresh load reads the farm file
        assertTrue(factory.isProject(folder));
        Project project = factory.loadProject(folder, null);
        EnterpriseIdProvider eip = project.getLookup().lookup(EnterpriseIdProvider.class);
        assertSame(IssuingAgency.AGRONL, eip.getIssuingAgency());
        assertEquals("12345678", eip.getEnterpriseId());
        assertEquals("Test farm", project.getLookup().lookup(ProjectInformation.class).getDisplayName());

        // The parts are agency, enterprise id, item type and item id joined by slashes: AGRONL,
        // 12345678, FLD and 7 give AGRONL/12345678/FLD/7.
        AgroURI uri = AgroURIFactory.create(project).createURI(ItemIdType.FLD, "7");
        assertEquals("AGRONL/12345678/FLD/7", uri.toString());
        assertTrue(EnterpriseIdProvider.Util.isSameFarm(uri, eip));
    }

    @Test
    public void wizardRefusesEnterpriseIdNotMatchingTheAgencysPattern() {
        File folder = new File(tmp.getRoot(), "Test farm");
        // For AGRONL an eight-digit id passes and a four-digit one is refused; null from check
        // means no error.
        assertEquals(IssuingAgency.AGRONL.getPatternMessage(),
                FarmWizardPanel.check("Test farm", folder, IssuingAgency.AGRONL, "1234"));
        assertNull(FarmWizardPanel.check("Test farm", folder, IssuingAgency.AGRONL, "12345678"));
    }
}
