/*
 * Groups a .shp file with its same-named sibling files into one ShapeDataObject. findPrimaryFile
 * maps a file with a sibling extension to its .shp brother, and accepts a .shp only when every
 * mandatory sibling exists. The data object is then created with the .shp as the primary entry and
 * each sibling as a secondary file entry.
 */
package nl.selvatec.client.field.shape;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;
import org.openide.loaders.DataObjectExistsException;
import org.openide.loaders.FileEntry;
import org.openide.loaders.MultiDataObject;
import org.openide.loaders.MultiFileLoader;

public class ShapeFileLoader extends MultiFileLoader {

    public static final String PRIMARY_EXT = "shp";
    public static final String[] MANDITORY_EXT = new String[]{"shx", "dbf"};
    public static final String[] OPTIONAL_EXT = new String[]{"prj", "sbn", "sbx", "fbn", "fbx", "ain", "aih", "ixs", "mxs", "atx", "shp.xml", "cpg"};

    static {
        // Sorting is required because findPrimaryFile and createSecondaryEntry use binarySearch on
        // both arrays.
        java.util.Arrays.sort(MANDITORY_EXT);
        java.util.Arrays.sort(OPTIONAL_EXT);
    }
    private static final Logger LOGGER = Logger.getLogger("nl.selvatec.client.field");

    public ShapeFileLoader() {
        super(ShapeDataObject.class.getName());
    }

    @Override
    protected String actionsContext() {
        // The actions for the data object's node are read from this layer folder under the MIME
        // type.
        return "Loaders/application/x-esri-shape/Actions/";
    }

    @Override
    protected FileObject findPrimaryFile(FileObject fo) {
        //If the file is a folder, bail out
        if (fo.isFolder()) {
            return null;
        }
        String ext = fo.getExt();
        // A sibling maps to the .shp with the same base name, for example fields.dbf to
        // fields.shp; findBrother gives null when there is none, and then this loader does not
        // claim the file.
        if (java.util.Arrays.binarySearch(MANDITORY_EXT, ext) >= 0 || java.util.Arrays.binarySearch(OPTIONAL_EXT, ext) >= 0) {
            LOGGER.log(Level.FINEST, "FileObject {0} has secondary extention, returing find brother with primary", fo);
            return FileUtil.findBrother(fo, ShapeFileLoader.PRIMARY_EXT);
        }
        // Any other file is claimed only if its extension is exactly shp.
        FileObject shapeFile = findShapePrimaryFile(fo);
        if (shapeFile != null) {
            // A .shp lacking either .shx or .dbf is rejected, so it is not loaded as a shape
            // group.
            for (String manditory : MANDITORY_EXT) {
                if (FileUtil.findBrother(shapeFile, manditory) == null) {
                    // mandatory extention is missing. Don't return that a primary file is found.
                    LOGGER.log(Level.FINEST, "Failed to find brother manditory extention {0} for FileObject {1}", new Object[]{manditory, fo});
                    return null;
                }
            }
            // Found everything, return it.
            return shapeFile;

        } else {
            LOGGER.log(Level.FINEST, "No primary file found for FileObject {0}", fo);
            // Not a shape file, so there is no primary file.
            return null;
        }
    }

    @Override
    protected MultiDataObject createMultiObject(FileObject primaryFile)
            throws DataObjectExistsException, IOException {
        // Called for a file this loader accepted as primary.
        return new ShapeDataObject(primaryFile, this);
    }

    @Override
    protected MultiDataObject.Entry createPrimaryEntry(MultiDataObject obj,
            FileObject primaryFile) {
        MultiDataObject.Entry entry = new FileEntry(obj, primaryFile);
        LOGGER.log(Level.FINEST, "Creating primary entry for {0}", primaryFile.getName());
        return entry;
    }

    @Override
    protected MultiDataObject.Entry createSecondaryEntry(MultiDataObject obj,
            FileObject secondaryFile) {
        // Siblings get here only through the extension lists, which this assertion checks when
        // assertions are enabled.
        assert java.util.Arrays.binarySearch(MANDITORY_EXT, secondaryFile.getExt()) >= 0 || java.util.Arrays.binarySearch(OPTIONAL_EXT, secondaryFile.getExt()) >= 0;
        FileEntry entry = new FileEntry(obj, secondaryFile);
        LOGGER.log(Level.FINEST, "Creating secondary entry for {0}", secondaryFile.getName());
        return entry;
    }

    private FileObject findShapePrimaryFile(FileObject fo) {
        if (fo.getExt().equals(ShapeFileLoader.PRIMARY_EXT)) {
            return fo;
        }
        return null;
    }
}
