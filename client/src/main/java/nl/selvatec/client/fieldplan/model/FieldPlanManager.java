/*
 * Declares the operations to load a field plan from a file, save one into a folder, and find a
 * farm's field-plan directory.
 */
package nl.selvatec.client.fieldplan.model;

import org.openide.filesystems.FileObject;

public interface FieldPlanManager {
    
    public FieldPlan load(FileObject fieldplanFileObject);
    
    public void save(FieldPlan fieldPlan, FileObject targetFolder);
    
    public FileObject getFieldPlansDirectory(FileObject farmPath);
    
}
