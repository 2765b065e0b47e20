package nl.selvatec.client.util;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import org.netbeans.api.progress.ProgressHandle;

/**
 * Moves a progress handle along with a worker's property changes: the progress property sets the
 * work units done, the finish property finishes the handle.
 */
public class ProgressListener implements PropertyChangeListener {

    private final ProgressHandle handle;
    private final String progressProperty;
    private final String finishProperty;

    public ProgressListener(ProgressHandle handle, String progressProperty, String finishProperty) {
        this.handle = handle;
        this.progressProperty = progressProperty;
        this.finishProperty = finishProperty;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // Progress is tested first, so if both property names are equal, the finish branch is
        // never reached.
        if (progressProperty.equals(evt.getPropertyName())) {
            // The new value must be an Integer. Any other type throws ClassCastException.
            handle.progress((Integer) evt.getNewValue());
        } else if (finishProperty.equals(evt.getPropertyName())) {
            handle.finish();
        }
    }
}
