/*
 * Abstract base for loading observations from files and finding the files for a given source, with
 * both operations left to subclasses. It also locates, and on request creates, the Observations
 * folder under a project directory. It carries an eagerly built property-change support that
 * subclasses fire through and clients subscribe to.
 */
package nl.selvatec.client.sensor.model;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.IOException;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import nl.selvatec.client.model.AbstractEntityManager;
import nl.selvatec.client.model.AgroURI;

import org.netbeans.api.project.Project;
import org.openide.filesystems.FileObject;

/**
 * Factory to create and load sensor observations.
 *
 */
public abstract class ObservationManager extends AbstractEntityManager<Observation> {
    
    public static final String OBSERVATIONS_DIR = "Observations"; // NOI18N
    private static final Logger LOGGER = Logger.getLogger(
            "nl.selvatec.client.sensor.model.ObservationManager");
    public static final String PROP_OBSERVATION = "observation"; //NOI18N
    /**
     * Built at construction and final, so, unlike the entity classes, no lazy null check is
     * needed.
     */
    private final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

    /**
     * Loads the observation stored in the given file.
     *
     * @param file the observation file
     * @return the loaded observation
     */
    public abstract Observation load(FileObject file);

    /**
     * Returns the Observations child of the project directory. When that folder is missing, the
     * method returns null unless create is true, in which case it makes the folder.
     */
    public static FileObject getObservationsFolder(Project project, boolean create) {
        FileObject farmFolder = project.getProjectDirectory();
        FileObject observationsFolder = farmFolder.getFileObject(OBSERVATIONS_DIR);
        if (observationsFolder == null && create) {
            try {
                observationsFolder = farmFolder.createFolder(OBSERVATIONS_DIR);
            } catch (IOException ex) {
                LOGGER.log(Level.SEVERE, "Could not create the folder {0} in folder {1}", 
                        new Object[]{OBSERVATIONS_DIR, farmFolder.getPath()});
            }
        }
        return observationsFolder;
    }

    protected PropertyChangeSupport getPropertyChangeSupport() {
        return propertyChangeSupport;
    }

    public void addPropertyChangeListener(PropertyChangeListener changeListener) {
        getPropertyChangeSupport().addPropertyChangeListener(changeListener);
    }

    public void addPropertyChangeListener(String prop, PropertyChangeListener changeListener) {
        getPropertyChangeSupport().addPropertyChangeListener(prop, changeListener);
    }

    public void removePropertyChangeListener(PropertyChangeListener changeListener) {
        getPropertyChangeSupport().removePropertyChangeListener(changeListener);
    }

    public void removePropertyChangeListener(String prop, PropertyChangeListener changeListener) {
        getPropertyChangeSupport().removePropertyChangeListener(prop, changeListener);
    }
    
    public abstract List<FileObject> getObservationFileObjectsForSource(AgroURI source);
}
