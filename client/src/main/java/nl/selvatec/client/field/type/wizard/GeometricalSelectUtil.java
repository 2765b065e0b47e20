package nl.selvatec.client.field.type.wizard;

import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.ChangeListener;

import nl.selvatec.client.field.model.Field;
import nl.selvatec.client.field.model.TreatmentZone;
import nl.selvatec.client.geoviewer.Geometrical;

import org.netbeans.api.project.Project;
import org.openide.WizardDescriptor;
import org.openide.filesystems.FileUtil;
import org.openide.util.HelpCtx;

/**
 * Utility class for Treatment Zones and Fields adding and selection in task
 * wizard. Not supposed to be instantiated
 */
public class GeometricalSelectUtil {

    private final static Logger LOGGER = Logger.getLogger("nl.selvatec.client.field.type.wizard");
    /**
     * key for storing list of fields selected in wizard step
     */
    public static final String PROP_SELECTED_GEOMETRICALS = "PropSelectedFields";
    /**
     * key for storing project selected in wizard step
     */
    public static final String PROP_SELECTED_PROJECT = "PropSelectedProject";
    /**
     * reserved for setting bitmap selected in wizard step
     */
    public static final String PROP_BITMAP = "SelectedBitMap";
    /**
     * height of the wizard window
     */
    public static final int PROP_WIZARD_HEIGHT = 400;
    /**
     * width of the wizard window
     */
    public static final int PROP_WIZARD_WIDTH = 600;   

    /**
     * Private, so the class is used only through its static members.
     */
    private GeometricalSelectUtil() {
    }

    /**
     * Stores null under each of the three keys and leaves all other wizard properties untouched.
     */
    protected static void clearStoredPreferences(WizardDescriptor wiz) {
        //reset wizard map from all stored values
        wiz.putProperty(PROP_SELECTED_GEOMETRICALS, null);
        wiz.putProperty(PROP_SELECTED_PROJECT, null);
        wiz.putProperty(PROP_BITMAP, null);
    }

    /**
     * Works only with expected list of geometries: only Field or TreatmentZone is allowed. Expects a list of the same geometry
     */
    @Deprecated
    public static void addGeometricalsToActiveTask(List<Geometrical> geometricals, Project project,Class type) {
        List<String> geometricalPaths = GeometricalSelectUtil.getGeometricalPaths(geometricals);
        String activeProjectPath = FileUtil.toFile(project.getProjectDirectory()).getPath();
       
        if (geometricalPaths != null) {
            for (String aproximatePath : geometricalPaths) {        
            }
        }        
    }

    /**
     * Get paths for given project's geometry list with regard of its kind.
     *
     * @param geometricals list of either Fields or TreatmentZones
     * @return list of logical paths to the geometries
     */
    @Deprecated
    public static List<String> getGeometricalPaths(List<Geometrical> geometricals) {
        // A null input gives an empty list, so callers never receive null.
        List<String> geometricalPaths = new ArrayList<String>();
        if (geometricals == null) {
            return geometricalPaths;
        }

        for (Geometrical geometrical : geometricals) {
            // Anything that is not a Field is cast to TreatmentZone. Any other Geometrical type
            // throws ClassCastException. A zone named A becomes A.tzn.
            if (geometrical instanceof Field) {
                geometricalPaths.add(((Field) geometrical).getName() + "." + "fld");
            } else { //TreatmentZones
                geometricalPaths.add(((TreatmentZone) geometrical).getName() + "." + "tzn");
            }
        }
        return geometricalPaths;

    }

    /**
     * Wizard step that only shows a message. isValid is always false, so the wizard cannot go on
     * past it.
     */
    public static class MessagePanel implements WizardDescriptor.Panel {

        private JPanel dummyPanel = new JPanel();

        public MessagePanel(String message, String panelName) {
            // Same 600 by 400 minimum as the other wizard steps.
            dummyPanel.setMinimumSize(new Dimension(PROP_WIZARD_WIDTH, PROP_WIZARD_HEIGHT));
            dummyPanel.setName(panelName);
            dummyPanel.add(new JLabel(message));
        }

        @Override
        public Component getComponent() {
            return dummyPanel;
        }

        @Override
        public HelpCtx getHelp() {
            return null;
        }

        @Override
        public void readSettings(Object settings) {
            //not needed as no input from user
        }

        @Override
        public void storeSettings(Object settings) {
            //nothing to store
        }

        @Override
        public boolean isValid() {
            return false;
        }

        @Override
        public void addChangeListener(ChangeListener l) {
            //no change possible
        }

        @Override
        public void removeChangeListener(ChangeListener l) {
            //no change possible
        }
    }
}
