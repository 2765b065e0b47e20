/*
 * Defines a contract for any source that supplies a set of NetBeans FileObject files.
 */
package nl.selvatec.client.field.model;

import java.util.Set;

import org.openide.filesystems.FileObject;

public interface ShapeImportSource {

    public Set<FileObject> getFiles();
}
