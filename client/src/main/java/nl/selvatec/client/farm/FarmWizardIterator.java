/*
 * A one-panel New Project wizard for a farm. initialize builds the FarmWizardPanel and the step
 * list. instantiate reads name, folder, agency and enterprise id from the wizard properties under
 * the PROP_ keys, then creates the folder and saves a new Farm into it. It returns that folder so
 * the platform opens it as a project. hasNext and hasPrevious always return false, so navigation
 * never leaves the one panel.
 */
package nl.selvatec.client.farm;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.NoSuchElementException;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.event.ChangeListener;

import nl.selvatec.client.farm.model.Farm;
import nl.selvatec.client.model.IssuingAgency;

import org.netbeans.api.templates.TemplateRegistration;
import org.netbeans.spi.project.ui.support.ProjectChooser;
import org.openide.WizardDescriptor;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;
import org.openide.util.NbBundle.Messages;

/**
 * File > New Project > Farm: asks for the farm's name, folder, issuing agency and enterprise id,
 * and makes the farm folder with its farm file.
 */
@TemplateRegistration(folder = "Project/Farm", displayName = "#FarmWizardIterator_displayName",
        iconBase = FarmProject.ICON, requireProject = false)
@Messages("FarmWizardIterator_displayName=Farm")
public class FarmWizardIterator implements WizardDescriptor.InstantiatingIterator<WizardDescriptor> {

    /**
     * Keys under which instantiate reads the entered values from the WizardDescriptor.
     */
    static final String PROP_NAME = "name"; //NOI18N
    static final String PROP_PROJECT_DIR = "projdir"; //NOI18N
    static final String PROP_ISSUING_AGENCY = "issuingAgency"; //NOI18N
    static final String PROP_ENTERPRISE_ID = "enterpriseId"; //NOI18N
    private WizardDescriptor wizard;
    private FarmWizardPanel panel;

    @Override
    public void initialize(WizardDescriptor wizard) {
        this.wizard = wizard;
        panel = new FarmWizardPanel();
        // the steps of the New Project wizard ("Choose Project", ...) followed by this panel's step
        String[] before = (String[]) wizard.getProperty(WizardDescriptor.PROP_CONTENT_DATA);
        // Keeps the earlier steps and puts this panel's step last. With no earlier steps the array
        // holds only this step. With [Choose Project] it grows to two. With two or more entries
        // the last is overwritten.
        String[] steps = before == null ? new String[1] : Arrays.copyOf(before, Math.max(before.length, 2));
        steps[steps.length - 1] = panel.getComponent().getName();
        JComponent component = (JComponent) panel.getComponent();
        component.putClientProperty(WizardDescriptor.PROP_CONTENT_DATA, steps);
        // Marks this panel's step as the current one.
        component.putClientProperty(WizardDescriptor.PROP_CONTENT_SELECTED_INDEX, steps.length - 1);
    }

    @Override
    public Set<FileObject> instantiate() throws IOException {
        File dir = FileUtil.normalizeFile((File) wizard.getProperty(PROP_PROJECT_DIR));
        // mkdirs also returns false when the folder already exists, so a farm is never created in
        // an existing folder.
        if (!dir.mkdirs()) {
            throw new IOException("Could not create " + dir); //NOI18N
        }
        // Converted only after the folder exists on disk.
        FileObject folder = FileUtil.toFileObject(dir);
        new Farm((String) wizard.getProperty(PROP_NAME),
                (IssuingAgency) wizard.getProperty(PROP_ISSUING_AGENCY),
                (String) wizard.getProperty(PROP_ENTERPRISE_ID)).save(folder);
        // The farm folder's parent becomes the default location the next farm wizard starts in.
        ProjectChooser.setProjectsFolder(dir.getParentFile());
        // The returned folder is what the New Project wizard then opens.
        return Collections.singleton(folder);
    }

    @Override
    public void uninitialize(WizardDescriptor wizard) {
        // Cleared here; initialize sets both again before the next use.
        this.wizard = null;
        panel = null;
    }

    @Override
    public WizardDescriptor.Panel<WizardDescriptor> current() {
        return panel;
    }

    @Override
    public String name() {
        return panel.getComponent().getName();
    }

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public boolean hasPrevious() {
        return false;
    }

    @Override
    public void nextPanel() {
        // With a single panel there is never a step to move to.
        throw new NoSuchElementException();
    }

    @Override
    public void previousPanel() {
        throw new NoSuchElementException();
    }

    /**
     * No listeners are kept, since the panel list never changes.
     */
    @Override
    public void addChangeListener(ChangeListener l) {
    }

    @Override
    public void removeChangeListener(ChangeListener l) {
    }
}
