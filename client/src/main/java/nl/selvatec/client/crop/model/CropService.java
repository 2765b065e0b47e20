package nl.selvatec.client.crop.model;

import java.io.IOException;

import org.netbeans.api.project.Project;
import org.openide.loaders.DataObject;
import org.openide.loaders.DataObjectNotFoundException;

/**
 * Service to store a list of crops inside a data object. Each data object
 * represents a set of crops.
 *
 */
public interface CropService<T extends DataObject> {

    /**
     * Returns the data object holding the crops of the given project; lookup and read failures
     * surface as the declared exceptions.
     */
    public T getCropsStorage(final Project project) throws DataObjectNotFoundException, IOException;
}
