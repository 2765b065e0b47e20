/*
 * Gives the wizard panels shared defaults: no help, always valid, settings ignored, and change
 * listeners kept in one ChangeSupport, so that subclasses override only what they use.
 */
package nl.selvatec.client.fleet.machine.wizard;

import javax.swing.event.ChangeListener;

import org.openide.WizardDescriptor;
import org.openide.util.ChangeSupport;
import org.openide.util.HelpCtx;

/**
 * Base of the machine wizard's panels: change listeners, no help, valid by default.
 */
public abstract class MachineWizardPanel implements WizardDescriptor.Panel<WizardDescriptor> {

    private final ChangeSupport changeSupport = new ChangeSupport(this);

    @Override
    public HelpCtx getHelp() {
        return HelpCtx.DEFAULT_HELP;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public void readSettings(WizardDescriptor wiz) {
    }

    @Override
    public void storeSettings(WizardDescriptor wiz) {
    }

    @Override
    public void addChangeListener(ChangeListener l) {
        changeSupport.addChangeListener(l);
    }

    @Override
    public void removeChangeListener(ChangeListener l) {
        changeSupport.removeChangeListener(l);
    }

    /**
     * Subclasses call this when their validity may have changed, so the wizard asks isValid again;
     * the event's source is this panel.
     */
    protected final void fireChangeEvent() {
        changeSupport.fireChange();
    }
}
