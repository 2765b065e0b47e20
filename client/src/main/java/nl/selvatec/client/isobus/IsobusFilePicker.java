/*
 * Menu action under File/Import that shows a file chooser filtered to the configured isoxml
 * extension. When the user picks an existing regular file, it posts a ProcessJob to a background
 * RequestProcessor. The job parses the file with IsobusMarshaller and logs either a failure line
 * or, for each non-empty element list of the task data, its size and element class. The chosen
 * file passes from actionPerformed to the job through the selectedFile field, which the job reads
 * only when it runs.
 */
package nl.selvatec.client.isobus;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;

import nl.selvatec.client.isobus.model.IsobusTaskData;
import nl.selvatec.client.logging.AppLogFactory;
import nl.selvatec.client.logging.AppLogger;
import nl.selvatec.client.util.FilePickerUtil;

import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.awt.ActionRegistration;
import org.openide.filesystems.FileChooserBuilder;
import org.openide.util.Exceptions;
import org.openide.util.NbBundle;
import org.openide.util.RequestProcessor;

/**
 * Lets the user pick an isoxml file, unmarshalls it and logs the imported data.
 */
@ActionID(category = "File", id = "nl.selvatec.client.isobus.IsobusFilePicker")
@ActionRegistration(displayName = "#CTL_IsobusFilePicker")
@ActionReference(path = "Menu/File/Import", position = 100)
public class IsobusFilePicker implements ActionListener {

    /**
     * A processor created from a class runs one task at a time, so imports posted in quick
     * succession are parsed in turn.
     */
    private static final RequestProcessor RP = new RequestProcessor(IsobusFilePicker.class);

    private static final AppLogger LOG = AppLogFactory.getLogger(IsobusFilePicker.class);
    /**
     * Bundle texts are looked up in the package of IsobusModule; the description is formatted with
     * the extension as its first argument, so its pattern can show the extension itself.
     */
    private static final String EXTENSION = NbBundle.getMessage(IsobusModule.class, "isobus.filepicker.filefilter.extension");
    private static final String EXTENSION_DESCRIPTION = NbBundle.getMessage(IsobusModule.class, "isobus.filepicker.filefilter.description", EXTENSION);
    private static final String FILEPICKER_TITLE = NbBundle.getMessage(IsobusModule.class, "isobus.filepicker.title");
    private static final String FILEPICKER_APPROVE = NbBundle.getMessage(IsobusModule.class, "isobus.filepicker.approve");
    /**
     * Set on every action, including to null on cancel; ProcessJob reads it when it runs rather
     * than when it is posted, so it holds whatever the latest dialog returned.
     */
    private File selectedFile = null;

    @Override
    public void actionPerformed(ActionEvent e) {
        // Only a fallback: the builder below remembers the last directory under its key and uses
        // this value only when nothing is remembered yet; LAST_DIR itself defaults to user.dir.
        File workingDirectory = new File(IsobusPreference.LAST_DIR.getValue());

        FileChooserBuilder fcb = new FileChooserBuilder("Isobus-directory");
        fcb.setTitle(FILEPICKER_TITLE);
        fcb.setDefaultWorkingDirectory(workingDirectory);
        fcb.setApproveText(FILEPICKER_APPROVE);

        // The filter takes a list, here holding the single extension from the bundle.
        List<String> xmlExtensions = Arrays.asList(EXTENSION);
        fcb.addFileFilter(FilePickerUtil.createSwingFileFilter(xmlExtensions, EXTENSION_DESCRIPTION));

        // Blocks until the dialog closes and returns null when the user cancels.
        selectedFile = fcb.showOpenDialog();

        // isFile rejects directories and typed paths that do not exist, so the job is posted only
        // for a regular file that existed at this moment.
        if (selectedFile != null && selectedFile.isFile()) {

            // reading and parsing happen off the event thread
            RP.post(new ProcessJob());
        }

    }

    /**
     * A non-static inner class, so it can read selectedFile of the picker that posted it.
     */
    class ProcessJob implements Runnable {

        @Override
        public void run() {
            IsobusMarshaller marshaller = new IsobusMarshaller();

            IsobusTaskData result = null;
            // Try-with-resources closes the stream whether or not parsing succeeds.
            try (InputStream in = new FileInputStream(selectedFile)) {
                result = marshaller.unMarshall(in);
            } catch (IOException ex) {
                // An open or close failure goes to the platform's exception handler and leaves
                // result null unless parsing had already finished, which leads to the "did not
                // contain" log below.
                Exceptions.printStackTrace(ex);
            }
            // Null here covers both an IOException and an XML or JAXB error logged inside
            // unMarshall, so this message does not tell them apart.
            if (result == null) {
                LOG.log(Level.INFO, "File {0} did not contain isoxml data", selectedFile.getName());
            } else {
                LOG.log(Level.INFO, "File {0} has been processed", selectedFile.getName());
                LOG.info("Imported The following data:");
                // Each list is logged only when it has entries; the kind comes from the first
                // element's class with the model package prefix stripped, so three Partfield
                // objects in getPFD log as "3 x Partfield".
                if (result.getCCG().size() > 0) {
                    LOG.log(Level.INFO, "{0} x {1}", new Object[]{result.getCCG().size(), result.getCCG().get(0).getClass().getName().replace("nl.selvatec.client.isobus.model.", "")});
                }
                if (result.getCCT().size() > 0) {
                    LOG.log(Level.INFO, "{0} x {1}", new Object[]{result.getCCT().size(), result.getCCT().get(0).getClass().getName().replace("nl.selvatec.client.isobus.model.", "")});
                }
                if (result.getCLD().size() > 0) {
                    LOG.log(Level.INFO, "{0} x {1}", new Object[]{result.getCLD().size(), result.getCLD().get(0).getClass().getName().replace("nl.selvatec.client.isobus.model.", "")});
                }
                if (result.getCTP().size() > 0) {
                    LOG.log(Level.INFO, "{0} x {1}", new Object[]{result.getCTP().size(), result.getCTP().get(0).getClass().getName().replace("nl.selvatec.client.isobus.model.", "")});
                }
                if (result.getCTR().size() > 0) {
                    LOG.log(Level.INFO, "{0} x {1}", new Object[]{result.getCTR().size(), result.getCTR().get(0).getClass().getName().replace("nl.selvatec.client.isobus.model.", "")});
                }
                if (result.getDVC().size() > 0) {
                    LOG.log(Level.INFO, "{0} x {1}", new Object[]{result.getDVC().size(), result.getDVC().get(0).getClass().getName().replace("nl.selvatec.client.isobus.model.", "")});
                }
                if (result.getFRM().size() > 0) {
                    LOG.log(Level.INFO, "{0} x {1}", new Object[]{result.getFRM().size(), result.getFRM().get(0).getClass().getName().replace("nl.selvatec.client.isobus.model.", "")});
                }
                if (result.getOTQ().size() > 0) {
                    LOG.log(Level.INFO, "{0} x {1}", new Object[]{result.getOTQ().size(), result.getOTQ().get(0).getClass().getName().replace("nl.selvatec.client.isobus.model.", "")});
                }
                if (result.getPDT().size() > 0) {
                    LOG.log(Level.INFO, "{0} x {1}", new Object[]{result.getPDT().size(), result.getPDT().get(0).getClass().getName().replace("nl.selvatec.client.isobus.model.", "")});
                }
                if (result.getPFD().size() > 0) {
                    LOG.log(Level.INFO, "{0} x {1}", new Object[]{result.getPFD().size(), result.getPFD().get(0).getClass().getName().replace("nl.selvatec.client.isobus.model.", "")});
                }
                if (result.getPGP().size() > 0) {
                    LOG.log(Level.INFO, "{0} x {1}", new Object[]{result.getPGP().size(), result.getPGP().get(0).getClass().getName().replace("nl.selvatec.client.isobus.model.", "")});
                }
                if (result.getTSK().size() > 0) {
                    LOG.log(Level.INFO, "{0} x {1}", new Object[]{result.getTSK().size(), result.getTSK().get(0).getClass().getName().replace("nl.selvatec.client.isobus.model.", "")});
                }
                if (result.getVPN().size() > 0) {
                    LOG.log(Level.INFO, "{0} x {1}", new Object[]{result.getVPN().size(), result.getVPN().get(0).getClass().getName().replace("nl.selvatec.client.isobus.model.", "")});
                }
                if (result.getWKR().size() > 0) {
                    LOG.log(Level.INFO, "{0} x {1}", new Object[]{result.getWKR().size(), result.getWKR().get(0).getClass().getName().replace("nl.selvatec.client.isobus.model.", "")});
                }
                if (result.getXFR().size() > 0) {
                    LOG.log(Level.INFO, "{0} x {1}", new Object[]{result.getXFR().size(), result.getXFR().get(0).getClass().getName().replace("nl.selvatec.client.isobus.model.", "")});
                }
            }

        }
    }
}
