package nl.selvatec.client.task.shape;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.logging.Level;
import java.util.logging.Logger;

import nl.selvatec.client.field.model.ActivityField;
import nl.selvatec.client.field.model.Field;
import nl.selvatec.client.field.model.FieldManager;
import nl.selvatec.client.geometry.model.Shape;
import nl.selvatec.client.field.shape.ShapeDataObject;
import nl.selvatec.client.field.shape.TreatmentZoneImportCookie;
import nl.selvatec.client.task.field.FieldTask;
import nl.selvatec.client.task.field.FieldTaskManager;
import nl.selvatec.client.util.ProgressListener;

import org.netbeans.api.progress.ProgressHandle;
import org.netbeans.api.progress.ProgressHandleFactory;
import org.netbeans.api.project.FileOwnerQuery;
import org.netbeans.api.project.Project;
import org.openide.util.Lookup;

/**
 *
 * A FutureTask is a cancellable asynchronous computation. A FutureTask wraps a
 * Callable. A FutureTask provides the asynchronous results with get so this class will
 * also do the actual work for the given list of shapes. If the results are
 * available with get these results will consist of a list of field tasks.
 * 
 *
 */
public class TaskCreator extends FutureTask<List<FieldTask>> {

    private static final Logger LOGGER = Logger.getLogger(TaskCreator.class.getCanonicalName());

    public TaskCreator(List<TreatmentZoneImportCookie> shapes) {
        super(new TaskCreatorWorker(shapes));
    }

    /**
     * Reports a failure of the worker, which the result would otherwise hold unseen.
     */
    @Override
    protected void done() {
        try {
            get();
        } catch (ExecutionException ex) {
            LOGGER.log(Level.WARNING, "Creating tasks from shapes failed", ex.getCause());
        } catch (InterruptedException | CancellationException ex) {
            LOGGER.log(Level.FINE, null, ex);
        }
    }

    /**
     * Callable worker performing the actual converting in a new thread Results
     * are available with get
     */
    private static class TaskCreatorWorker implements Callable<List<FieldTask>> {

        private final List<TreatmentZoneImportCookie> cookies;
        //list of fields imported while calling
        private List<Field> fields;

        public TaskCreatorWorker(List<TreatmentZoneImportCookie> cookies) {
            this.cookies = cookies;
        }

        /**
         * Fields are imported, then one FieldTask is registered per ActivityField; results from
         * all cookies are collected in one list.
         */
        @Override
        public List<FieldTask> call() throws Exception {

            List<FieldTask> fieldTasks = new ArrayList<FieldTask>();

            LOGGER.log(Level.FINEST, "performing convert to task action on {0} objects", cookies.size());
            for (TreatmentZoneImportCookie selectedShapeObjectCookie : cookies) {
                //now that we have the needed selected content, perform the conversion
                ShapeDataObject shapeDataObject = selectedShapeObjectCookie.getShapeDataObject();
                List<Shape> shapes = shapeDataObject.getValidShapes();

                String dataObjectFileName = shapeDataObject.getPrimaryFile().getName();
                Project project = FileOwnerQuery.getOwner(shapeDataObject.getPrimaryFile());

                FieldManager fieldManager = Lookup.getDefault().lookup(FieldManager.class);

                ProgressHandle progressHandle = ProgressHandleFactory.createHandle(Bundle.TaskCreator_progress_handler_msg());
                // The handle is sized by the valid shape count, so a file with 3 valid shapes
                // reports progress out of 3.
                progressHandle.start(shapes.size());
                ProgressListener listener = new ProgressListener(progressHandle, "progress", "finish");

                switch (shapeDataObject.getContentType()) {
                    case ShapeDataObject.CONTENT_FIELDS:
                        LOGGER.finest("executing field worker..");
                        fields = fieldManager.importFields(shapes, project, listener);
                        break;
                    case ShapeDataObject.CONTENT_TREATMENT_ZONES:
                        LOGGER.finest("executing treatment zone worker..");
                        fields = fieldManager.importTreatmentZones(shapes, project, dataObjectFileName, listener);
                        break;
                }
                // A null fields list here makes the loop in createTasksForFields throw
                // NullPointerException, which the FutureTask holds.
                fieldTasks.addAll(createTasksForFields(fields));
            }
            return fieldTasks;
        }

        /**
         * Every created task is added to the FieldTaskManager before being returned, so
         * registration happens even if the caller ignores the result.
         */
        private List<FieldTask> createTasksForFields(List<Field> fields) {
            List<FieldTask> fieldTasks = new ArrayList<FieldTask>();
            FieldTaskManager fieldTaskManager = Lookup.getDefault().lookup(FieldTaskManager.class);
            for (Field field : fields) {
                // A shape whose geometry the farm holds already is not imported: no field.
                if (field == null) {
                    continue;
                }
                // A field with no activity fields only logs and yields no task.
                if (field.getActivityFields().isEmpty()) {
                    LOGGER.log(Level.FINEST, "Field does not contain activityFields!");
                }
                for (ActivityField activityField : field.getActivityFields()) {
                    //add to task manager
                    LOGGER.log(Level.FINEST, "Creating new field task for activity field with name {0}", activityField.getName());
                    FieldTask fieldTask = new FieldTask(activityField);
                    fieldTaskManager.addFieldTask(fieldTask);
                    fieldTasks.add(fieldTask);
                }
            }
            return fieldTasks;
        }
    }
}
