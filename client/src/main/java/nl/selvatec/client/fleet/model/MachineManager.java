/*
 * Entity manager for a Machine subtype, adding loading from a file object.
 */
package nl.selvatec.client.fleet.model;

import nl.selvatec.client.model.EntityManager;

import org.openide.filesystems.FileObject;

public interface MachineManager<E extends Machine> extends EntityManager<E> {

    E load(FileObject path);
    
}
