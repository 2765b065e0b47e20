/*
 * Declares loading a Fleet from a project directory and saving one back to it.
 */
package nl.selvatec.client.fleet;

import org.openide.filesystems.FileObject;

public interface FleetManager {

    public Fleet load(FileObject projectDirectory);

    public void save(Fleet fleet, FileObject projectDirectory);

}
