/*
 * Observations are stored one per file, named by the item id number with Observation.EXT, so a URI
 * leads straight to its file without scanning; only the search by source deserialises the whole
 * folder. Loaded observations pass through the entity cache. save and remove update that cache
 * after touching disk and fire PROP_OBSERVATION with the observation as the new or old value.
 */
package nl.selvatec.client.sensor.model;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import nl.selvatec.client.model.AgroURI;
import nl.selvatec.client.model.EnterpriseIdProvider;
import nl.selvatec.client.model.ItemIdType;
import nl.selvatec.client.util.ProjectObjectInput;

import org.netbeans.api.project.Project;
import org.openide.filesystems.FileObject;
import org.openide.util.lookup.ServiceProvider;

/**
 * Keeps each observation as a serialized file {@code <item id>.obs} in the Observations folder of
 * its farm.
 */
@ServiceProvider(service = ObservationManager.class)
public class ObservationManagerImpl extends ObservationManager {

    private static final Logger LOGGER = Logger.getLogger(ObservationManagerImpl.class.getName());

    @Override
    public Set<ItemIdType> getSupportedTypes() {
        // Only observation ids are handled by this manager.
        return EnumSet.of(ItemIdType.OBS);
    }

    @Override
    public Observation load(FileObject file) {
        try (ObjectInputStream ois = ProjectObjectInput.open(file.getInputStream())) {
            return getCachedInstanceFor((Observation) ois.readObject());
        } catch (IOException | ClassNotFoundException ex) {
            LOGGER.log(Level.WARNING, "Could not load the observation " + file.getPath(), ex);
            return null;
        }
    }

    @Override
    protected Observation load(AgroURI uri, Project project) {
        // Lookups pass false for the folder argument and treat a null folder as no observation;
        // save passes true.
        FileObject folder = project == null ? null : getObservationsFolder(project, false);
        // The file name is the URI's item id number, e.g. item id 42 maps to 42 with the
        // Observation.EXT extension.
        FileObject file = folder == null ? null : folder.getFileObject(uri.getItemIdNumber(), Observation.EXT);
        return file == null ? null : load(file);
    }

    @Override
    public void save(Observation observation) {
        Project project = EnterpriseIdProvider.ProjectFinder.find(observation.getURI());
        FileObject folder = getObservationsFolder(project, true);
        try {
            FileObject file = folder.getFileObject(observation.getItemIdNumber(), Observation.EXT);
            if (file == null) {
                // On the first save of this observation, the file is created under its item id
                // number.
                file = folder.createData(observation.getItemIdNumber(), Observation.EXT);
            }
            try (ObjectOutputStream oos = new ObjectOutputStream(file.getOutputStream())) {
                oos.writeObject(observation);
            }
            // Cache and event follow the successful write; an IOException skips both.
            addToCache(observation);
            // With an old value of null the event fires on every save, for a new observation and
            // an updated one alike.
            getPropertyChangeSupport().firePropertyChange(PROP_OBSERVATION, null, observation);
        } catch (IOException ex) {
            LOGGER.log(Level.WARNING, "Could not save the observation " + observation.getURI(), ex);
        }
    }

    @Override
    public void remove(Observation observation) {
        Project project = EnterpriseIdProvider.ProjectFinder.find(observation.getURI());
        FileObject folder = project == null ? null : getObservationsFolder(project, false);
        FileObject file = folder == null ? null : folder.getFileObject(observation.getItemIdNumber(), Observation.EXT);
        try {
            if (file != null) {
                file.delete();
            }
            // Runs even when no file was found, so the cache entry is dropped and listeners are
            // told either way.
            removeFromCache(observation);
            getPropertyChangeSupport().firePropertyChange(PROP_OBSERVATION, observation, null);
        } catch (IOException ex) {
            LOGGER.log(Level.WARNING, "Could not remove the observation " + observation.getURI(), ex);
        }
    }

    @Override
    public List<FileObject> getObservationFileObjectsForSource(AgroURI source) {
        // Returns the files, not the observations, of the source's farm whose observation names
        // that source; the list is empty when the farm or folder is missing.
        List<FileObject> files = new ArrayList<>();
        Project project = EnterpriseIdProvider.ProjectFinder.find(source);
        FileObject folder = project == null ? null : getObservationsFolder(project, false);
        if (folder != null) {
            for (FileObject file : folder.getChildren()) {
                if (Observation.EXT.equals(file.getExt())) {
                    Observation observation = load(file);
                    // Files that fail to load are skipped, since load returns null for them.
                    if (observation != null && source.equals(observation.getSource())) {
                        files.add(file);
                    }
                }
            }
        }
        return files;
    }
}
