/*
 * First wizard step, which asks for the name of a new implement and checks it. The visual panel is
 * made on the first getComponent call, and readSettings, storeSettings and validate all use it, so
 * that call must come first. readSettings also keeps the wizard descriptor that isValid writes its
 * error to. isValid turns validate's exception into the wizard's error message and its result, and
 * storeSettings hands the typed name on under the "name" property.
 */
package nl.selvatec.client.fleet.implement.wizard;

import java.awt.Component;
import java.util.HashSet;
import java.util.Set;

import javax.swing.ImageIcon;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import nl.selvatec.client.fleet.model.ImplementService;
import nl.selvatec.client.util.swing.ASBodyPanel;

import org.netbeans.api.project.Project;
import org.openide.WizardDescriptor;
import org.openide.WizardValidationException;
import org.openide.util.HelpCtx;
import org.openide.util.ImageUtilities;
import org.openide.util.Lookup;
import org.openide.util.NbPreferences;

public class ImplementWizardPanel1 implements WizardDescriptor.Panel<WizardDescriptor> {

    private ImplementVisualPanel1 bodyPanel;
    private ASBodyPanel component;
    private ImageIcon icon = ImageUtilities.loadImageIcon("nl/selvatec/client/fleet/implement/implement32.png", true);
    private Project project;

    public ImplementWizardPanel1(Project project) {
        this.project = project;
    }

    /**
     * Get the visual component for the panel. The visual panel is created
     * lazily and wrapped in an ASBodyPanel.
     *
     * @return component the UI component of this wizard panel
     */
    @Override
    public Component getComponent() {
        if (bodyPanel == null) {
            bodyPanel = new ImplementVisualPanel1(this);
            component = new ASBodyPanel(bodyPanel);
            component.setName(Bundle.name());
            component.setIcon(icon);
        }
        return component;
    }

    @Override
    public HelpCtx getHelp() {
        return HelpCtx.DEFAULT_HELP;
    }

    @Override
    public boolean isValid() {
        String errorMsg = null;
        try {
            validate();
        } catch (WizardValidationException e) {
            errorMsg = e.getLocalizedMessage();
        } finally {
            // A null message clears any error shown earlier, so the wizard shows a message only
            // while the name is invalid.
            wizardDescriptor.putProperty("WizardPanel_errorMessage", errorMsg);
            return errorMsg == null;
        }
    }

    @Override
    public void addChangeListener(ChangeListener l) {
        synchronized (listeners) {
            listeners.add(l);
        }
    }

    @Override
    public void removeChangeListener(ChangeListener l) {
        synchronized (listeners) {
            listeners.remove(l);
        }
    }

    protected final void fireChangeEvent() {
        Set<ChangeListener> ls;
        synchronized (listeners) {
            // Listeners are copied under the lock and called outside it, so one may add or remove
            // listeners while being notified.
            ls = new HashSet<>(listeners);
        }
        ChangeEvent ev = new ChangeEvent(this);
        for (ChangeListener l : ls) {
            l.stateChanged(ev);
        }
    }
    private final Set<ChangeListener> listeners = new HashSet<ChangeListener>(1);
    private WizardDescriptor wizardDescriptor;

    @Override
    public void readSettings(WizardDescriptor wiz) {
        wizardDescriptor = wiz;
        // The name field starts from the module preference "namePreference", or empty when that is
        // unset.
        bodyPanel.getNameField().setText(NbPreferences.forModule(getClass()).get("namePreference", ""));
    }

    @Override
    public void storeSettings(WizardDescriptor wiz) {
        wiz.putProperty("name", bodyPanel.getNameField().getText());
    }

    public void validate() throws WizardValidationException {
        // The name is trimmed first, so a name of only spaces is rejected as empty and the
        // duplicate check ignores surrounding spaces.
        String name = bodyPanel.getNameField().getText().trim();
        if (name.equals("")) {
            throw new WizardValidationException(null, Bundle.invalidNameError(), null);
        }
        if (implementExists(name)) {
            throw new WizardValidationException(null, Bundle.duplicateNameError(), null);
        }
    }

    private boolean implementExists(String name) {
        Lookup lookup = Lookup.getDefault();
        ImplementService service = lookup.lookup(ImplementService.class);
        // The name counts as taken when the service loads a machine from that name with the "imt"
        // extension, so "Plough" is taken if Plough.imt loads; a file there that fails to load
        // does not block the name.
        return service.getMachine(project, name) != null;
    }
}
