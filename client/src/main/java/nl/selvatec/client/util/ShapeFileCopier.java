/*
 * Specialises the generic copier for shapefile bundles, where the files of one dataset share a
 * base name and differ only by extension. copyDirectory selects the .shp files, and the overridden
 * copyFile then copies every sibling with the same base name through the parent's copyFile.
 * moveFile moves those siblings through the parent's moveFile.
 */
package nl.selvatec.client.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;

public class ShapeFileCopier extends GenericFileCopier {

    @Override
    public File copyDirectory(File source, File destination) throws NotADirectoryException, NotAFileException, DirectoryCreationException, FileNotFoundException, IOException, NoSuchAlgorithmException {
        // Each .shp goes through the overridden copyFile below, so its whole bundle is copied with
        // it; the destination path is returned even when nothing was copied.
        if (!source.isFile()) {
            for (File f : source.listFiles()) {
                if (f.isFile()) {
                    if (f.getName().toLowerCase().endsWith(".shp")) {
                        copyFile(f, destination);
                    }
                }
            }
        }
        return new File(destination.getPath());
    }

    /**
     * Copies every file next to the source that shares its base name (the shapefile bundle)
     * and returns the copied .shp file, or null if none was copied.
     */
    @Override
    public File copyFile(File source, File destination) throws NotADirectoryException, NotAFileException, DirectoryCreationException, FileNotFoundException, IOException, NoSuchAlgorithmException {
        File returnFile = null;
        if (source.isFile()) {
            for (File f : source.getParentFile().listFiles()) {
                if (f.isFile()) {
                    // The base name is the text before the first dot, so "roads.v2.shp" and
                    // "roads.dbf" both give "roads"; names without a dot give an empty string and
                    // are never matched.
                    String shpFile = source.getName().indexOf(".") < 0 ? "" : source.getName().substring(0, source.getName().indexOf("."));
                    String bundleFiles = f.getName().indexOf(".") < 0 ? "" : f.getName().substring(0, f.getName().indexOf("."));
                    if (!shpFile.equals("") && !bundleFiles.equals("") && shpFile.equals(bundleFiles)) {
                        // super gives each bundle member a plain byte copy instead of starting
                        // another bundle scan.
                        File temp = super.copyFile(f, destination);
                        if (temp.getName().toLowerCase().endsWith(".shp")) {
                            returnFile = temp;
                        }
                    }
                }
            }
        }
        return returnFile;
    }

    @Override
    public void moveFile(File source, File destination, boolean overwrite) throws NotADirectoryException, NotAFileException, DirectoryCreationException, FileMoveException {
        if (source.isFile()) {
            // The source appears in its parent's listing, so it is moved with its siblings; a
            // source that is not a file is ignored without an exception.
            for (File f : source.getParentFile().listFiles()) {
                if (f.isFile()) {
                    String shpFile = source.getName().indexOf(".") < 0 ? "" : source.getName().substring(0, source.getName().indexOf("."));
                    String bundleFiles = f.getName().indexOf(".") < 0 ? "" : f.getName().substring(0, f.getName().indexOf("."));
                    if (!shpFile.equals("") && !bundleFiles.equals("") && shpFile.equals(bundleFiles)) {
                        super.moveFile(f, destination, overwrite);
                    }
                }
            }
        }
    }
}
