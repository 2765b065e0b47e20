/*
 * Lets the user pick one open NetBeans project from a left list, then one or more of that
 * project's geometry objects from a middle list, and draws the chosen geometries in a preview area
 * on the right. The panel listens to both lists itself. A change in the project list reloads the
 * geometry list through FieldManager. A change in the geometry list filters the selection and
 * rebuilds the preview. The selected project and the last filtered selection are kept in fields
 * and read by the wizard through the getters. Only Field objects are ever loaded; for any other
 * desired class the geometry list stays empty.
 */
package nl.selvatec.client.field.type.wizard;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import nl.selvatec.client.field.model.Field;
import nl.selvatec.client.field.model.FieldManager;
import nl.selvatec.client.geoviewer.Geometrical;
import nl.selvatec.client.geoviewer.render.GeometricalsPreviewPanel;

import org.netbeans.api.project.Project;
import org.netbeans.api.project.ui.OpenProjects;
import org.openide.awt.Mnemonics;
import org.openide.util.Lookup;

/**
 * Visual component of new or existing Treatment Zone wizard
 */
public final class GeometricalSelectPanel extends JPanel implements ListSelectionListener {

    /**
     * project selected by user in project list
     */
    private Project selectedProject;
    /**
     * list of geometries selected by user
     */
    private List<Geometrical> selectedGeometricals;

    /**
     * Compared by identity with Field.class; it picks the header and step-name texts, and it is
     * the only case in which geometries are loaded into the list.
     */
    private Class desiredClass;
    /**
     * bundled value of component header
     */
    private String headerLabel;
    /**
     * bundled value of component name
     */
    private String stepName;
    /**
     * wizard step furniture
     */
    private JList fieldList;
    private JLabel labelSelectFarm;
    private JLabel labelSelectField;
    private JLabel labelSelectionPreview;
    private JScrollPane fieldScrollPane;
    private JScrollPane farmScrollPane;
    private JPanel geometryPreviewPanel;
    private JList farmList;
    /**
     * A ListSelectionModel mode constant applied to the geometry list, so callers choose single or
     * multiple selection; the project list is always single selection.
     */
    private int selectionMode;

    /**
     * Default constructor
     */
    GeometricalSelectPanel(Class desiredClass, int selectionMode) {
        this.desiredClass = desiredClass;
        this.selectionMode = selectionMode;
        // Must run before initComponents, which reads headerLabel; selectionMode is stored first
        // for the same reason, because initComponents applies it.
        assignBundledValues();
        initComponents();
        //register value changed event listeners
        fieldList.addListSelectionListener(this);
        farmList.addListSelectionListener(this);
        // Nothing is selected in the fresh project list, so the fillGeometryList call that follows
        // finds no project and shows an empty geometry list until the user picks one.
        fillProjectList();
        fillGeometryList();
    }

    private void assignBundledValues() {
        //check what kind of object selection do we need: Field or TreatmentZone
        if (this.desiredClass == Field.class) {
            headerLabel = Bundle.GeometricalTaskObjectSelectVisualPanel_wizard_step_field_header();
            stepName = Bundle.GeometricalTaskObjectSelectVisualPanel_wizard_step_name_field();
        } else {
            headerLabel = Bundle.GeometricalTaskObjectSelectVisualPanel_wizard_step_treatmentzone_header();
            stepName = Bundle.GeometricalTaskObjectSelectVisualPanel_wizard_step_name_treatmentzone();
        }
    }

    private void fillProjectList() {
        //add all open projects
        farmList.setListData(OpenProjects.getDefault().getOpenProjects());
    }

    /**
     * Reads the current project selection and replaces the whole geometry list contents. It falls
     * back to an empty list when no FieldManager is registered in the default lookup, when no
     * project is selected, or when the desired class is not Field.
     */
    private void fillGeometryList() {
        selectedProject = (Project) farmList.getSelectedValue();

        //get all fields that the current selected project contains; other kinds are not listed
        List<? extends Geometrical> geometricals = new ArrayList<Geometrical>();
        FieldManager fieldManager = Lookup.getDefault().lookup(FieldManager.class);
        if (fieldManager != null && selectedProject != null) {
            //check what kind of object selection do we need: Field or TreatmentZone
            if (this.desiredClass == Field.class) {
                geometricals = fieldManager.getFields(selectedProject);
            }
        }
        //fill the geometries list
        fieldList.setListData(geometricals.toArray());
    }

    /**
     * Returns null until the first geometry-list selection event; after that it returns the
     * filtered selection from the last event, which may be empty. The stored list itself is
     * returned, not a copy.
     */
    public List<Geometrical> getSelectedGeometricals() {
        if (selectedGeometricals != null) {
            return selectedGeometricals;
        } else {
            return null;
        }
    }

    public Project getSelectedProject() {
        return this.selectedProject;
    }

    @Override
    public String getName() {
        return this.stepName;
    }

    public JList getGeometricalsList() {
        return this.fieldList;
    }

    public JList getProjectList() {
        return this.farmList;
    }

    /**
     * NetBeans Form Editor
     */
    private void initComponents() {
        labelSelectFarm = new JLabel();
        labelSelectField = new JLabel();
        labelSelectField.setText(this.headerLabel);
        labelSelectionPreview = new JLabel();
        farmScrollPane = new JScrollPane();
        farmList = new JList();
        fieldScrollPane = new JScrollPane();
        fieldList = new JList();
        geometryPreviewPanel = new JPanel();
        
        Mnemonics.setLocalizedText(labelSelectFarm, Bundle.GeometricalTaskObjectSelectVisualPanel_label_text_select_farm());
        Mnemonics.setLocalizedText(labelSelectField, Bundle.GeometricalTaskObjectSelectVisualPanel_label_text_select_field());
        Mnemonics.setLocalizedText(labelSelectionPreview, Bundle.GeometricalTaskObjectSelectVisualPanel_label_text_selection_preview());

        // Only one project can be active at a time, since fillGeometryList reads a single selected
        // value.
        farmList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        farmScrollPane.setViewportView(farmList);

        fieldList.setSelectionMode(selectionMode);
        fieldScrollPane.setViewportView(fieldList);

        // An empty, stretchable GroupLayout placeholder; showGeometricalPreview replaces this
        // layout with BorderLayout once there is something to draw.
        GroupLayout previewPanelLayout = new GroupLayout(geometryPreviewPanel);
        geometryPreviewPanel.setLayout(previewPanelLayout);
        previewPanelLayout.setHorizontalGroup(
            previewPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );
        previewPanelLayout.setVerticalGroup(
            previewPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );

        // Three columns side by side: the project label and list, the geometry label and list,
        // then the preview label and preview panel. The two lists prefer widths of 142 and 141
        // pixels with 18-pixel gaps, and all columns may grow with the window.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(labelSelectFarm)
                    .addComponent(farmScrollPane, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(fieldScrollPane, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                    .addComponent(labelSelectField))
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(36, 36, 36)
                        .addComponent(labelSelectionPreview)
                        .addGap(0, 127, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(18, 18, 18)
                        .addComponent(geometryPreviewPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addContainerGap())
        );
        // Vertically, the labels sit 82 pixels below the top, and the lists and preview share the
        // remaining height; the geometry list prefers 246 pixels.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addGap(82, 82, 82)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(labelSelectFarm)
                        .addComponent(labelSelectionPreview))
                    .addComponent(labelSelectField, GroupLayout.Alignment.TRAILING))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(geometryPreviewPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(fieldScrollPane, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 246, Short.MAX_VALUE)
                    .addComponent(farmScrollPane, GroupLayout.Alignment.LEADING))
                .addContainerGap())
        );
    }

    /**
     * Both lists report to this one listener, so the event source decides whether to reload the
     * geometries or to redraw the preview.
     */
    @Override
    public void valueChanged(ListSelectionEvent e) {
        if (selectedProjectChanged(e)) {            
            selectedProject = (Project) farmList.getSelectedValue();            
            fillGeometryList();
        } else {
            showGeometricalPreview();
        }
    }

    /**
     * True only for events from the project list; any other source, which here can only be the
     * geometry list, counts as a geometry selection change.
     */
    private boolean selectedProjectChanged(ListSelectionEvent e) {
        return e.getSource() == farmList;
    }
    
    /**
     * Keeps, in their original order, only the entries whose getGeometry() is non-null. For
     * example, a selection of three fields where one has no geometry yields a list of the other
     * two.
     */
    private List<Geometrical> removeObjectsWithoutGeometry(List<Geometrical> dirtyGeometricals) { 
        List<Geometrical> cleanGeometricals = new ArrayList<Geometrical>();
    
        for (Geometrical geometrical : dirtyGeometricals) {
            if (geometrical.getGeometry() != null) {
                cleanGeometricals.add(geometrical);
            }
        }
        return cleanGeometricals;        
    }

    /**
     * Hides the preview when no selected item has a geometry. Otherwise it swaps in BorderLayout
     * so the new preview fills the area, drops the previous preview, and calls validate and
     * repaint so the new one is laid out and drawn at once.
     */
    private void showGeometricalPreview() {
        selectedGeometricals = removeObjectsWithoutGeometry(fieldList.getSelectedValuesList());
        
        if (selectedGeometricals.isEmpty()) {
            geometryPreviewPanel.setVisible(false);
        } else {
            geometryPreviewPanel.setLayout(new BorderLayout());
            geometryPreviewPanel.removeAll();
            geometryPreviewPanel.add(new GeometricalsPreviewPanel(selectedGeometricals));
            geometryPreviewPanel.validate();
            geometryPreviewPanel.repaint();
            geometryPreviewPanel.setVisible(true);
        }
    }
}
