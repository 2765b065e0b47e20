/*
 * Wraps a field file as a NetBeans data object. The constructor loads the Field through the
 * registered FieldManager, publishes it and a FieldSplitHandler in the cookie set, and attaches
 * one ChangeListener to the field, its activity fields and their treatment zones. Every property
 * change reschedules a single save task, which hands the field to the manager's save for the
 * primary file on a request processor shared by all instances. When loading yields null, the
 * object gets neither cookies nor listener, and its node is a plain DataNode.
 */
package nl.selvatec.client.field.type;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;

import nl.selvatec.client.field.model.ActivityField;
import nl.selvatec.client.field.model.Field;
import nl.selvatec.client.field.model.FieldManager;
import nl.selvatec.client.field.model.TreatmentZone;

import org.openide.filesystems.FileObject;
import org.openide.filesystems.MIMEResolver;
import org.openide.loaders.DataNode;
import org.openide.loaders.DataObject;
import org.openide.loaders.DataObjectExistsException;
import org.openide.loaders.MultiDataObject;
import org.openide.loaders.MultiFileLoader;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.util.Exceptions;
import org.openide.util.Lookup;
import org.openide.util.RequestProcessor;

/**
 * A field file ({@code *.fld}) in a farm's Fields folder. Its lookup holds the Field (and its
 * split handler for the map); every change of the field, its activity fields or their treatment
 * zones is written back to the file.
 */
@MIMEResolver.ExtensionRegistration(displayName = "#Fieldtemplate_displayName", mimeType = FieldDataObject.MIME_TYPE, extension = "fld")
@DataObject.Registration(mimeType = FieldDataObject.MIME_TYPE, iconBase = "nl/selvatec/client/field/type/field.png",
        displayName = "#Fieldtemplate_displayName", position = 300)
public class FieldDataObject extends MultiDataObject {

    public static final String MIME_TYPE = "application/field"; //NOI18N
    /**
     * Static, so the save tasks of every FieldDataObject run on this one processor rather than on
     * the thread that fired the change.
     */
    private static final RequestProcessor RP = new RequestProcessor(FieldDataObject.class);
    private final Field field;

    public FieldDataObject(FileObject fo, MultiFileLoader loader) throws DataObjectExistsException, IOException {
        super(fo, loader);
        // The cast requires the FieldManager registered in the default lookup to be a
        // FieldManagerImpl, since both loadField and save are called on that type.
        final FieldManagerImpl manager = (FieldManagerImpl) Lookup.getDefault().lookup(FieldManager.class);
        field = manager.loadField(fo);
        registerEditor(MIME_TYPE, true);
        if (field != null) {
            getCookieSet().assign(Field.class, field);
            getCookieSet().assign(FieldSplitHandler.class, new FieldSplitHandler(field));
            // Created but not scheduled, so it runs only once the listener schedules it; it reads
            // getPrimaryFile() at run time and so writes to whatever file is primary then.
            final RequestProcessor.Task saveTask = RP.create(new Runnable() {
                @Override
                public void run() {
                    try {
                        manager.save(field, getPrimaryFile());
                    } catch (IOException ex) {
                        Exceptions.printStackTrace(ex);
                    }
                }
            });
            new ChangeListener(saveTask).listenTo(field);
        }
    }

    @Override
    protected int associateLookup() {
        // Version 1 makes getLookup() reflect the cookie set, so the Field and FieldSplitHandler
        // assigned in the constructor are found through it and through the node below.
        return 1;
    }

    @Override
    protected Node createNodeDelegate() {
        Node original = new DataNode(this, Children.LEAF, getLookup());
        return field == null ? original : new FieldNode(original, field);
    }

    /**
     * Listens to the field and everything in it, also to activity fields and treatment zones added
     * later, and schedules one save for a burst of changes.
     */
    private static final class ChangeListener implements PropertyChangeListener {

        private final RequestProcessor.Task saveTask;

        ChangeListener(RequestProcessor.Task saveTask) {
            this.saveTask = saveTask;
        }

        void listenTo(Field field) {
            field.addPropertyChangeListener(this);
            for (ActivityField activityField : field.getActivityFields()) {
                listenTo(activityField);
            }
        }

        void listenTo(ActivityField activityField) {
            activityField.addPropertyChangeListener(this);
            for (TreatmentZone treatmentZone : activityField.getTreatmentZones()) {
                treatmentZone.addPropertyChangeListener(this);
            }
        }

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            // Added children arrive as the event's new value, so they are hooked before the save
            // is scheduled; an added activity field brings its existing treatment zones along.
            if (evt.getNewValue() instanceof ActivityField) {
                listenTo((ActivityField) evt.getNewValue());
            } else if (evt.getNewValue() instanceof TreatmentZone) {
                ((TreatmentZone) evt.getNewValue()).addPropertyChangeListener(this);
            }
            // Rescheduling a task that has not started yet moves it, so events at 0, 100 and 250
            // ms give one save near 550 ms.
            saveTask.schedule(300);
        }
    }
}
