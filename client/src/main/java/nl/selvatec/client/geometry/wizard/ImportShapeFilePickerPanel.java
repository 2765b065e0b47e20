/*
 * Swing form for the first import step, laid out in MigLayout rows of five cells: file label, path
 * field and browse button, then a message row, then the container combo box with the shape type it
 * supports. Every change to the path document is forwarded as a ChangeEvent to the registered
 * listeners, which is how ImportShapeFilePicker revalidates. Selecting a container updates the
 * supported-type label with the name of that container's shape type. The browse button opens a
 * file chooser whose approved file is written into the path field, which in turn fires the same
 * change events.
 */
package nl.selvatec.client.geometry.wizard;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import net.miginfocom.swing.MigLayout;

import nl.selvatec.client.geometry.model.GeometryContainer;
import nl.selvatec.client.geometry.model.Shape;
import nl.selvatec.client.util.swing.ASBodyPanel;

import org.openide.filesystems.FileUtil;

/**
 * The document listener role serves the path field and the action listener role serves the combo
 * box; the browse button has its own anonymous listener.
 */
public class ImportShapeFilePickerPanel extends ASBodyPanel implements DocumentListener, ActionListener {

    private JLabel fileLabel;
    private JLabel noContainerLabel;
    private JTextField filePath;
    private JButton browseButton;
    private static final String BROWSE_BUTTON_TEXT = Bundle.ImportShapeFilePickerPanel_browse_button_text();
    private static final String BROWSE_BUTTON_ACTION_COMMAND = Bundle.ImportShapeFilePickerPanel_browse_button_action_command();
    private static final String DIALOG_TITLE = Bundle.ImportShapeFilePickerPanel_dialog_title();
    private static final String FILE_LABEL_TEXT = Bundle.ImportShapeFilePickerPanel_file_label();
    private static final String NO_CONTAINER_LABEL_TEXT = Bundle.ImportShapeFilePickerPanel_noContainerLabel();
    private static final int PATH_WIDTH = 400;
    /**
     * Notified by fireChange in the order they were added.
     */
    private List<ChangeListener> changeListeners = new ArrayList<>();
    /**
     * Backs containerBox; the selection is read from this model rather than from the combo box.
     */
    private DefaultComboBoxModel<GeometryContainer> defaultComboBoxModel = new DefaultComboBoxModel<>();
    private JComboBox containerBox;
    private JLabel supportsLabel = new JLabel(Bundle.ImportShapeFilePickerPanel_label_supports());
    private JLabel supportedTypes = new JLabel();
    private JLabel containerLabel = new JLabel(Bundle.ImportShapeFilePickerPanel_select_geometrycontainer_label());

    public ImportShapeFilePickerPanel() {
        // With wrap after five cells, the file row is the label, the path field spanning three
        // cells and the button.
        super(new MigLayout("wrap 5"));
        init();
    }

    /**
     * Final because the constructor calls it, so a subclass cannot override it and run before its
     * own fields are set.
     */
    public final void init() {
        setIcon(ImportShapeWizardIterator.titleIcon);
        setTitle(DIALOG_TITLE);
        setName(DIALOG_TITLE);

        fileLabel = new JLabel(FILE_LABEL_TEXT);
        noContainerLabel = new JLabel(NO_CONTAINER_LABEL_TEXT);
        filePath = new JTextField();
        // Fixes the preferred width of the path field at PATH_WIDTH pixels.
        filePath.setPreferredSize(new Dimension(PATH_WIDTH, 0));
        // Every insert, removal or attribute change of the path text ends up in fireChange.
        filePath.getDocument().addDocumentListener(this);
        browseButton = new JButton(BROWSE_BUTTON_TEXT);
        browseButton.setActionCommand(BROWSE_BUTTON_ACTION_COMMAND);

        browseButton.addActionListener(
                new ActionListener() {

                    @Override
                    public void actionPerformed(ActionEvent evt) {
                        browseButtonActionPerformed(evt);
                    }
                });
        // Bold version built from the label's own font name and size, shared by the container
        // label and the no-container message.
        Font containerBoldFont = new Font(containerLabel.getFont().getName(), Font.BOLD, containerLabel.getFont().getSize());
        containerLabel.setFont(containerBoldFont);
        noContainerLabel.setFont(containerBoldFont);
        Font supportsBoldFont = new Font(supportsLabel.getFont().getName(), Font.BOLD, supportsLabel.getFont().getSize());
        supportsLabel.setFont(supportsBoldFont);
        add(fileLabel);
        add(filePath, "span 3");
        add(browseButton);
        // span and wrap make the message take the rest of the row and start a new one; gaptop adds
        // 15 pixels above it.
        add(new JLabel(Bundle.Import_geometrical_wizard_panel_assign_to_fieldproject_message()), "span, wrap, gaptop 15");
        add(containerLabel, "gaptop 10");
        containerBox = new JComboBox(defaultComboBoxModel);
        // Selection changes of the combo box arrive in actionPerformed, which updates
        // supportedTypes.
        containerBox.addActionListener(this);
        add(containerBox);
        add(supportsLabel, "gapleft 10");
        add(supportedTypes, "span");
        add(noContainerLabel, "span, wrap, gaptop 10");
        // Stays hidden until hideContainer shows it.
        noContainerLabel.setVisible(false);
    }

    /**
     * Clears the model, then adds each container; DefaultComboBoxModel selects the first element
     * added to an empty model, so the first container becomes the default and its shape type is
     * shown. An empty list leaves the model empty with a null selection.
     */
    public void setAvailableFieldContainers(List<GeometryContainer> containers) {
        defaultComboBoxModel.removeAllElements();
        for (GeometryContainer fieldContainer : containers) {
            defaultComboBoxModel.addElement(fieldContainer);
            noContainerLabel.setVisible(false);
        }

    }

    private void browseButtonActionPerformed(ActionEvent evt) {
        String command = evt.getActionCommand();
        // Only acts when the event carries the browse command set in init.
        if (BROWSE_BUTTON_ACTION_COMMAND.equals(command)) {
            // Choose the file to import. For that use the File chooser
            // dialog.
            JFileChooser chooser = new JFileChooser();
            // A null directory makes the chooser open in its default directory.
            chooser.setCurrentDirectory(null);
            chooser.setDialogTitle(DIALOG_TITLE);
            chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

            // If there is a text in the path field, use it as a selected file
            // in the file chooser...
            String path = filePath.getText();
            // An existing path already typed is preselected; a path that does not exist is
            // ignored.
            if (path.length() > 0) {
                File f = new File(path);
                if (f.exists()) {
                    chooser.setSelectedFile(f);
                }
            }

            // Only an approved choice changes the field; cancelling keeps the current text. The
            // normalized absolute path goes through setText, so the listeners revalidate.
            if (JFileChooser.APPROVE_OPTION == chooser.showOpenDialog(this)) {
                File selectedFile = chooser.getSelectedFile();
                // .. and set this path.
                filePath.setText(FileUtil.normalizeFile(selectedFile).getAbsolutePath());
            }
        }
    }

    /**
     * Raw text of the field, possibly empty; the picker checks it with File.isFile.
     */
    protected String getChosenFilePath() {
        return filePath.getText();
    }

    protected void setChosenFilePath(String path) {
        filePath.setText(path);
    }

    /**
     * Null when the model holds no containers.
     */
    public GeometryContainer getSelectedGeoMetryContainer() {
        return (GeometryContainer) defaultComboBoxModel.getSelectedItem();
    }

    public void addChangeListener(ChangeListener l) {
        changeListeners.add(l);
    }

    public void removeChangeListener(ChangeListener l) {
        changeListeners.remove(l);
    }

    private void fireChange() {
        for (ChangeListener listener : changeListeners) {
            // A new event is created per listener, each with this panel as source.
            listener.stateChanged(new ChangeEvent((this)));
        }
    }

    /**
     * All three document callbacks forward to fireChange, so programmatic setText calls revalidate
     * just like typing.
     */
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
        fireChange();
    }
    
    @Override
    public void actionPerformed(ActionEvent e) {
        // The cast holds because only containerBox registers this object as an action listener; a
        // null selection leaves the label text unchanged.
        JComboBox cb = (JComboBox) e.getSource();
        if (cb.getSelectedItem() != null) {
            GeometryContainer geometryContainer = (GeometryContainer) cb.getSelectedItem();
            supportedTypes.setText(getSupportsString(geometryContainer));
        }
    }

    public String getSupportsString(GeometryContainer geometryContainer) {
        // The text shown is the name of the container's shape type.
        Shape.ShapeType shapeType = geometryContainer.getShapeType();
        return shapeType.getName();
    }

    /**
     * Called by ImportShapeFilePicker when no container is selected; every input control is hidden
     * and only the message remains visible.
     */
    public void hideContainer() {
        containerBox.setVisible(false);
        containerLabel.setVisible(false);
        fileLabel.setVisible(false);
        filePath.setVisible(false);
        browseButton.setVisible(false);
        supportedTypes.setVisible(false);
        supportsLabel.setVisible(false);
        noContainerLabel.setVisible(true);
    }

}
