package nl.selvatec.client.planning.tactical.wizard.spray;

import java.awt.Component;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import nl.selvatec.client.model.Operation;
import nl.selvatec.client.model.Remedy;
import nl.selvatec.client.model.RemedyAppliance;
import nl.selvatec.client.stock.StockService;

import org.openide.WizardDescriptor;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;

/**
 * Panel that represents the {@link RemedyAppliance}s to be edited by the user.
 *
 */
public class RemedyApplianceController implements ChangeListener, WizardDescriptor.Panel {

    /**
     * Guarded by synchronizing on the set itself; the initial capacity of one assumes the wizard
     * normally registers a single listener.
     */
    private final Set<ChangeListener> listeners = new HashSet<ChangeListener>(1);
    /**
     * Starts true so the wizard can advance before the first validation run reports a fatal
     * problem.
     */
    private boolean valid = true;
    private Component component;

    @Override
    public Component getComponent() {
        // The panel is built lazily and once; readSettings and storeSettings reach it only through
        // this method, so it exists before they cast it.
        if (component == null) {
            component = new RemedyAppliancePanel();
            ((RemedyAppliancePanel) component).addValidationListener(this);

        }
        return component;
    }

    @Override
    public HelpCtx getHelp() {
        return HelpCtx.DEFAULT_HELP;
    }

    @Override
    public boolean isValid() {
        return valid;
    }

    /**
     * Called by the panel's validation whenever its problem changes.
     */
    @Override
    public void stateChanged(ChangeEvent e) {
        // Only fatal problems block the wizard; warnings and info still leave the panel valid.
        setValid(!((RemedyAppliancePanel) getComponent()).isFatalProblem());
        // Listeners are notified on every validation, even when validity did not change, so the
        // wizard rechecks isValid each time.
        fireChangeEvent();
    }

    /**
     * @param valid <code>true</code> when the panel is valid,
     *              <code>false</code> when the panel is not.
     */
    private void setValid(boolean valid) {
        this.valid = valid;
    }

    @Override
    public final void addChangeListener(ChangeListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    @Override
    public final void removeChangeListener(ChangeListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    protected final void fireChangeEvent() {
        Iterator<ChangeListener> it;
        synchronized (listeners) {
            // Iterates a copy taken under the lock, so listeners can add or remove themselves from
            // stateChanged without a ConcurrentModificationException and without holding the lock
            // during callbacks.
            it = new HashSet<ChangeListener>(listeners).iterator();
        }
        ChangeEvent ev = new ChangeEvent(this);
        while (it.hasNext()) {
            it.next().stateChanged(ev);
        }
    }

    @Override
    public void readSettings(Object settings) {
        // Null on the first visit of this panel; on a later visit it holds the appliances saved by
        // storeSettings.
        List<RemedyAppliance> storedRemedyAppliances = SprayWizardProperties.getRemedyAppliances((WizardDescriptor) settings);
        // This list is shrunk in place below, so after the loop it holds only the remedies that
        // still need a new appliance.
        List<Remedy> remedies = SprayWizardProperties.getRemedies((WizardDescriptor) settings);

        List<RemedyAppliance> toBeRemovedRemedyAppliances = new ArrayList<RemedyAppliance>();

        // check which remedies have already been set as RemedyAppliances at
        // previous occurrence of this wizard panel
        if (storedRemedyAppliances != null) {
            for (RemedyAppliance remedyAppliance : storedRemedyAppliances) {
                // Example: stored appliances for A and B, remedies now A and C. A is reused, B is
                // removed from the panel, and only C gets a new appliance.
                if (remedies.contains(remedyAppliance.getRemedy())) {
                    // reuse previous value
                    remedies.remove(remedyAppliance.getRemedy());
                } else {
                    // the previously set remedy was not selected anymore in the
                    // current wizard instance. Therefore we remove this remedy
                    // appliance
                    toBeRemovedRemedyAppliances.add(remedyAppliance);
                }
            }
        }

        // Removal happens after the loop so the stored list is not changed while it is being
        // iterated.
        for (RemedyAppliance remedyAppliance : toBeRemovedRemedyAppliances) {
            ((RemedyAppliancePanel) getComponent()).removeRemedyAppliance(remedyAppliance);
        }

        StockService stockService = Lookup.getDefault().lookup(StockService.class);
        // lookup operation
        Operation operation = SprayWizardProperties.getOperation((WizardDescriptor) settings);

        // now we create remedy appliances for the just added remedies
        for (Remedy remedy : remedies) {
            // Each call rebuilds the whole panel, so many new remedies cost one full rebuild
            // apiece.
            RemedyAppliance remedyAppliance = stockService.createAppliance(remedy, operation);
            ((RemedyAppliancePanel) getComponent()).addRemedyAppliance(remedyAppliance);
        }
    }

    @Override
    public void storeSettings(Object settings) {
        // Hands over the panel's own live list rather than a copy, so later panel edits show up in
        // the stored settings.
        List<RemedyAppliance> remedyAppliances = ((RemedyAppliancePanel) getComponent()).getRemedyAppliances();
        SprayWizardProperties.setRemedyAppliances(remedyAppliances, (WizardDescriptor) settings);
    }
}
