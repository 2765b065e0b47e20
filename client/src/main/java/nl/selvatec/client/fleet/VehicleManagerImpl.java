/*
 * Reads and writes one Vehicle as a single Java-serialised object in a given file, printing any
 * failure instead of throwing it.
 */
package nl.selvatec.client.fleet;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import nl.selvatec.client.util.ProjectObjectInput;

import org.openide.filesystems.FileObject;
import org.openide.util.Exceptions;

public class VehicleManagerImpl implements VehicleManager {

    @Override
    public Vehicle load(FileObject fileObject) {
        Vehicle vehicle = null;
        try (ObjectInputStream inputStream = ProjectObjectInput.open(fileObject.getInputStream())) {
            vehicle = (Vehicle) inputStream.readObject();
        } catch (ClassNotFoundException | IOException ex) {
            // A missing class or an I/O error leaves vehicle null, so the caller gets null.
            Exceptions.printStackTrace(ex);
        }
        return vehicle;
    }

    @Override
    public void save(Vehicle vehicle, FileObject fileObject) {
        // getOutputStream replaces the file's contents, so each save writes the vehicle anew.
        try (ObjectOutputStream outputStream = new ObjectOutputStream(fileObject.getOutputStream())) {
            outputStream.writeObject(vehicle);
        } catch (IOException ex) {
            Exceptions.printStackTrace(ex);
        }
    }

}
