package nl.selvatec.client.geometry;

import java.util.Collection;

import org.openide.WizardDescriptor;
import org.openide.loaders.DataObject;
import org.openide.util.Lookup;

/**
 * An interface for supporting the import of geometrical data (e.g. shape-files)
 * to one ore multiple FieldProjects.
 */
public interface GeoImportSupport {

    /**
     * Returns whether this GeoImportSupport implementation supports the import
     * of geo-data for the given data-object. E.g. the data-object could be a
     * shape-files for a GeoImportSupport implementation for shape-files.
     *
     * @param dataObject data-object which is tested whether it's supported
     * @return true if import is supported
     */
    boolean supports(DataObject dataObject);

    /**
     * Returns a {@link PreviewPanel} which allows the user to select the
     * geoData for a FieldProject.
     *
     * @param dataObject data-object used for import
     * @return wizard-panel
     */
    PreviewPanel getPreviewPanel(DataObject dataObject);

    /**
     * <code>Util</code> class for the {@link  GeoImportSupport} interface.
     */
    static class Util {

        /**
         * Returns a {@link PreviewPanel} which allows the user to select the
         * geoData. Can return <code>null</code> when no GeoImportSupport
         * implementation supports the import of geo-data for the given
         * data-object.
         *
         * @param dataObject data-object which is tested whether it's supported
         * @return null or wizard-panel
         */
        @SuppressWarnings("unchecked")
        public static WizardDescriptor.Panel findPreviewPanelFor(DataObject dataObject) {
            // Every registered implementation is asked in lookup order, and the first one whose
            // supports returns true wins. When two implementations accept the same data-object,
            // the order of the default lookup decides which preview panel is shown.
            Collection<? extends GeoImportSupport> supporters = Lookup.getDefault().lookupAll(GeoImportSupport.class);
            for (GeoImportSupport geoImportSupport : supporters) {
                if (geoImportSupport.supports(dataObject)) {
                    return geoImportSupport.getPreviewPanel(dataObject);
                }
            }
            // Returns null when no registered implementation accepts the data-object, which
            // includes the case where none is registered.
            return null;
        }

        /**
         * Returns a {@link  GeoImportSupport} implementation supporting the
         * import of a geoshapes for to the FieldProjects. Can return
         * <code>null</code> when no GeoImportSupport implementation supports
         * the import of shapes for the given data-object.
         *
         * @param dataObject data-object which is tested whether it's supported
         * @return null or geo import-support implementation
         */
        public static GeoImportSupport findImportSupportFor(DataObject dataObject) {
            // This uses the same first-match rule as findPreviewPanelFor, so both methods pick the
            // same implementation while the lookup contents stay unchanged.
            Collection<? extends GeoImportSupport> supporters = Lookup.getDefault().lookupAll(GeoImportSupport.class);
            for (GeoImportSupport geoImportSupport : supporters) {
                if (geoImportSupport.supports(dataObject)) {
                    return geoImportSupport;
                }
            }
            return null;
        }
    }
}
