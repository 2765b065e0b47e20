/*
 * Registers a NetBeans project factory that treats any folder holding a productionunit.bin file as
 * a production unit project. Loading deserializes a ProductionUnit from that file, or starts a new
 * one when the file is empty. Saving writes the project's ProductionUnit back into the same file
 * with standard Java serialization.
 */
package nl.selvatec.client.productionunit;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import nl.selvatec.client.model.ProductionUnit;
import nl.selvatec.client.util.ProjectObjectInput;

import org.netbeans.api.project.Project;
import org.netbeans.spi.project.ProjectFactory;
import org.netbeans.spi.project.ProjectState;
import org.openide.filesystems.FileObject;
import org.openide.util.lookup.ServiceProvider;

/**
 * The annotation registers this class in the global lookup, where the platform finds it when
 * scanning folders.
 */
@ServiceProvider(service = ProjectFactory.class)
public class ProductionUnitProjectFactory implements ProjectFactory {
    
    private static final Logger LOGGER = Logger.getLogger("nl.selvatec.client.productionunit");
    
    public static final String ICON = "nl/selvatec/client/productionunit/grass.png";
    /**
     * Only the file's presence matters to isProject, so a zero-length file still marks a project.
     */
    public static final String PRODUCTION_UNIT_FILE = "productionunit.bin";

    public ProductionUnitProjectFactory() {
        LOGGER.log(Level.FINEST,"ProductionUnitProjectFactory");
    }

    @Override
    public boolean isProject(FileObject projectDirectory) {
        LOGGER.log(Level.FINEST,"isProject asked for folder {0} concluded {1}",new Object[]{projectDirectory.getName(),projectDirectory.getFileObject(PRODUCTION_UNIT_FILE)!=null});
        return projectDirectory.getFileObject(PRODUCTION_UNIT_FILE) != null;
    }

    @Override
    public Project loadProject(FileObject dir, ProjectState state) throws IOException {
        LOGGER.log(Level.FINEST,"loading production unit project for dir {0}", dir.getPath());
        ProductionUnitProject project = null;
        if(isProject(dir)) {
            ProductionUnit productionUnit = null;
            FileObject productionUnitFile = dir.getFileObject(PRODUCTION_UNIT_FILE);
            // A zero-length file skips deserialization, so the null check below creates a fresh
            // ProductionUnit.
            if(productionUnitFile.getSize()>0) {
                try (ObjectInputStream ois = ProjectObjectInput.open(productionUnitFile.getInputStream())) {
                    productionUnit = (ProductionUnit) ois.readObject();
                } catch (ClassNotFoundException ex) {
                    // loadProject may only throw IOException, so a missing class is wrapped in
                    // one.
                    throw new IOException(ex);
                }
            }
            if(productionUnit==null) {
                productionUnit = new ProductionUnit();
            }
            project = new ProductionUnitProject(dir, state, productionUnit);
        }
        // Null tells the platform this factory does not own the folder.
        return project;
    }

    @Override
    public void saveProject(Project project) throws IOException, ClassCastException {
        // The cast below fails with ClassCastException for projects this factory did not create.
        FileObject projectRoot = project.getProjectDirectory();
        // marshal the data with standard Java serialization
        // the file exists: it marks the folder as a production unit project
        try (ObjectOutputStream oos = new ObjectOutputStream(projectRoot.getFileObject(PRODUCTION_UNIT_FILE).getOutputStream())) {
            oos.writeObject(((ProductionUnitProject) project).getProductionUnit());
        }
    }
}
