/*
 * Panel for the file-picker step. It holds a label, a path text field and a browse button laid out
 * by MigLayout. Every document change in the text field, whether typed, pasted, set by code or
 * chosen through the browse dialog, is sent as a ChangeEvent to the registered listeners. The
 * controller uses those events to revalidate.
 */
package nl.selvatec.client.field.wizard;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import net.miginfocom.swing.MigLayout;

import nl.selvatec.client.util.swing.ASBodyPanel;

import org.openide.filesystems.FileUtil;
import org.openide.util.ImageUtilities;
import org.openide.util.NbBundle;

public class ImportShapeFilePickerPanel extends ASBodyPanel implements DocumentListener {

    private JLabel fileLabel;
    private JTextField filePath;
    private JButton browseButton;
    private static final String BROWSE_BUTTON_TEXT = NbBundle.getMessage(ImportShapeFilePickerPanel.class, "ImportShapeFilePickerPanel.browse_button.text");
    private static final String BROWSE_BUTTON_ACTION_COMMAND = NbBundle.getMessage(ImportShapeFilePickerPanel.class, "ImportShapeFilePickerPanel.browse_button.action_command");
    private static final String DIALOG_TITLE = NbBundle.getMessage(ImportShapeFilePickerPanel.class, "ImportShapeFilePickerPanel.dialog.title");
    private static final String FILE_LABEL_TEXT = NbBundle.getMessage(ImportShapeFilePickerPanel.class, "ImportShapeFilePickerPanel.file_label");
    /**
     * This sets a preferred width in pixels. The preferred height of 0 is left for the layout to
     * settle.
     */
    private static final int PATH_WIDTH = 400;
    /**
     * Listeners are notified in the order they were registered. Adding the same listener twice
     * makes it hear each change twice.
     */
    private List<ChangeListener> changeListeners;
    private ImageIcon titleIcon = new ImageIcon(ImageUtilities.loadImage("nl/selvatec/client/field/map_add32.png"));

    public ImportShapeFilePickerPanel() {
        super(new MigLayout());
        changeListeners = new ArrayList<ChangeListener>();
        init();
    }

    /**
     * The method is final because the constructor calls it, so a subclass cannot override it and
     * run before its own fields are set.
     */
    public final void init() {
        setIcon(titleIcon);
        setName(DIALOG_TITLE);
        // init components
        fileLabel = new JLabel(FILE_LABEL_TEXT);
        filePath = new JTextField();
        filePath.setPreferredSize(new Dimension(PATH_WIDTH, 0));
        // Every insert, remove or attribute change, including setChosenFilePath, ends up in
        // fireChange.
        filePath.getDocument().addDocumentListener(this);
        browseButton = new JButton(BROWSE_BUTTON_TEXT);
        browseButton.setActionCommand(BROWSE_BUTTON_ACTION_COMMAND);
        browseButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                browseButtonActionPerformed(evt);
            }
        });
        // add the components
        add(fileLabel);
        add(filePath);
        add(browseButton);
    }

    private void browseButtonActionPerformed(ActionEvent evt) {
        String command = evt.getActionCommand();
        // Only events whose command equals the bundle text open the chooser.
        if (BROWSE_BUTTON_ACTION_COMMAND.equals(command)) {
            // showing up the dialog box
            JFileChooser chooser = new JFileChooser();
            // A null directory makes JFileChooser start in the user's default directory. A
            // preselected file set below overrides that.
            chooser.setCurrentDirectory(null);
            chooser.setDialogTitle(DIALOG_TITLE);
            chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
            // display the file path if already set
            String path = filePath.getText();
            // The current text is preselected only when it is non-empty and exists on disk. For
            // example, "C:\\gone.shp" that no longer exists opens the chooser with nothing
            // selected.
            if (path.length() > 0) {
                File f = new File(path);
                if (f.exists()) {
                    chooser.setSelectedFile(f);
                }
            }
            // Cancel or an error leaves the field unchanged.
            if (JFileChooser.APPROVE_OPTION == chooser.showOpenDialog(this)) {
                File selectedFile = chooser.getSelectedFile();
                // The normalized absolute path is written into the field, which fires a change and
                // so triggers revalidation.
                filePath.setText(FileUtil.normalizeFile(selectedFile).getAbsolutePath());
            }
        }
    }

    /**
     * This returns the raw text, which may be empty or a path that does not exist.
     */
    protected String getChosenFilePath() {
        return filePath.getText();
    }

    protected void setChosenFilePath(String path) {
        filePath.setText(path);
    }

    public void addChangeListener(ChangeListener l) {
        changeListeners.add(l);
    }

    public void removeChangeListener(ChangeListener l) {
        changeListeners.remove(l);
    }

    /**
     * A new ChangeEvent is created for each listener, all with this panel as the source.
     */
    private void fireChange() {
        for (ChangeListener listener : changeListeners) {
            listener.stateChanged(new ChangeEvent(this));
        }
    }

    @Override
    public void insertUpdate(DocumentEvent de) {
        fireChange();
    }

    @Override
    public void removeUpdate(DocumentEvent de) {
        fireChange();
    }

    @Override
    public void changedUpdate(DocumentEvent de) {
        // Attribute-only changes also fire, so listeners may be notified even when the text is
        // unchanged.
        fireChange();
    }
}
