/*
 * Stores crop production units as Java-serialized files, one file per unit, in a folder named
 * after the CPU item type inside the owning farm project's directory. The inherited entity cache
 * holds the loaded units. Saving resolves the project through the FarmManager service, creates the
 * folder and file when they are missing, writes the object and then caches the unit together with
 * its crop fields. Loading reads a unit back and hands out the instance that getCachedInstanceFor
 * yields for it.
 */
package nl.selvatec.client.productionunit;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.EnumSet;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import nl.selvatec.client.farm.model.CropField;
import nl.selvatec.client.farm.model.CropProductionUnit;
import nl.selvatec.client.farm.model.CropProductionUnitManager;
import nl.selvatec.client.farm.model.FarmManager;
import nl.selvatec.client.model.AbstractEntityManager;
import nl.selvatec.client.model.AgroURI;
import nl.selvatec.client.model.Entity;
import nl.selvatec.client.model.ItemIdType;
import nl.selvatec.client.util.ProjectObjectInput;

import org.netbeans.api.project.Project;
import org.openide.filesystems.FileObject;
import org.openide.util.Exceptions;
import org.openide.util.Lookup;
import org.openide.util.lookup.ServiceProvider;

@ServiceProvider(service = CropProductionUnitManager.class)
public class CropProductionUnitManagerImpl extends AbstractEntityManager<CropProductionUnit> implements CropProductionUnitManager {

    private static final Logger LOGGER = Logger.getLogger(CropProductionUnitManagerImpl.class.getName());
    /**
     * Crop fields (CFD) are listed next to units because addToCache also registers the crop fields
     * of each cached unit.
     */
    private static final Set<ItemIdType> SUPPORTED_TYPES = EnumSet.of(ItemIdType.CPU, ItemIdType.CFD);
    /**
     * The folder name is the enum constant name of CPU, not a separate literal.
     */
    public static final String CROP_PRODUCTION_UNIT_DIR = ItemIdType.CPU.name();

    public Set<ItemIdType> getSupportedTypes() {
        return SUPPORTED_TYPES;
    }

    @Override
    public void save(CropProductionUnit cropProductionUnit){
         // The owning project is found from the unit's URI through the default Lookup, so callers
         // need not know which farm the unit belongs to.
         FarmManager farmManager = Lookup.getDefault().lookup(FarmManager.class);
        Project project = farmManager.findFarmProject(cropProductionUnit.getURI());
        save(cropProductionUnit, project);
    }
    
    private void save(CropProductionUnit cropProductionUnit, Project project) {
        FileObject cropProductionUnitDir = getCropProductionUnitDir(project);
        // If the folder can neither be found nor created, the save does nothing beyond the warning
        // already logged.
        if (cropProductionUnitDir != null) {
            FileObject targetFile = getCropProductionUnitTargetFile(cropProductionUnitDir, cropProductionUnit.getURI(), true);
            try (ObjectOutputStream oos = new ObjectOutputStream(targetFile.getOutputStream())) {
                oos.writeObject(cropProductionUnit);
                // Caching happens only after writeObject returns, so a failed write leaves the
                // cache as it was.
                addToCache(cropProductionUnit);
            } catch (IOException ex) {
                Exceptions.printStackTrace(ex);
                LOGGER.log(Level.WARNING, "Unable to save crop production unit to file {0}", new Object[]{ex.getMessage()});
            }
        }
    }

    private FileObject getCropProductionUnitTargetFile(FileObject cropProductionUnitDir, AgroURI uri, boolean create) {
        // The file is named by the URI's item id number with the CropProductionUnit.EXT extension,
        // so an item id number of 42 maps to 42 with that extension in the folder.
        FileObject targetFile = cropProductionUnitDir.getFileObject(uri.getItemIdNumber(), CropProductionUnit.EXT);
        // With create false a missing file gives null, which load(AgroURI, Project) reports as not
        // found.
        if (targetFile == null && create) {
            try {
                targetFile = cropProductionUnitDir.createData(uri.getItemIdNumber(), CropProductionUnit.EXT);
            } catch (IOException ex) {
                LOGGER.log(Level.WARNING, "Unable to create file in which crop production unit can be saved {0}", new Object[]{ex.getMessage()});
            }
        }
        return targetFile;
    }

    CropProductionUnit load(FileObject cropProductionUnitFile) {

        CropProductionUnit loadedCropProductionUnit = null;
        CropProductionUnit cachedCropProductionUnit = null;
        // The stream comes from ProjectObjectInput.open, and try-with-resources closes the object
        // stream first and the file stream second.
        try (InputStream is = cropProductionUnitFile.getInputStream(); ObjectInputStream ois = ProjectObjectInput.open(is)) {
            loadedCropProductionUnit = (CropProductionUnit) ois.readObject();
            cachedCropProductionUnit = getCachedInstanceFor(loadedCropProductionUnit);
            // If the cache already holds a different instance for this unit, that instance wins
            // and the freshly read copy is discarded. Repeated loads therefore share one object.
            if (cachedCropProductionUnit != loadedCropProductionUnit) {
                return cachedCropProductionUnit;
            }
        } catch (ClassNotFoundException | IOException ex) {
            // loadedCropProductionUnit is set only after readObject succeeds, so a read failure
            // returns null.
            LOGGER.log(Level.SEVERE, "Unable to load serialized crop production unit from file {0} {1}", new Object[]{cropProductionUnitFile.getName(), ex.getMessage()});
        }
        return loadedCropProductionUnit;

    }

    /**
     * The folder is created on first use, and null comes back when creation fails.
     */
    public static FileObject getCropProductionUnitDir(Project project) {
        FileObject projectDir = project.getProjectDirectory();
        FileObject cropProductionUnitDir = projectDir.getFileObject(CROP_PRODUCTION_UNIT_DIR);
        if (cropProductionUnitDir == null) {
            try {
                cropProductionUnitDir = projectDir.createFolder(CROP_PRODUCTION_UNIT_DIR);
            } catch (IOException ex) {
                LOGGER.log(Level.WARNING, "Unable to create directory for crop production units {0}", new Object[]{ex.getMessage()});
            }
        }
        return cropProductionUnitDir;

    }

    @Override
    protected CropProductionUnit load(AgroURI uri, Project project) {
        // This check runs only when assertions are enabled.
        assert uri.getItemIdType() == CropProductionUnit.ITEM_ID_TYPE;
        FileObject cropProductionUnitDir = getCropProductionUnitDir(project);
        if (cropProductionUnitDir != null) {
            FileObject cropProductionUnitFile = getCropProductionUnitTargetFile(cropProductionUnitDir, uri, false);
            if (cropProductionUnitFile != null) {
                return load(cropProductionUnitFile);
            }
        }
        return null;
    }

    @Override
    protected void addToCache(Entity entity) {
        super.addToCache(entity);
        // Each crop field goes through this same override, and the instanceof test stops further
        // descent for entries that are not units.
        if (entity instanceof CropProductionUnit) {
            for (CropField cfd : ((CropProductionUnit) entity).getCropFields()) {
                addToCache(cfd);
            }
        }
    }

    @Override
    protected void removeFromCache(Entity entity) {
        super.removeFromCache(entity);
        // Crop fields are removed along with their unit, mirroring addToCache.
        if (entity instanceof CropProductionUnit) {
            for (CropField cfd : ((CropProductionUnit) entity).getCropFields()) {
                removeFromCache(cfd);
            }
        }
    }

    @Override
    public void remove(CropProductionUnit entity) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
