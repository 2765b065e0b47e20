/*
 * Summary form that shows a caption, the path of the chosen project, the chosen geometries as
 * names with a type suffix, and a drawn preview of them. The controller fills it through
 * setSelectedProjectPath and setGeometricals. It then switches the form with setValid; when false,
 * this hides every part but the caption and replaces the caption text with an invalid-state
 * message.
 */
package nl.selvatec.client.field.type.wizard;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;

import nl.selvatec.client.geoviewer.Geometrical;
import nl.selvatec.client.geoviewer.render.GeometricalsPreviewPanel;

import org.openide.awt.Mnemonics;

/**
 * Visual form of summary panel in select/add Treatment Zone wizard
 */
public final class GeometricalSelectSummaryPanel extends JPanel {

    //This form components
    private JLabel labelSelection;
    private JLabel labelFromFarm;
    private JLabel selectedFarm;
    private JLabel labelCaption;
    private JLabel labelSelectionPreview;
    private JList listSelection;
    private JScrollPane scrollPaneSelection;
    private JPanel previewPanel;

    /**
     * Default constructor
     */
    public GeometricalSelectSummaryPanel() {
        initComponents();
    }

    @Override
    public String getName() {
        return Bundle.GeometricalTaskObjectSelectVisualSummaryPanel_panel_name();
    }

    /**
     * Names come from GeometricalSelectUtil.getGeometricalPaths: each Field becomes its name plus
     * ".fld" and any other entry its name plus ".tzn", so a field named North is listed as
     * North.fld. A null input list gives an empty name list, never null.
     */
    protected void setGeometricals(List<Geometrical> geometricals) {
        //get list of renderable geometrical objects
        List<String> geometricalPaths = GeometricalSelectUtil.getGeometricalPaths(geometricals);
        if (geometricalPaths != null) {
            // removeAll clears the child components of the JList, not its items; the items are
            // replaced by the setListData call that follows.
            listSelection.removeAll();
            listSelection.setListData(geometricalPaths.toArray());
        }
        //redraw item images
        this.previewPanel.setLayout(new BorderLayout());
        this.previewPanel.removeAll();
        this.previewPanel.add(new GeometricalsPreviewPanel(geometricals));
        this.previewPanel.validate();
        this.previewPanel.repaint();
        // This visibility can be undone by a later setValid(false).
        this.previewPanel.setVisible(true);
    }

    protected void setSelectedProjectPath(String projectPath) {
        this.selectedFarm.setText(projectPath);
    }

    /**
     * Called from the controller's isValid on every check. The caption label stays visible in both
     * states, so the user always sees either the summary text or the invalid-state message.
     */
    protected void setValid(boolean valid) {
        this.labelSelection.setVisible(valid);
        this.listSelection.setVisible(valid);
        this.labelFromFarm.setVisible(valid);
        this.selectedFarm.setVisible(valid);
        this.labelSelectionPreview.setVisible(valid);
        this.previewPanel.setVisible(valid);
        showCaptionText(valid);
    }

    private void showCaptionText(boolean valid) {
        if (valid) {
            this.labelCaption.setText(Bundle.GeometricalTaskObjectSelectVisualSummaryPanel_label_text_summary_text());
        } else {
            this.labelCaption.setText(Bundle.GeometricalTaskObjectSelectVisualSummaryPanel_label_text_invalid_state());
        }
    }

    private void initComponents() {
        labelSelection = new JLabel();
        labelFromFarm = new JLabel();
        selectedFarm = new JLabel();
        labelCaption = new JLabel();
        labelSelectionPreview = new JLabel();
        previewPanel = new JPanel();
        scrollPaneSelection = new JScrollPane();
        listSelection = new JList();


        scrollPaneSelection.setViewportView(this.listSelection);

        Mnemonics.setLocalizedText(labelSelection, Bundle.GeometricalTaskObjectSelectVisualSummaryPanel_label_text_selection());

        Mnemonics.setLocalizedText(labelFromFarm, Bundle.GeometricalTaskObjectSelectVisualSummaryPanel_label_text_from_farm());

        // This bundled caption is only the initial text; showCaptionText overwrites it on each
        // setValid call.
        Mnemonics.setLocalizedText(labelCaption, Bundle.GeometricalTaskObjectSelectVisualSummaryPanel_label_text_caption());

        Mnemonics.setLocalizedText(labelSelectionPreview, Bundle.GeometricalTaskObjectSelectVisualSummaryPanel_label_text_selection_preview());

        // An empty placeholder that prefers 359 by 239 pixels, which sizes the preview area until
        // setGeometricals installs the real preview.
        GroupLayout previewPanelLayout = new GroupLayout(previewPanel);
        previewPanel.setLayout(previewPanelLayout);
        previewPanelLayout.setHorizontalGroup(
            previewPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 359, Short.MAX_VALUE)
        );
        previewPanelLayout.setVerticalGroup(
            previewPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 239, Short.MAX_VALUE)
        );

        // From top to bottom: the caption, a 58-pixel gap, the project label and path on one
        // baseline, and then the list and preview headings. Below them sit the name list on the
        // left and the preview on the right, 18 pixels apart.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(labelSelection)
                                .addGap(0, 0, Short.MAX_VALUE))
                            .addComponent(scrollPaneSelection, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                        .addGap(18, 18, 18)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(previewPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(labelSelectionPreview)))
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(labelCaption)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(labelFromFarm)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(selectedFarm)))
                        .addGap(0, 136, Short.MAX_VALUE)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(labelCaption)
                .addGap(58, 58, 58)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(labelFromFarm)
                    .addComponent(selectedFarm))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(labelSelectionPreview)
                    .addComponent(labelSelection))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(previewPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(scrollPaneSelection))
                .addContainerGap())
        );
    }
}
