/*
 * Persists Crop objects as Java-serialized files named after their item id with the extension crp,
 * in a Crops folder under the NetBeans config root, and is the CropManager service through which
 * crop definitions resolve their crops. Saving finds or creates the file, writes the object and
 * then caches it. Loading by URI opens the file only if it exists and returns the instance
 * getCachedInstanceFor gives for what was read. The project passed to the inherited load hook is
 * ignored, and failures in save, load and remove are logged rather than thrown.
 */
package nl.selvatec.client.crop.persistence.serialization;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.EnumSet;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import nl.selvatec.client.crop.model.Crop;
import nl.selvatec.client.crop.model.CropManager;
import nl.selvatec.client.model.AbstractEntityManager;
import nl.selvatec.client.model.AgroURI;
import nl.selvatec.client.model.ItemIdType;
import nl.selvatec.client.util.ProjectObjectInput;

import org.netbeans.api.project.Project;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;
import org.openide.util.lookup.ServiceProvider;

@ServiceProvider(service = CropManager.class)
public class CropManagerImpl extends AbstractEntityManager<Crop> implements CropManager {

    private final static Logger LOGGER = Logger.getLogger(CropManager.class.getName());
    private final static String CROPS_FOLDER = "Crops";

    public Set<ItemIdType> getSupportedTypes() {
        return EnumSet.of(ItemIdType.CRP);
    }

    @Override
    protected Crop load(AgroURI uri, Project project) {
        return load(uri);
    }

    @Override
    public void save(Crop crop) {
        // getCropFile creates the file when absent; the stream is closed before the handler runs,
        // and caching happens only after writeObject succeeds.
        try (ObjectOutputStream oos = new ObjectOutputStream(getCropFile(crop).getOutputStream())) {
            oos.writeObject(crop);
            addToCache(crop);
        } catch (IOException e) {
            LOGGER.log(Level.WARNING, "Could not save crop to file. {0}", e.getMessage());
        }
    }

    private FileObject getCropFile(Crop crop) throws IOException {
        FileObject fileObject = getCropFile(crop.getItemIdNumber());
        if (fileObject == null) {
            fileObject = createCropFile(crop);
        }
        return fileObject;
    }

    private FileObject getCropFile(String itemIdNumber) throws IOException {
        // Returns null when no such file exists; this lookup never creates one.
        return getCropsFolder().getFileObject(itemIdNumber, "crp");
    }

    private FileObject createCropFile(Crop crop) throws IOException {
        return getCropsFolder().createData(crop.getItemIdNumber(), "crp");
    }

    /**
     * Unlike the definition manager, a failed folder creation propagates as IOException; save,
     * load and remove catch and log it.
     */
    protected FileObject getCropsFolder() throws IOException {
        FileObject folder = FileUtil.getConfigRoot().getFileObject(CROPS_FOLDER);
        if (folder == null) {
            folder = createCropsFolder();
        }
        return folder;
    }

    private FileObject createCropsFolder() throws IOException {
        return FileUtil.getConfigRoot().createFolder(CROPS_FOLDER);
    }

    @Override
    protected Crop load(AgroURI uri) {
        Crop crop = null;
        // For a missing file getCropFile returns null, no stream is opened and null is returned.
        try (ObjectInputStream ois = openCropStream(uri.getItemIdNumber())) {
            // A null resource is allowed in try-with-resources; Java skips closing it.
            if (ois == null) {
                return null;
            }
            crop = (Crop) ois.readObject();
            crop = getCachedInstanceFor(crop);
        } catch (IOException | ClassNotFoundException e) {
            LOGGER.log(Level.WARNING, "Could not load crop from file. {0}", e.getMessage());
        }
        return crop;
    }

    private ObjectInputStream openCropStream(String itemIdNumber) throws IOException {
        FileObject file = getCropFile(itemIdNumber);
        return file == null ? null : ProjectObjectInput.open(file.getInputStream());
    }

    @Override
    public void remove(Crop entity) {
        removeFromCache(entity);
        try {
            // getCropFile creates an absent file before it is deleted, and the cache entry is
            // already gone even if this throws.
            getCropFile(entity).delete();
        } catch (IOException e) {
            LOGGER.log(Level.WARNING, "Could not remove crop file. {0}", e.getMessage());
        }
    }
    
}
