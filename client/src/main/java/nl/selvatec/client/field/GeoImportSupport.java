package nl.selvatec.client.field;

import java.util.Collection;
import java.util.List;

import nl.selvatec.client.geometry.model.Shape;

import org.openide.WizardDescriptor;
import org.openide.loaders.DataObject;
import org.openide.util.Lookup;

public interface GeoImportSupport {

    /**
     * Tests whether this geo importer supports the import of shapes from this selected DataObject.
     */
    boolean supports(DataObject selectedFile);

    /** 
     * Get a wizard panel for viewing the import.
     * @return Wizard panel
     */
    WizardDescriptor.Panel getPreviewPanel(DataObject selectedFile);

    /**
     * Get the shapes from the import.
     * Typically this result is called after getPreviewPanel was used succesfully.
     * @return List of Shapes
     */
    List<Shape> getImportShapes();

    /**
     * Helpers that pick the first registered GeoImportSupport, in Lookup order, whose supports()
     * accepts the file.
     */
    public static class Find {

        /**
         * Returns null when no registered importer supports the file.
         */
        public static GeoImportSupport getImportSupportFor(DataObject selectedFile) {
            Collection<? extends GeoImportSupport> supporters = Lookup.getDefault().lookupAll(GeoImportSupport.class);
            for (GeoImportSupport geoImportSupport : supporters) {
                if (geoImportSupport.supports(selectedFile)) {
                    return geoImportSupport;
                }
            }
            return null;
        }

        /**
         * Same first-match rule as getImportSupportFor, but returns that importer's preview panel.
         * Returns null instead of a panel when no importer matches.
         */
        public static WizardDescriptor.Panel getPreviewPanelFor(DataObject selectedFile) {
            Collection<? extends GeoImportSupport> supporters = Lookup.getDefault().lookupAll(GeoImportSupport.class);
            for (GeoImportSupport geoImportSupport : supporters) {
                if (geoImportSupport.supports(selectedFile)) {
                    return geoImportSupport.getPreviewPanel(selectedFile);
                }
            }
            return null;
        }
    }
}
