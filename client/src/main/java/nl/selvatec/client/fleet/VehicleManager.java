/*
 * Declares reading a Vehicle from a file object and writing one back.
 */
package nl.selvatec.client.fleet;

import org.openide.filesystems.FileObject;

public interface VehicleManager {

    public Vehicle load(FileObject projectDirectory);

    public void save(Vehicle vehicle, FileObject projectDirectory);

}
