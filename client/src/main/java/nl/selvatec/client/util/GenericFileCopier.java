/*
 * Copies, moves and renames plain files into a destination directory, creating that directory when
 * needed and raising a separate checked exception for each failed precondition. copyDirectory
 * hands each top-level file to copyFile, which copies the bytes through NIO file channels.
 * moveFile builds the target path and delegates to renameFile, wrapping a rename failure in a move
 * failure. These calls go through overridable methods, so a subclass that replaces copyFile or
 * moveFile also changes what copyDirectory and moveFile do.
 */
package nl.selvatec.client.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.security.NoSuchAlgorithmException;

public class GenericFileCopier {

    public File copyDirectory(File source, File destination) throws FileNotFoundException, NoSuchAlgorithmException, IOException, NotADirectoryException, NotAFileException, DirectoryCreationException {
        if (source.isDirectory()) {
            // Only direct children that are files are copied; subdirectories are skipped, not
            // recursed into.
            for (File f : source.listFiles()) {
                if (f.isFile()) {
                    copyFile(f, destination);
                }
            }
            // Returns the destination directory path, not a copied file; for an empty source it is
            // still returned, though the directory is only created once a file is copied.
            return new File(destination.getPath());
        } else
            throw new NotADirectoryException("The suplied path: " + source.getPath() + ". Is not a directory");
    }

    public File copyFile(File source, File destination) throws NotADirectoryException, NotAFileException, DirectoryCreationException, FileNotFoundException, IOException,NoSuchAlgorithmException {
        
        FileChannel fileChannelSrc = null;
        FileChannel fileChannelDest = null;
        if (source.isFile()) {
            // The destination is treated as a directory: an existing path is used as it is,
            // otherwise mkdirs creates it along with any missing parents.
            if (destination.exists() || destination.mkdirs()) {
                File newFile = new File(destination.getPath() + File.separator + source.getName());
                fileChannelSrc = new FileInputStream(source).getChannel();
                fileChannelDest = new FileOutputStream(newFile).getChannel();
                // Copies the whole source, starting at position 0 for its current size in bytes,
                // into the new file, which the FileOutputStream has created empty or truncated.
                fileChannelDest.transferFrom(fileChannelSrc, 0l, fileChannelSrc.size());
                fileChannelDest.close();
                fileChannelSrc.close();                
                return newFile;
            } else {
                throw new DirectoryCreationException("Fault while creating directory: " + destination.getPath());
            }            
        } else
            throw new NotAFileException("The suplied path: " + source.getPath() + ". Is not a File");
    }

    public void moveFile(File source, File destination, boolean overwrite) throws NotADirectoryException, NotAFileException, DirectoryCreationException,FileMoveException {
        if (source.isFile()) {
            try {
                if (destination.exists() || destination.mkdirs()) {
                    renameFile(source, new File(destination.getPath() + File.separator + source.getName()), overwrite);
                } else {
                    throw new DirectoryCreationException("Fault while creating directory: " + destination.getPath());
                }
            } catch (FileRenameException ex) {
                throw new FileMoveException("Unable to move file: " + source.getPath(), ex);
            }
        } else
            throw new NotAFileException("The suplied path: " + source.getPath() + ". Is not a File");
    }

    public void renameFile(File source, File destination, boolean overwrite) throws NotAFileException,FileRenameException {
        if (source.isFile()) {
            // Without overwrite, an existing destination is kept and the result depends on
            // renameTo.
            if (destination.exists() && overwrite) {
                destination.delete();
            }
            if (!source.renameTo(destination)) {
                throw new FileRenameException("Unable to move file: " + source.getPath());
            }
        } else
            throw new NotAFileException("The suplied file: " + source.getPath() + ". Is not a File");
    }

}
