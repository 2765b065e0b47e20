/*
 * Stores crop definitions as Java-serialized files named after their item id with the extension
 * ctn, in a CropDefinitions folder under the NetBeans config root, and ties them to the inherited
 * entity cache. Saving writes the object and then caches it. Loading by URI reads the file, takes
 * the instance getCachedInstanceFor gives and rewires its crop. Each crop read from a file is
 * replaced by the Crop that the CropManager from the default Lookup finds, so definitions point at
 * that manager's instances rather than at deserialized copies.
 */
package nl.selvatec.client.crop.persistence.serialization;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import nl.selvatec.client.crop.model.Crop;
import nl.selvatec.client.crop.model.CropDefinition;
import nl.selvatec.client.crop.model.CropDefinitionManager;
import nl.selvatec.client.crop.model.CropManager;
import nl.selvatec.client.model.AbstractEntityManager;
import nl.selvatec.client.model.AgroURI;
import nl.selvatec.client.model.ItemIdType;
import nl.selvatec.client.util.ProjectObjectInput;

import org.netbeans.api.project.Project;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;
import org.openide.util.Lookup;
import org.openide.util.lookup.ServiceProvider;

@ServiceProvider(service = CropDefinitionManager.class)
public class CropDefinitionManagerImpl extends AbstractEntityManager<CropDefinition> implements CropDefinitionManager {

    private final static String CROP_DEF_FOLDER = "CropDefinitions";
    private final static Logger LOGGER = Logger.getLogger(CropDefinitionManagerImpl.class.getName());

    public Set<CropDefinition> findAll() {
        Set<CropDefinition> cropDefinitions = new HashSet<>();
        FileObject cropDefinitionFolder = getCropDefinitionFolder();
        for (FileObject cropDefinitionFile : cropDefinitionFolder.getChildren()) {
            try {
                CropDefinition cropDefinition = load(cropDefinitionFile);
                // The set holds what find returns for the URI read from the file, not the freshly
                // deserialized object.
                cropDefinition = find(cropDefinition.getURI());
                cropDefinitions.add(cropDefinition);
            } catch (ClassNotFoundException | IOException | NullPointerException ex) {
                LOGGER.log(Level.WARNING, "Could not load CropDefinition from file {0}", ex.getMessage());
            }
        }
        return cropDefinitions;
    }

    @Override
    public void save(CropDefinition cropDefinition) {
        try {
            // getTargetFile creates the file when absent, so a first save of item id 42 makes
            // CropDefinitions/42.ctn, and a later save overwrites it.
            FileObject targetFile = getTargetFile(cropDefinition);
            try (ObjectOutputStream oos = new ObjectOutputStream(targetFile.getOutputStream())) {
                oos.writeObject(cropDefinition);
                // Caching follows writeObject, so a definition whose write fails is not cached;
                // the IOException is logged, not rethrown.
                addToCache(cropDefinition);
            }
        } catch (IOException e) {
            LOGGER.log(Level.WARNING, "Could not save CropDefinition {0}", e.getMessage());
        }
    }

    @Override
    protected CropDefinition load(AgroURI cropURI) {
        LOGGER.log(Level.FINEST, "Loading CropDefinition with id {0} from file", cropURI.getItemIdNumber());
        CropDefinition cropDefinition = null;
        try {
            // Item id 42 maps to CropDefinitions/42.ctn; a missing file returns null without
            // logging.
            FileObject targetFile = getCropDefinitionFolder().getFileObject(cropURI.getItemIdNumber(), "ctn");
            if (targetFile == null) {
                return null;
            }
            cropDefinition = load(targetFile);
            cropDefinition = getCachedInstanceFor(cropDefinition);
        } catch (IOException | ClassNotFoundException ex) {
            LOGGER.log(Level.WARNING, "Could not load CropDefinition from file {0}", ex.getMessage());
        }
        // reloadCrop runs again on the instance getCachedInstanceFor returned, which may be a
        // different object from the one rewired in load(FileObject).
        return cropDefinition == null ? null : reloadCrop(cropDefinition);
    }

    private CropDefinition load(FileObject cropDefinitionFile) throws IOException, ClassNotFoundException {
        try (ObjectInputStream ois = ProjectObjectInput.open(cropDefinitionFile.getInputStream())) {
            // The crop is rewired before the object leaves this method.
            return reloadCrop((CropDefinition) ois.readObject());
        }
    }

    /**
     * Sets the crop to whatever CropManager.find returns for the stored crop's URI, null included;
     * a definition whose crop is null throws NullPointerException here.
     */
    private CropDefinition reloadCrop(CropDefinition cropDefinition) {
        CropManager cropManager = Lookup.getDefault().lookup(CropManager.class);
        Crop crop = cropManager.find(cropDefinition.getCrop().getURI());
        cropDefinition.setCrop(crop);
        return cropDefinition;
    }

    private FileObject getTargetFile(String itemIdNumber) throws IOException {
        FileObject targetFile = getCropDefinitionFolder().getFileObject(itemIdNumber, "ctn");
        if (targetFile == null) {
            targetFile = getCropDefinitionFolder().createData(itemIdNumber, "ctn");
        }
        return targetFile;
    }

    private FileObject getTargetFile(CropDefinition cropDefinition) throws IOException {
        return getTargetFile(cropDefinition.getItemIdNumber());
    }

    /**
     * The folder is created on first use; if creation fails, the failure is only logged and null
     * is returned.
     */
    protected FileObject getCropDefinitionFolder() {
        FileObject configRoot = FileUtil.getConfigRoot();
        FileObject cropDefinitionFolder = configRoot.getFileObject(CROP_DEF_FOLDER);
        if (cropDefinitionFolder == null) {
            try {
                cropDefinitionFolder = configRoot.createFolder(CROP_DEF_FOLDER);
            } catch (IOException ex) {
                LOGGER.log(Level.WARNING, "Unable to create crop definition folder in config root {0}", ex.getMessage());
            }
        }
        return cropDefinitionFolder;
    }

    @Override
    protected CropDefinition load(AgroURI uri, Project project) {
        return load(uri);
    }

    public Set<ItemIdType> getSupportedTypes() {
        return EnumSet.of(ItemIdType.CTN);
    }

    @Override
    public void remove(CropDefinition cropDefinition) {
        removeFromCache(cropDefinition);
        try {
            // The cache entry is already removed, so it is gone even if this throws; getTargetFile
            // creates an absent file just before it is deleted.
            getTargetFile(cropDefinition).delete();
        } catch (IOException ex) {
            LOGGER.log(Level.WARNING, "Could not remove CropDefinition {0}. {1}", new Object[]{cropDefinition, ex.getMessage()});
        }
    }
}
