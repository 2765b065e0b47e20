/*
 * Multiview tab that previews an exportable task: a warning strip above a grid coverage preview,
 * both taken from the given lookup. The constructor pulls the task from the lookup and builds the
 * panels. While the tab is open, a listener on the task refreshes the warning on each property
 * change, and closing removes it. The lookup passed in is also the one this element exposes, and
 * the element is never persisted.
 */
package nl.selvatec.client.task.windows;

import java.awt.BorderLayout;
import java.awt.Color;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Properties;

import javax.swing.Action;
import javax.swing.GroupLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToolBar;

import nl.selvatec.client.geoviewer.Palette;
import nl.selvatec.client.geoviewer.render.GridCoverage2DPreviewPanel;
import nl.selvatec.client.task.ExportableTask;
import nl.selvatec.client.util.swing.BodyPanel;
import nl.selvatec.client.util.swing.MessagePanel;

import org.netbeans.core.spi.multiview.CloseOperationState;
import org.netbeans.core.spi.multiview.MultiViewElement;
import org.netbeans.core.spi.multiview.MultiViewElementCallback;
import org.openide.awt.UndoRedo;
import org.openide.util.Lookup;
import org.openide.windows.TopComponent;

public final class ExportableTaskPreviewElement extends TopComponent implements MultiViewElement {
    
    private JToolBar toolbar = new JToolBar();
    
    private transient MultiViewElementCallback callback;
    
    private Lookup lookup;
    
    private ExportableTask task;
    
    private ExportableTask.ExportableTaskGeographical geographical;
    
    private BodyPanel bodyPanel;
    
    private JPanel contentPanel;
    
    private MessagePanel messagePanel;
    
    private GridCoverage2DPreviewPanel gridPanel;
    
    /**
     * A single final instance, so the listener added on open is the same object removed on close.
     */
    private final TaskListener taskListener = new TaskListener();
    
    private static final Color BACKGROUND_COLOR = Color.WHITE;

    
    public ExportableTaskPreviewElement(Lookup lookup) {
        this.lookup = lookup;
        // The task is fetched before init, which reads it through updateMessages.
        task = lookup.lookup(ExportableTask.class);
        setName(Bundle.ExportableTaskPreviewElement_display_name());
        init();
    }
    
    private void init() {
        contentPanel = new JPanel();
        contentPanel.setLayout(new BorderLayout());
        // Created before updateMessages runs, since that call writes into this panel.
        messagePanel = new MessagePanel(1);
        updateMessages();
        // Geography and palette are read from the lookup, not from the task.
        gridPanel = new GridCoverage2DPreviewPanel(lookup.lookup(ExportableTask.ExportableTaskGeographical.class), lookup.lookup(Palette.class));
        contentPanel.add(messagePanel, BorderLayout.NORTH);
        contentPanel.add(gridPanel, BorderLayout.CENTER);
        // The multiview shows this wrapped body panel, not the TopComponent itself, through
        // getVisualRepresentation.
        bodyPanel = BodyPanel.create(contentPanel);
    }

    @Override
    public JComponent getVisualRepresentation() {
        return bodyPanel;
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 400, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 300, Short.MAX_VALUE)
        );
    }

    @Override
    public void componentOpened() {
        // Listening starts only when the tab opens; a change made between construction and opening
        // shows up only at the next property change.
        task.addPropertyChangeListener(taskListener);
    }

    @Override
    public void componentClosed() {
        task.removePropertyChangeListener(taskListener);
    }

    void writeProperties(Properties p) {
        // Writes only a fixed version marker.
        p.setProperty("version", "1.0");
    }

    void readProperties(Properties p) {
        p.getProperty("version");
    }

    @Override
    public JComponent getToolbarRepresentation() {
        return toolbar;
    }

    @Override
    public Action[] getActions() {
        return new Action[0];
    }

    @Override
    public Lookup getLookup() {
        return lookup;
    }

    @Override
    public void componentShowing() {
    }

    @Override
    public void componentHidden() {
    }

    @Override
    public void componentActivated() {
    }

    @Override
    public void componentDeactivated() {
    }

    @Override
    public UndoRedo getUndoRedo() {
        return UndoRedo.NONE;
    }

    @Override
    public void setMultiViewCallback(MultiViewElementCallback callback) {
        this.callback = callback;
    }

    @Override
    public CloseOperationState canCloseElement() {
        // Closing is never vetoed.
        return CloseOperationState.STATE_OK;
    }

    @Override
    public int getPersistenceType() {
        // PERSISTENCE_NEVER keeps this tab from being restored after a restart.
        return TopComponent.PERSISTENCE_NEVER;
    }
    
    private void updateMessages() {
        // Warn when the task has no treatment zone values, otherwise switch the panel to its valid
        // state.
        if (task.hasTreatmentZoneValues() == false) {
            messagePanel.setWarning(Bundle.ExportableTaskPreviewElement_warn_no_values());
        } else {
            messagePanel.setValid();
        }
    }
    
    /**
     * Any property change of the task, whatever its name, triggers a recheck of the warning.
     */
    private class TaskListener implements PropertyChangeListener {

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            updateMessages();
        }

    }
    
}
