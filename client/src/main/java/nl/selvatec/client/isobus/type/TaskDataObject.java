/*
 * Represents a task data XML file as a NetBeans data object, registered for .xml files whose root
 * element is ISO11783_TaskData. getTaskData parses the file on first use and caches the result,
 * and the node delegate, the grid lookups and the import source all read that cache. getGrid and
 * getTreatmentzones find the first task whose GRD filename matches a grid file's name, ignoring
 * case. The ImportSource put in the cookie set reports the task data file plus the sibling files
 * named by the task data.
 */
package nl.selvatec.client.isobus.type;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import nl.selvatec.client.imp.ImportSource;
import nl.selvatec.client.isobus.IsobusMarshaller;
import nl.selvatec.client.isobus.model.ExternalFileReference;
import nl.selvatec.client.isobus.model.IsobusGrid;
import nl.selvatec.client.isobus.model.IsobusTask;
import nl.selvatec.client.isobus.model.IsobusTaskData;
import nl.selvatec.client.isobus.model.IsobusTreatmentZone;
import nl.selvatec.client.isobus.model.TimeLog;

import org.openide.filesystems.FileObject;
import org.openide.filesystems.MIMEResolver;
import org.openide.loaders.DataNode;
import org.openide.loaders.DataObject;
import org.openide.loaders.DataObjectExistsException;
import org.openide.loaders.MultiDataObject;
import org.openide.loaders.MultiFileLoader;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.util.Exceptions;
import org.openide.util.Lookup;

/**
 * An ISO 11783-10 task data file (TASKDATA.XML). Its node shows the task data tree; the grid, time
 * log and external files that it names in its folder belong to it as an import source.
 */
@MIMEResolver.NamespaceRegistration(displayName = "#LBL_Isobus_EDITOR", mimeType = TaskDataObject.MIME_TYPE,
        elementName = "ISO11783_TaskData", checkedExtension = {"xml", "XML"}, position = 480)
@DataObject.Registration(mimeType = TaskDataObject.MIME_TYPE, iconBase = TaskDataObject.ICON_BASE,
        displayName = "#LBL_Isobus_EDITOR", position = 480)
public class TaskDataObject extends MultiDataObject {

    public static final String MIME_TYPE = "text/x-isobus-taskdata+xml"; //NOI18N
    public static final String ICON_BASE = "nl/selvatec/client/isobus/type/iso.png"; //NOI18N
    // Parse cache: null until a read succeeds, and still null after a failed read, so the next
    // call tries again.
    private IsobusTaskData taskData;

    public TaskDataObject(FileObject pf, MultiFileLoader loader) throws DataObjectExistsException {
        super(pf, loader);
        // The file set is computed anew on each getFiles call.
        getCookieSet().assign(ImportSource.class, new ImportSource() {
            @Override
            public Set<FileObject> getFiles() {
                return getSourceFiles();
            }
        });
    }

    @Override
    protected int associateLookup() {
        // Level 1 declares that this object's lookup is the cookie set's lookup, as getLookup
        // below returns; so the ImportSource assigned in the constructor is found in the data
        // object's lookup.
        return 1;
    }

    @Override
    public Lookup getLookup() {
        return getCookieSet().getLookup();
    }

    @Override
    protected Node createNodeDelegate() {
        // The plain DataNode keeps the data object's lookup and icon; it is the node itself when
        // the file cannot be parsed.
        final DataNode node = new DataNode(this, Children.LEAF, getLookup());
        node.setIconBaseWithExtension(ICON_BASE);
        final IsobusTaskData data = getTaskData();
        return data == null ? node : new TaskDataRootNode(data, node);
    }

    /**
     * The task data read from the file (once), or null when it cannot be read.
     */
    public synchronized IsobusTaskData getTaskData() {
        // Synchronized, so two threads asking at the same time parse the file only once.
        if (taskData == null) {
            // try-with-resources closes the stream whether or not unmarshalling succeeds; only
            // IOException is caught and reported, and null is then returned.
            try (InputStream in = getPrimaryFile().getInputStream()) {
                taskData = new IsobusMarshaller().unMarshall(in);
            } catch (IOException ex) {
                Exceptions.printStackTrace(ex);
            }
        }
        return taskData;
    }

    /**
     * The grid of the task whose GRD names the grid file, or null.
     */
    public IsobusGrid getGrid(FileObject gridFile) {
        final IsobusTask task = findTask(gridFile);
        return task == null ? null : task.getGRD();
    }

    /**
     * The treatment zones of the task whose GRD names the grid file; empty if there is none.
     */
    public List<IsobusTreatmentZone> getTreatmentzones(FileObject gridFile) {
        final IsobusTask task = findTask(gridFile);
        // An unknown grid file gives an immutable empty list.
        return task == null ? Collections.<IsobusTreatmentZone>emptyList() : task.getTZN();
    }

    private IsobusTask findTask(FileObject gridFile) {
        final IsobusTaskData data = getTaskData();
        if (data != null) {
            for (IsobusTask task : data.getTSK()) {
                // Compares the grid file's name without its extension; e.g. a file GRD00001.bin
                // matches a GRD filename grd00001.
                if (task.getGRD() != null && gridFile.getName().equalsIgnoreCase(task.getGRD().getFilename())) {
                    return task;
                }
            }
        }
        return null;
    }

    /**
     * This file and the files beside it that the task data names (grids, time logs, external files).
     */
    private Set<FileObject> getSourceFiles() {
        final Set<FileObject> files = new LinkedHashSet<>();
        // The LinkedHashSet keeps the primary file first and drops duplicates.
        files.add(getPrimaryFile());
        final IsobusTaskData data = getTaskData();
        if (data == null) {
            return files;
        }
        // Names are upper-cased so that the match below ignores case, like findTask.
        final Set<String> names = new HashSet<>();
        for (IsobusTask task : data.getTSK()) {
            if (task.getGRD() != null && task.getGRD().getFilename() != null) {
                names.add(task.getGRD().getFilename().toUpperCase());
            }
            for (TimeLog timeLog : task.getTLG()) {
                if (timeLog.getFilename() != null) {
                    names.add(timeLog.getFilename().toUpperCase());
                }
            }
        }
        for (ExternalFileReference reference : data.getXFR()) {
            if (reference.getFileName() != null) {
                names.add(reference.getFileName().toUpperCase());
            }
        }
        final List<FileObject> siblings = new ArrayList<>();
        // Only data files directly in the same folder are checked, by name without extension; e.g.
        // TLG00001.XML and TLG00001.BIN both match a listed TLG00001, so both are added.
        for (FileObject sibling : getPrimaryFile().getParent().getChildren()) {
            if (sibling.isData() && names.contains(sibling.getName().toUpperCase())) {
                siblings.add(sibling);
            }
        }
        // A sibling already in the set, such as the primary file when the data names it, is not
        // added twice.
        files.addAll(siblings);
        return files;
    }
}
