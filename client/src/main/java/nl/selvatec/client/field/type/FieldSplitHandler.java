/*
 * Splits a field into several fields, one for each geometry from the split. Each new field copies
 * the source, takes one geometry and a numbered name, is saved through FieldManager, and its node
 * is added to the map. The source field is then given an end date, saved again and its node taken
 * off the map. The method returns true in every case.
 */
package nl.selvatec.client.field.type;

import com.vividsolutions.jts.geom.Geometry;

import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import nl.selvatec.client.field.model.Field;
import nl.selvatec.client.field.model.FieldManager;
import nl.selvatec.client.geoviewer.SplitGeometryHandler;
import nl.selvatec.client.model.EnterpriseIdProvider;

import org.netbeans.api.project.Project;
import org.openide.filesystems.FileObject;
import org.openide.loaders.DataObject;
import org.openide.loaders.DataObjectNotFoundException;
import org.openide.nodes.Node;
import org.openide.util.Lookup;

public class FieldSplitHandler extends SplitGeometryHandler {

    private static final Logger LOG = Logger.getLogger("nl.selvatec.client.field.type");
    private final Field sourceField;

    public FieldSplitHandler(Field field) {
        this.sourceField = field;
    }

    public Geometry getSource() {
        return sourceField.getGeometry();
    }

    public boolean handle(Geometry[] geometries, Node sourceNode) {
        boolean result = true;
        FieldManager mgr = Lookup.getDefault().lookup(FieldManager.class);
        Project project = EnterpriseIdProvider.ProjectFinder.find(sourceField.getURI());
        // The new field files are looked up in this folder after each save.
        FileObject fieldsFolder = FieldManagerImpl.getFieldsFolder(project, true);
        for (int i = 0; i < geometries.length; i++) {
            Field newField = new Field(sourceField);
            newField.setGeometry(geometries[i]);
            // todo: couple some naming-logic to this?
            newField.setName(sourceField.getName() + "-part-" + i);
            mgr.save(newField);
            // The saved field is looked up as a file named by its item id number with the "fld"
            // extension.
            FileObject fieldFile = fieldsFolder.getFileObject(newField.getItemIdNumber(), "fld");
            try {
                DataObject dobj = DataObject.find(fieldFile);
                addToMap(dobj.getNodeDelegate());
            } catch (DataObjectNotFoundException ex) {
                // A part whose data object cannot be found is only logged, so the loop goes on and
                // the source is still ended.
                LOG.log(Level.WARNING, "could not find dataobject for file {0}: {1}", new Object[]{fieldFile, ex});
            }
        }
        // The source is not deleted; its end date is set to now and it is saved again, which
        // retires it.
        sourceField.setEndDate(new Date());
        mgr.save(sourceField);
        removeFromMap(sourceNode);
        return result;
    }
}
