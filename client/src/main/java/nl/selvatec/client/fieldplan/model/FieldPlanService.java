/*
 * Declares creation of a field plan from a name, a year and a file, with an overload that also
 * takes a list of part fields.
 */
package nl.selvatec.client.fieldplan.model;

import java.util.List;

import nl.selvatec.client.field.model.PartField;

import org.openide.filesystems.FileObject;

public interface FieldPlanService {
    
    public FieldPlan addFieldPlan(String name, Integer year, FileObject fieldplanFileObject);
    public FieldPlan addFieldPlan(String name, Integer year, FileObject fieldplanFileObject, List<PartField> selectedPartfields);
    
}
