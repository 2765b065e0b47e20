/*
 * Tests a production unit project loaded from a folder whose unit file holds an object written
 * with Java serialisation by unitFolder. One test sets the crop property on the project's logical
 * view node and checks the unit's crop. The other writes an object of another class and expects
 * loading to fail with InvalidClassException.
 */
package nl.selvatec.client.productionunit;

import java.io.InvalidClassException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

import javax.management.Attribute;

import nl.selvatec.client.model.ProductionUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.netbeans.api.project.Project;
import org.netbeans.api.project.ProjectManager;
import org.netbeans.spi.project.ui.LogicalViewProvider;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;
import org.openide.nodes.Node;

import static org.junit.Assert.*;

public class ProductionUnitProjectTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Creates a "North" folder under the temporary root and writes content, with plain Java
     * serialisation, into the file name that the factory reads.
     */
    private FileObject unitFolder(Object content) throws Exception {
        FileObject folder = FileUtil.toFileObject(tmp.getRoot()).createFolder("North");
        try (OutputStream out = folder.createAndOpen(ProductionUnitProjectFactory.PRODUCTION_UNIT_FILE); ObjectOutputStream oos = new ObjectOutputStream(out)) {
            oos.writeObject(content);
        }
        return folder;
    }

    @Test
    public void cropTypedIntoTheUnitIsTheCatalogueCropOfThatName() throws Exception {
        Project project = ProjectManager.getDefault().findProject(unitFolder(new ProductionUnit()));
        Node node = project.getLookup().lookup(LogicalViewProvider.class).createLogicalView();
        for (Node.Property<?> property : node.getPropertySets()[0].getProperties()) {
            if (property.getName().equals("crop")) {
                ((Node.Property<String>) property).setValue("Potato");
            }
        }
        ProductionUnit unit = project.getLookup().lookup(ProductionUnit.class);
        // Setting "Potato" gives the crop with id 1 and key name solanum_tuberosum, so the
        // property resolves a catalogue crop by its name.
        assertEquals(1, unit.getRace().getCrop().getId());
        assertEquals("solanum_tuberosum", unit.getRace().getCrop().getKeyName());
    }

    /**
     * ObjectInputStream throws InvalidClassException when its ObjectInputFilter rejects a class,
     * so this expected exception shows that the Attribute is refused before it is created.
     */
    @Test(expected = InvalidClassException.class)
    public void unitFileHoldingAnotherClassIsRefusedUnread() throws Exception {
        new ProductionUnitProjectFactory().loadProject(unitFolder(new Attribute("name", "North")), null);
    }
}
