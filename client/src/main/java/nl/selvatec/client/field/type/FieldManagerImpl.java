/*
 * Stores Field entities as Java-serialized ".fld" files in a "Fields" folder of a farm project,
 * reads them back, and builds fields from imported shapes. Writes go through save(Field, Project),
 * which creates or overwrites the file named after the entity's item id. Reads go through
 * load/loadField, or through getFields, which asks a NetBeans DataObject for its Field. Fields
 * written to a new file or listed by getFields are cached together with their activity fields and
 * treatment zones, so child entities are reached through their parent. Bulk imports run in
 * SwingWorkers whose result the public import methods wait for, while "progress" and "finish"
 * events go to the caller's listener.
 */
package nl.selvatec.client.field.type;

import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryFactory;

import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;

import nl.selvatec.client.farm.model.FarmManager;
import nl.selvatec.client.field.model.ActivityField;
import nl.selvatec.client.field.model.Field;
import nl.selvatec.client.field.model.FieldManager;
import nl.selvatec.client.geometry.model.Shape;
import nl.selvatec.client.field.model.TreatmentZone;
import nl.selvatec.client.model.AbstractEntityManager;
import nl.selvatec.client.model.AgroURI;
import nl.selvatec.client.model.EnterpriseIdProvider;
import nl.selvatec.client.model.Entity;
import nl.selvatec.client.model.EntityManager;
import nl.selvatec.client.model.ItemIdType;
import nl.selvatec.client.util.ProjectObjectInput;

import org.jdesktop.swingworker.SwingWorker;
import org.netbeans.api.progress.ProgressHandle;
import org.netbeans.api.progress.ProgressHandleFactory;
import org.netbeans.api.project.Project;
import org.openide.filesystems.FileObject;
import org.openide.loaders.DataObject;
import org.openide.loaders.DataObjectNotFoundException;
import org.openide.util.Exceptions;
import org.openide.util.Lookup;
import org.openide.util.lookup.ServiceProvider;
import org.openide.util.lookup.ServiceProviders;

/**
 * Registered under both FieldManager and EntityManager, so a Lookup for either service type can
 * return this class.
 */
@ServiceProviders({
    @ServiceProvider(service = FieldManager.class),
    @ServiceProvider(service = EntityManager.class)})
public class FieldManagerImpl extends AbstractEntityManager<Field> implements FieldManager {

    // Name of the sub-folder directly under the project directory that holds one ".fld" file per
    // field.
    public static final String FIELDS_DIR = "Fields"; //NOI18N
    // Only fields, activity fields and treatment zones are handled; load serves FLD itself and
    // answers AFD and TZN with null.
    private static final Set<ItemIdType> SUPPORTED_TYPES = EnumSet.of(
            ItemIdType.FLD, ItemIdType.AFD, ItemIdType.TZN); // only these (main) types
    private static final Logger LOGGER = Logger.getLogger(FieldManagerImpl.class.getName());

    public Set<ItemIdType> getSupportedTypes() {
        return SUPPORTED_TYPES;
    }

    // Package-private reader for one ".fld" file; returns null when the file cannot be read or
    // deserialized, and hands the read object to getCachedInstanceFor rather than returning it
    // directly.
    Field loadField(FileObject fileObject) {
        LOGGER.log(Level.FINEST, "loading Field object from file {0}", fileObject.getName()); //NOI18N
        // Asserts run only with -ea; without them a file of another extension is still read.
        assert "fld".equals(fileObject.getExt()) : "Can only load Fields"; //NOI18N
        Object object = null;
        try (ObjectInputStream ois = ProjectObjectInput.open(fileObject.getInputStream())) {
            object = ois.readObject();
        } catch (ClassNotFoundException | IOException ex) {
            LOGGER.log(Level.SEVERE, "Could not load file {0} with the exception {1}", new Object[]{fileObject, ex});
            return null;
        }
        // add the object to cache before returning
        assert (object instanceof Field) : "fileobject did not contain the right type (Field)";
        Field field = (Field) object;
        LOGGER.log(Level.FINEST, "loaded field with {0} activity fields", field.getActivityFields().size());
        return getCachedInstanceFor(field);
    }

    // Resolves the owning project from the field's URI through the FarmManager service and saves
    // there; an IOException is printed, not passed to the caller.
    @Override
    public void save(Field entity) {
        // TODO: maybe check if there is already a field with this name and then ask the user to maybe change the name
        FarmManager farmManager = Lookup.getDefault().lookup(FarmManager.class);
        Project project = farmManager.findFarmProject(entity.getURI());
        try {
            save(entity, project);
        } catch (IOException ex) {
            Exceptions.printStackTrace(ex);
        }
    }

    @Override
    public void remove(Field entity) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    // File name is the item id plus ".fld", e.g. id "42" gives "42.fld"; a missing file is created
    // and written, an existing one overwritten. Any IOException is logged and rethrown.
    private FileObject save(Field entity, Project project) throws IOException {
        LOGGER.log(Level.FINEST, "Saving field with id {0}", new Object[]{entity.getItemIdNumber()});
        FileObject fieldsFolder = getFieldsFolder(project, true);
        FileObject fieldObject = fieldsFolder.getFileObject(entity.getItemIdNumber(), "fld");
        try {
            // New files go through the stream overload, which also caches the entity; existing
            // files go through the FileObject overload, which does not.
            if (fieldObject == null) {
                String fileName = entity.getItemIdNumber() + '.' + "fld"; //NOI18N
                try (OutputStream os = fieldsFolder.createAndOpen(fileName)) { //NOI18N
                    save(entity, os, fileName);
                }
                // The FileObject is fetched again after the stream is closed so the caller gets
                // the file that now exists.
                fieldObject = fieldsFolder.getFileObject(fileName);
            } else {
                save(entity, fieldObject);
            }
        } catch (IOException ex) {
            LOGGER.log(Level.SEVERE, "Could not create field file {0} with the exception {1}", new Object[]{entity.getItemIdNumber(), ex});
            throw ex;
        }

        return fieldObject;
    }

    // Returns null when the folder is absent and create is false, or when creating it fails; that
    // failure is only logged.
    public static FileObject getFieldsFolder(Project project, boolean create) {
        FileObject farmFolder = project.getProjectDirectory();
        FileObject fieldsFolder = farmFolder.getFileObject(FIELDS_DIR);
        if (fieldsFolder == null && create) {
            try {
                fieldsFolder = farmFolder.createFolder(FIELDS_DIR);
            } catch (IOException ex) {
                LOGGER.log(Level.SEVERE, "Could not create the folder {0} in folder {1}", new Object[]{FIELDS_DIR, farmFolder.getPath()});
            }
        }
        return fieldsFolder;
    }

    @Override
    public List<Field> getFields(Project project) {
        List<Field> fields = new ArrayList<>();
        FileObject fieldsDir = getFieldsFolder(project, true);
        for (FileObject fieldFile : fieldsDir.getChildren()) {
            try {
                DataObject dataObject = DataObject.find(fieldFile);
                if (dataObject != null) {
                    Field field = dataObject.getLookup().lookup(Field.class);
                    if (field != null) {
                        fields.add(field);
                        addToCache(field);
                    }
                }
            } catch (DataObjectNotFoundException ex) {
                LOGGER.log(Level.SEVERE, "Could not get DataObject for FileObject {0}", ex.getMessage());
            }

        }
        return fields;
    }

    // Blocks the calling thread until the worker finishes, hence the assertion against the event
    // dispatch thread. Returns a one-element list holding the new field, or null if the worker was
    // interrupted or threw.
    public List<Field> importTreatmentZones(List<Shape> shapes, Project project, String fieldName, PropertyChangeListener pcl) {
        assert !SwingUtilities.isEventDispatchThread() : "This method is blocking and should not be executed from the AWT";
        ImportTreatmentZonesWorker importWorker = new ImportTreatmentZonesWorker(shapes, project, fieldName);
        importWorker.addPropertyChangeListener(pcl);
        importWorker.execute();
        try {
            return importWorker.get();
        } catch (InterruptedException | ExecutionException ex) {
            // TODO: show message dialog
            Exceptions.printStackTrace(ex);
            return null;
        }
    }

    // Same blocking pattern as importTreatmentZones, but each shape becomes its own field; shapes
    // whose geometry already exists in the project are left out of the returned list.
    @Override
    public List<Field> importFields(List<Shape> shapes, Project project, PropertyChangeListener pcl) {
        assert !SwingUtilities.isEventDispatchThread() : "This method is blocking and should not be executed from the AWT";
        ImportFieldsWorker importWorker = new ImportFieldsWorker(shapes, project);
        importWorker.addPropertyChangeListener(pcl);
        importWorker.execute();
        try {
            return importWorker.get();
        } catch (InterruptedException | ExecutionException ex) {
            // TODO: show message dialog
            Exceptions.printStackTrace(ex);
            return null;
        }
    }

    // Four-argument form always saves the field after adding the zone.
    @Override
    public Field importTreatmentZone(Shape shape, Project project, Field target, String groupName) throws IOException {
        return importTreatmentZone(shape, project, target, groupName, true);
    }

    /**
     * Import or add a shape as treatment zone within a field. If target is NULL
     * a new field is created. The treatment zone is added to the activity
     * field group named groupName, which is created when the field does not
     * have it yet.
     *
     * @param shape
     * @param project
     * @param target
     * @param groupName
     * @param save
     * @return
     * @throws IOException
     */
    public Field importTreatmentZone(Shape shape, Project project, Field target, String groupName, boolean save) throws IOException {
        // Ids for every new entity come from the project's EnterpriseIdProvider, so the project
        // must offer one in its lookup.
        EnterpriseIdProvider eip = project.getLookup().lookup(EnterpriseIdProvider.class);
        Field field;
        if (target == null) {
            LOGGER.finest("Creating new field to add imported treatmentzone to");
            // create new field and give it the name of the shape name
            field = new Field(eip, shape.getName());
        } else {
            field = target;
        }
        // Group match is by exact name, taking the first match; a missing group is created, so
        // repeated calls with the same groupName collect all zones in one group.
        ActivityField afd = getActivityField(field, groupName);

        if (afd == null) {
            // create new group and add to field
            LOGGER.finest("Creating new activity field to add imported treatmentzone to");
            afd = new ActivityField(eip);
            afd.setName(groupName);
            field.addActivityField(afd);
        }
        TreatmentZone treatMentZone = new TreatmentZone(eip);
        treatMentZone.setGeometry(shape.getGeometry());
        treatMentZone.setName(shape.getName());
        treatMentZone.setValue(shape.getValue());
        afd.addTreatmentZone(treatMentZone);
        // Passing false lets a batch import add many zones and write the field once at the end.
        if (save) {
            save(field, project);
        }
        return field;
    }

    /**
     * Import shape as field. A single group is created with the name of the
     * field and a single treatment zone with geometry of the shape.
     *
     * @param shape
     * @param project
     * @return
     * @throws IOException
     */
    @Override
    public Field importField(Shape shape, Project project) throws IOException {
        // Returns null, and writes nothing, when any field in the project already has a geometry
        // equal to the shape's.
        EnterpriseIdProvider eip = project.getLookup().lookup(EnterpriseIdProvider.class);
        if (!projectContainsGeometryOfShape(project, shape)) {
            // The field and its single treatment zone both take the shape's geometry; the group
            // takes the field's name.
            Field field = new Field(eip, shape.getName());
            field.setGeometry(shape.getGeometry());

            ActivityField group = new ActivityField(eip);
            group.setName(field.getName());
            TreatmentZone treatmentZone = new TreatmentZone(eip, shape.getGeometry());
            treatmentZone.setName(shape.getName());
            treatmentZone.setValue(shape.getValue());
            group.addTreatmentZone(treatmentZone);

            field.addActivityField(group);
            // A new field always takes the create-file branch of save, so it is also cached there.
            save(field, project);
            return field;
        }
        return null;
    }

    /**
     * Load an (existing) field from the specified project.
     *
     * @param uri the field uri
     * @param project
     * @return
     */
    @Override
    protected Field load(final AgroURI uri, Project project) {
        // Only whole fields have their own files; activity fields and treatment zones exist only
        // inside a serialized field.
        switch (uri.getItemIdType()) {
            case FLD:
                // Folder is created if absent; the file is looked up by the URI's item id with
                // extension "fld".
                FileObject fieldObject = getFieldsFolder(project, true).getFileObject(uri.getItemIdNumber(), "fld");
                return loadField(fieldObject);
            case AFD:
            case TZN:
                // should already have been loaded (and cached) via the parent field
                LOGGER.log(Level.WARNING, "entity with URI {0} should already have been available via loading the parent field", new Object[]{uri});
                return null;
            default:
                LOGGER.log(Level.WARNING, "cannot load unsupported entity type {0}", new Object[]{uri.getItemIdType()});
                return null;
        }
    }

    @Override
    protected void addToCache(Entity entity) {
        super.addToCache(entity);
        // cache all the sub-entities (start at the top)
        if (entity instanceof Field) {
            for (ActivityField afd : ((Field) entity).getActivityFields()) {
                addToCache(afd);
            }
        }
        if (entity instanceof ActivityField) {
            for (TreatmentZone tzn : ((ActivityField) entity).getTreatmentZones()) {
                addToCache(tzn);
            }
        }
    }

    @Override
    protected void removeFromCache(Entity entity) {
        super.removeFromCache(entity);
        if (entity instanceof Field) {
            for (ActivityField afd : ((Field) entity).getActivityFields()) {
                removeFromCache(afd);
            }
        }
        if (entity instanceof ActivityField) {
            for (TreatmentZone tzn : ((ActivityField) entity).getTreatmentZones()) {
                removeFromCache(tzn);
            }
        }
    }

    // Loads every field in the project through getFields (which also caches them) and compares
    // with JTS equals(Geometry), a topological comparison; fields without geometry never match.
    private boolean projectContainsGeometryOfShape(Project project, Shape shape) {
        List<Field> fields = getFields(project);
        for (Field field : fields) {
            Geometry geometry = field.getGeometry();
            if (geometry != null && field.getGeometry().equals(shape.getGeometry())) {
                return true;
            }
        }
        return false;
    }

    // Returns the first group whose name equals activityFieldName, or null; every group visited
    // before the match is printed to standard output.
    private ActivityField getActivityField(Field field, String activityFieldName) {
        ActivityField result = null;
        for (ActivityField afd : field.getActivityFields()) {
            System.out.println("Found activityField named: " + afd.getName() + " in Field: " + field.getName());
            if (activityFieldName.equals(afd.getName())) {
                LOGGER.log(Level.FINEST, "found existing group with name {0}", activityFieldName);
                result = afd;
                break;
            }
        }

        return result;
    }

    // Sets the field geometry to the union of the zone geometries in the named group. It only does
    // so when the field has no geometry yet and the group has at least one zone with a geometry.
    private void createFieldGeometry(Field field, String activityFieldName) {
        if (field.getGeometry() != null) {
            // never overwrite that
            return;
        }
        ActivityField afd = getActivityField(field, activityFieldName);
        if (afd == null) {
            // nothing to base a geometry on
            return;
        }
        List<TreatmentZone> tzns = afd.getTreatmentZones();
        if (tzns == null || tzns.isEmpty()) {
            return;
        }
        GeometryFactory factory = null;
        List<Geometry> geometries = new LinkedList<>();

        // Zones without geometry are skipped; the factory comes from the first zone that has one,
        // e.g. zones [null, A, B] use A's factory and union A with B.
        for (TreatmentZone tzn : tzns) {
            if (tzn.getGeometry() != null) {
                if (geometries.isEmpty()) {
                    // take the factory of the first geometry
                    factory = tzn.getGeometry().getFactory();
                }
                geometries.add(tzn.getGeometry());
            }
        }
        if (geometries.isEmpty() || factory == null) {
            return;
        }
        // union of the zones (buildGeometry gives the zone itself when there is only one)
        Geometry result = factory.buildGeometry(geometries).union();

        LOGGER.log(Level.FINE, "Created field geometry of type: {0}", result.getGeometryType());

        field.setGeometry(result);
    }

    // Puts all shapes into one newly created field, inside one group named after the field, and
    // saves that field once at the end.
    private final class ImportTreatmentZonesWorker extends SwingWorker<List<Field>, Object> {

        private final List<Shape> shapes;
        private final Project project;
        private final Field field;

        public ImportTreatmentZonesWorker(List<Shape> shapes, Project project, String fieldName) {
            this.shapes = shapes;
            this.project = project;
            EnterpriseIdProvider eip = project.getLookup().lookup(EnterpriseIdProvider.class);
            // The field is built when the worker is constructed, so its id is taken even if the
            // import later fails.
            this.field = new Field(eip, fieldName);
        }

        @Override
        protected List<Field> doInBackground() throws Exception {
            List<Field> result = new ArrayList<>();
            int progress = 0;
            String activityFieldName = field.getName();
            // The field is in the result even when shapes is empty; it is then saved with no
            // groups and no geometry.
            result.add(field);
            for (Shape shape : shapes) {
                try {
                    // A failed shape is logged and the loop goes on; the field's name doubles as
                    // the group name, e.g. fieldName "North" gives group "North".
                    importTreatmentZone(shape, project, field, activityFieldName, false);
                } catch (IOException ex) {
                    LOGGER.log(Level.SEVERE, "Import of shape failed with exception: {0}", ex);
                }
                progress++;
                // Counts shapes attempted, failed ones included, so old and new values are n-1 and
                // n, not a 0–100 percentage as with SwingWorker.setProgress.
                firePropertyChange("progress", progress - 1, progress);
            }
            // progress equals shapes.size(), so any non-empty input triggers the geometry union,
            // even if every shape failed.
            if (progress > 0) {
                // we really added stuff to the field, so make geometry
                createFieldGeometry(field, activityFieldName);
            }
            // only once save field
            FieldManagerImpl.this.save(field, project);
            // The "finish" event carries the number of shapes attempted as its new value.
            firePropertyChange("finish", null, progress);
            return result;
        }
    }

    // Each shape goes through importField, which checks duplicates and saves on its own; the
    // worker only collects results and reports progress.
    private final class ImportFieldsWorker extends SwingWorker<List<Field>, Object> {

        private final List<Shape> shapes;
        private final Project project;

        public ImportFieldsWorker(List<Shape> shapes, Project project) {
            this.shapes = shapes;
            this.project = project;
        }

        @Override
        protected List<Field> doInBackground() throws Exception {
            List<Field> result = new ArrayList<>();
            int progress = 0;
            for (Shape shape : shapes) {
                try {
                    Field field = importField(shape, project);
                    // null: the project holds a field with this geometry already
                    if (field != null) {
                        result.add(field);
                    }
                } catch (IOException ex) {
                    LOGGER.log(Level.SEVERE, "Import of shape failed with exception: {0}", ex);
                }
                // Duplicates and failures still advance the count, so the final "finish" value is
                // always shapes.size().
                progress++;
                firePropertyChange("progress", progress - 1, progress);
            }
            firePropertyChange("finish", null, progress);
            return result;
        }
    }

    @Deprecated
    private final class ImportWorker2 implements Runnable {

        private final List<Shape> shapes;
        private final Project project;
        private ProgressHandle progressHandle;
        private final String processTitle = Bundle.ImportWorker_title();
        private final FieldManager manager;
        // todo: interface for providing custom activityfieldnames
        private int progress = 0;

        public ImportWorker2(List<Shape> shapes, Project project) {
            this.shapes = shapes;
            this.project = project;
            manager = Lookup.getDefault().lookup(FieldManager.class);
            assert (manager != null) : "Manager should not be null can not save shapes";
            // The handle is created per worker and started in run with shapes.size() units of
            // work.
            progressHandle = ProgressHandleFactory.createSystemHandle(processTitle);
        }

        @Override
        public void run() {
            // todo: cancel option
            progressHandle.start(shapes.size());
            Field treatmentZoneField = null;
            for (Shape shape : shapes) {
                try {
                    switch (shape.getType()) {
                        case TREATMENT_ZONE:
                            // The returned field is fed back in as the target, so the first
                            // treatment-zone shape creates a field and later ones join its
                            // "import" group, saving after each shape.
                            treatmentZoneField = manager.importTreatmentZone(shape, project, treatmentZoneField, "import");
                            // todo: add aanvulregels
                            break;
                        case FIELD:
                            manager.importField(shape, project);
                            break;
                    }
                    // Post-increment reports the count before this shape, so the first shape
                    // reports 0. A shape whose type matches neither case still advances it; a
                    // failed one does not.
                    progressHandle.progress(progress++);
                } catch (IOException ex) {
                    LOGGER.log(Level.SEVERE, "Import of shape failed with exception: {0}", ex);
                }
            }
            progressHandle.finish();
        }
    }

    // Writes the entity with standard Java serialization; closing the ObjectOutputStream also
    // closes the passed stream. The entity is cached only after writeObject succeeds.
    protected void save(Entity object, OutputStream outputStream, String fileName) throws IOException {
        try (ObjectOutputStream oos = new ObjectOutputStream(outputStream)) {
            oos.writeObject(object);
            addToCache(object);
        } catch (IOException ex) {
            LOGGER.log(Level.SEVERE, "Could not save file {0} with the exception {1}", new Object[]{fileName, ex});
            throw ex;
        }
    }

    // Overwrites the file's content through its output stream; unlike the stream overload, it does
    // not add the entity to the cache.
    protected void save(Entity object, FileObject fileObject) throws IOException {
        LOGGER.log(Level.FINEST, "saving {0} object to file {1}", new Object[]{object.getItemIdType(), fileObject.getName()});
        try (ObjectOutputStream oos = new ObjectOutputStream(fileObject.getOutputStream())) {
            oos.writeObject(object);
        } catch (IOException ex) {
            LOGGER.log(Level.SEVERE, "Could not save file {0} with the exception {1}", new Object[]{fileObject, ex});
            throw ex;
        }
    }

}
