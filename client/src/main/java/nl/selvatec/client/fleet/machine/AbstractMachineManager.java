/*
 * Subclasses supply the item id type, whose default extension names the files, the farm folder and
 * the machine class; everything else is shared. Files are read back by deserialising them and
 * passing the result through the entity cache, and lookups by URI scan the folder, deserialising
 * each file with the extension until one carries that URI. save finds the file by the machine's
 * name, then by its URI, and creates one only when neither exists. I/O failures are logged as
 * warnings and swallowed, leaving null, an empty list or no change on disk.
 */
package nl.selvatec.client.fleet.machine;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import nl.selvatec.client.fleet.model.Machine;
import nl.selvatec.client.fleet.model.MachineManager;
import nl.selvatec.client.fleet.model.MachineProvider;
import nl.selvatec.client.model.AbstractEntityManager;
import nl.selvatec.client.model.AgroURI;
import nl.selvatec.client.model.EnterpriseIdProvider;
import nl.selvatec.client.model.ItemIdType;
import nl.selvatec.client.util.ProjectObjectInput;

import org.netbeans.api.project.Project;
import org.openide.filesystems.FileLock;
import org.openide.filesystems.FileObject;

/**
 * Stores machines of one kind as serialised files {@code <name>.<ext>} in a folder of the farm,
 * one instance per machine (the entity cache); a machine whose name changed gets its file renamed.
 */
public abstract class AbstractMachineManager<E extends Machine> extends AbstractEntityManager<E>
        implements MachineManager<E>, MachineProvider {

    private static final Logger LOGGER = Logger.getLogger(AbstractMachineManager.class.getName());
    /**
     * Gives both the file extension through defaultExt() and the only type this manager reports as
     * supported.
     */
    private final ItemIdType itemIdType;

    protected AbstractMachineManager(ItemIdType itemIdType) {
        this.itemIdType = itemIdType;
    }

    /**
     * The folder of the farm that holds this kind of machine, created if needed.
     */
    protected abstract FileObject getDirectory(Project project) throws IOException;

    protected abstract Class<E> getMachineClass();

    @Override
    public E load(FileObject path) {
        if (path.getSize() == 0) {
            // just created, not written yet
            return null;
        }
        try (ObjectInputStream in = ProjectObjectInput.open(path.getInputStream())) {
            // A file holding another class fails the cast with ClassCastException, which is caught
            // like read errors and yields null.
            return getCachedInstanceFor(getMachineClass().cast(in.readObject()));
        } catch (IOException | ClassNotFoundException | ClassCastException ex) {
            LOGGER.log(Level.WARNING, "Could not load machine " + path.getPath(), ex);
            return null;
        }
    }

    @Override
    public void save(E machine) {
        try {
            // findProject throws when no open farm owns the machine's URI, so such a save ends in
            // the warning below and writes nothing.
            FileObject dir = getDirectory(findProject(machine));
            String ext = itemIdType.defaultExt();
            FileObject file = dir.getFileObject(machine.getName(), ext);
            if (file == null) {
                // No file carries the current name, so a file whose machine has the same URI is
                // the one saved under an old name, e.g. A.ext for a machine now named B, and is
                // renamed to B.ext before being overwritten.
                FileObject old = findFile(dir, machine.getURI());
                file = old != null ? rename(old, machine.getName()) : dir.createData(machine.getName(), ext);
            }
            try (ObjectOutputStream out = new ObjectOutputStream(file.getOutputStream())) {
                out.writeObject(machine);
            }
            // The cache is updated only after the write succeeded.
            addToCache(machine);
        } catch (IOException ex) {
            LOGGER.log(Level.WARNING, "Could not save machine " + machine.getName(), ex);
        }
    }

    private static FileObject rename(FileObject file, String name) throws IOException {
        // FileObject.rename needs the lock; the finally releases it even when renaming fails, and
        // the extension is kept.
        FileLock lock = file.lock();
        try {
            file.rename(lock, name, file.getExt());
        } finally {
            lock.releaseLock();
        }
        return file;
    }

    @Override
    public void remove(E machine) {
        try {
            FileObject file = findFile(getDirectory(findProject(machine)), machine.getURI());
            if (file != null) {
                file.delete();
            }
            // Also reached when no file carries the URI, so the cache entry goes either way; an
            // IOException skips it.
            removeFromCache(machine);
        } catch (IOException ex) {
            LOGGER.log(Level.WARNING, "Could not remove machine " + machine.getName(), ex);
        }
    }

    @Override
    public Set<ItemIdType> getSupportedTypes() {
        return Collections.unmodifiableSet(EnumSet.of(itemIdType));
    }

    @Override
    protected E load(AgroURI uri, Project project) {
        try {
            // Without a farm there is no folder to search, so the lookup yields null.
            FileObject file = project == null ? null : findFile(getDirectory(project), uri);
            return file == null ? null : load(file);
        } catch (IOException ex) {
            LOGGER.log(Level.WARNING, "Could not find machine " + uri, ex);
            return null;
        }
    }

    @Override
    public List<Machine> findAll(Project project) {
        List<Machine> machines = new ArrayList<>();
        try {
            for (FileObject file : getDirectory(project).getChildren()) {
                E machine = file.hasExt(itemIdType.defaultExt()) ? load(file) : null;
                if (machine != null) {
                    machines.add(machine);
                }
            }
        } catch (IOException ex) {
            LOGGER.log(Level.WARNING, "Could not list machines", ex);
        }
        return machines;
    }

    /**
     * Linear scan: every file with the extension is deserialised until the first whose URI
     * matches, so its cost grows with the folder.
     */
    private FileObject findFile(FileObject dir, AgroURI uri) {
        for (FileObject file : dir.getChildren()) {
            if (file.hasExt(itemIdType.defaultExt())) {
                E machine = load(file);
                if (machine != null && machine.getURI().equals(uri)) {
                    return file;
                }
            }
        }
        return null;
    }

    private static Project findProject(Machine machine) throws IOException {
        Project project = EnterpriseIdProvider.ProjectFinder.find(machine.getURI());
        if (project == null) {
            throw new IOException("No open farm for " + machine.getURI());
        }
        return project;
    }
}
