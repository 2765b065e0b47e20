package nl.selvatec.client.imp;

import java.util.Set;

import org.openide.filesystems.FileObject;
import org.openide.loaders.DataObject;
import org.openide.nodes.Node;

/**
 * Published in the lookup of a data object that an import processor can take in: the files that
 * belong to the import (the primary file and those it refers to).
 */
public interface ImportSource {

    Set<FileObject> getFiles();

    /**
     * Whether the node stands for an import source, that is, holds an {@link ImportSource} in its
     * lookup or in that of its data object (a folder's node of a file not yet recognised holds only
     * the data object).
     */
    static boolean accept(Node node) {
        // The node's own lookup wins; the data object's lookup is consulted only when the node
        // holds no source.
        if (node.getLookup().lookup(ImportSource.class) != null) {
            return true;
        }
        final DataObject dataObject = node.getLookup().lookup(DataObject.class);
        // A node with neither a source nor a data object is not accepted.
        return dataObject != null && dataObject.getLookup().lookup(ImportSource.class) != null;
    }
}
