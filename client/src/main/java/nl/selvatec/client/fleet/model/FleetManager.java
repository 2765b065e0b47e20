/*
 * Loads a Fleet from a folder and saves one back to a folder.
 */
package nl.selvatec.client.fleet.model;

import org.openide.filesystems.FileObject;

public interface FleetManager {

    public static final String FLEET_DIR = "Fleet";

    Fleet load(FileObject folder);

    void save(Fleet fleet, FileObject folderPath);
}
