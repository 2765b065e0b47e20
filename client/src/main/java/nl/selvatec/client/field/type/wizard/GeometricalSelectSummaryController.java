/*
 * Wizard step that shows a read-only summary of the project and geometries chosen earlier, which
 * it receives through the constructor. It feeds them to a GeometricalSelectSummaryPanel and wraps
 * that panel lazily in an ASBodyPanel. The step reports itself valid only after the wizard has
 * called readSettings, and only when the list is non-empty. Validity is re-checked only when the
 * wizard asks, because change listeners are not kept.
 */
package nl.selvatec.client.field.type.wizard;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.event.ChangeListener;

import nl.selvatec.client.geoviewer.Geometrical;
import nl.selvatec.client.util.swing.ASBodyPanel;

import org.netbeans.api.project.Project;
import org.openide.WizardDescriptor;
import org.openide.util.HelpCtx;

/**
 * Summary wizard step for Treatment Zone adding or selecting
 */
public class GeometricalSelectSummaryController implements WizardDescriptor.Panel<WizardDescriptor> {

    private GeometricalSelectSummaryPanel visualPanel;
    private ASBodyPanel component;
    public static final String DEF_PROJECT_PATH_VALUE = "noProject";
    public final static String PANEL_TITLE = Bundle.GeometricalTaskObjectSelectWizardSummaryPanel_title();    
    // set once the wizard has passed its settings to this step
    private WizardDescriptor wizardDescriptor = null;
    private List<Geometrical> geometricals = new ArrayList<Geometrical>();
    
    /**
     * The project must be non-null, as its directory path is read straight away.
     */
    public GeometricalSelectSummaryController(List<Geometrical> geometricals, Project project) {
        this.visualPanel = new GeometricalSelectSummaryPanel();
        //assign values to visual panel
        this.visualPanel.setSelectedProjectPath(project.getProjectDirectory().getPath());
        this.visualPanel.setGeometricals(geometricals);
        this.geometricals = geometricals;
    }

    @Override
    public ASBodyPanel getComponent() {
        // Built once, on the first request, with a minimum size of 600 by 400 pixels taken from
        // GeometricalSelectUtil, and reused after that.
        if (this.component == null) {
            this.component = new ASBodyPanel(visualPanel);
            this.component.setMinimumSize(new Dimension(GeometricalSelectUtil.PROP_WIZARD_WIDTH, GeometricalSelectUtil.PROP_WIZARD_HEIGHT));
            this.component.setName(visualPanel.getName());
            this.component.setTitle(Bundle.selectFieldSummary());
        }
        return this.component;
    }

    @Override
    public HelpCtx getHelp() {
        return HelpCtx.DEFAULT_HELP;
    }

    /**
     * Each check also switches the summary panel between its full display and its invalid-state
     * display, so the panel always reflects the last answer given to the wizard.
     */
    @Override
    public boolean isValid() {
        if (wizardDescriptor == null) {
            visualPanel.setValid(false);
            return false;
        } else if (geometricals == null || geometricals.isEmpty()) { //if no geometricals selected, prevent continue
            visualPanel.setValid(false);
            return false;
        } else {
            visualPanel.setValid(true);
            return true;
        }
    }

    @Override
    public void addChangeListener(ChangeListener l) {
    }

    @Override
    public void removeChangeListener(ChangeListener l) {
    }

    @Override
    public void readSettings(WizardDescriptor wiz) {
        wizardDescriptor = wiz;
    }

    @Override
    public void storeSettings(WizardDescriptor wiz) {
        //nothing to store here
    }
}
