package nl.selvatec.client.geometry;

import java.util.List;

import nl.selvatec.client.geometry.model.Shape;

import org.openide.WizardDescriptor;
import org.openide.WizardValidationException;

/**
 * Abstract class used for Panels used to preview the import for individual file types.
 */
public abstract class PreviewPanel implements WizardDescriptor.ValidatingPanel {

    /**
     * storeSettings puts the shape list on the wizard under this key, and ImportShapeSummary reads
     * it back under the same key.
     */
    public static final String IMPORTED_SHAPES = "imported_shapes";
    
    @Override
    public void validate() throws WizardValidationException {
    }

    /**
     * This method is final, so every preview panel hands its shapes to the wizard the same way.
     */
    public final void storeSettings(Object data) {
        WizardDescriptor descriptor = (WizardDescriptor) data;
        descriptor.putProperty(IMPORTED_SHAPES, getImportShapes());
    }

    /**
     * Returns the shapes found in the panel.
     *
     * @return List of shape objects
     */
    public abstract List<Shape> getImportShapes();
}
