/*
 * Lets the user pick a file to import into a project and runs the matching import processor off
 * the event thread. Processors come from the default Lookup; their extensions build the chooser's
 * filters, but the processor is then chosen by isSupported on the picked file, not by the filter.
 * The folder of the last pick is kept in the module's preferences for the next dialog.
 */
package nl.selvatec.client.imp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.prefs.Preferences;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.netbeans.api.project.Project;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.awt.ActionRegistration;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;
import org.openide.util.Lookup;
import org.openide.util.NbBundle.Messages;
import org.openide.util.NbPreferences;
import org.openide.util.RequestProcessor;
import org.openide.windows.WindowManager;

/**
 * Import on the farm's node: picks a file of one of the registered processors' formats and hands it
 * to the processor that supports it.
 */
@ActionID(category = "Project", id = "nl.selvatec.client.imp.ImportAction")
@ActionRegistration(displayName = "#CTL_ImportAction")
@ActionReference(path = "Projects/nl-selvatec-client-farm/Actions", position = 100)
@Messages({
    "CTL_ImportAction=Import...",
    "ImportAction.title=Import into {0}",
    "ImportAction.allFormats=All supported formats",
    "ImportAction.unsupported=No importer takes {0}."
})
public final class ImportAction implements ActionListener {

    // Preferences key for the folder of the last picked file.
    private static final String LAST_DIR = "lastImportDir"; //NOI18N
    private static final RequestProcessor RP = new RequestProcessor(ImportAction.class);
    private final Project project;

    public ImportAction(Project project) {
        this.project = project;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        final Preferences prefs = NbPreferences.forModule(ImportAction.class);
        // The first use starts in the user's home folder.
        final JFileChooser chooser = new JFileChooser(prefs.get(LAST_DIR, System.getProperty("user.home")));
        chooser.setDialogTitle(Bundle.ImportAction_title(project.getProjectDirectory().getName()));
        // Only the filters added below are offered, with the combined one listed first when
        // present.
        chooser.setAcceptAllFileFilterUsed(false);
        final List<ImportProcessor> processors = new ArrayList<>(Lookup.getDefault().lookupAll(ImportProcessor.class));
        final List<String> all = new ArrayList<>();
        for (ImportProcessor processor : processors) {
            all.addAll(Arrays.asList(processor.getSupportedExtentions()));
        }
        // An extension filter needs at least one extension, so the combined filter is only added
        // when some processor supplies one.
        if (!all.isEmpty()) {
            chooser.addChoosableFileFilter(new FileNameExtensionFilter(Bundle.ImportAction_allFormats(), all.toArray(new String[0])));
        }
        for (ImportProcessor processor : processors) {
            chooser.addChoosableFileFilter(new FileNameExtensionFilter(processor.getFormatDescription(), processor.getSupportedExtentions()));
        }
        if (chooser.showOpenDialog(WindowManager.getDefault().getMainWindow()) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        final File file = FileUtil.normalizeFile(chooser.getSelectedFile());
        prefs.put(LAST_DIR, file.getParent());
        // toFileObject gives null when the file cannot be reached as a FileObject; that case gets
        // the same warning as an unsupported file.
        final FileObject importFile = FileUtil.toFileObject(file);
        final ImportProcessor processor = importFile == null ? null : find(processors, importFile);
        if (processor == null) {
            DialogDisplayer.getDefault().notify(new NotifyDescriptor.Message(
                    Bundle.ImportAction_unsupported(file.getName()), NotifyDescriptor.WARNING_MESSAGE));
            return;
        }
        // The import runs on the RequestProcessor thread, so the action returns at once and the UI
        // stays responsive.
        RP.post(new Runnable() {
            @Override
            public void run() {
                processor.doImport(importFile, project);
            }
        });
    }

    // List order decides: the first processor whose isSupported accepts the file wins, and null
    // comes back when none does, including for an empty list.
    static ImportProcessor find(List<ImportProcessor> processors, FileObject importFile) {
        for (ImportProcessor processor : processors) {
            if (processor.isSupported(importFile)) {
                return processor;
            }
        }
        return null;
    }
}
