/*
 * Form that edits an activity field's name and description through two text components that Beans
 * Binding keeps in two-way sync with the field. The constructor builds the components, copies the
 * field's current values into them, and only then binds them. Binding in that order means the
 * first sync writes the field's own values back, not the form's default texts.
 */
package nl.selvatec.client.field.type;

import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import nl.selvatec.client.field.model.ActivityField;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;

/**
 * Component that displays activity field data for editing.
 */
public class ActivityFieldDataPanel extends JPanel {

    private ActivityField activityField;
    private Binding nameBinding;
    /**
     * Each binding below pairs a component's "text" property with the matching ActivityField
     * property.
     */
    private BeanProperty<JTextField, String> nameTextField = BeanProperty.<JTextField, String>create("text");
    private BeanProperty<ActivityField, String> activityFieldPropName = BeanProperty.<ActivityField, String>create("name");
    private Binding descriptionBinding;
    private BeanProperty<JTextArea, String> descriptionTextArea = BeanProperty.<JTextArea, String>create("text");
    private BeanProperty<ActivityField, String> activityFieldPropDescription = BeanProperty.<ActivityField, String>create("description");
    /**
     * Holds both bindings so they are activated together in bind().
     */
    private BindingGroup activityFieldBindingGroup = new BindingGroup();

    public ActivityFieldDataPanel(ActivityField activityField) {
        this.activityField = activityField;
        assert activityField != null: "this panel cannot be instntiated without a ActivityField";
        // Must run first, because it creates nameField and descriptionArea, which initValues and
        // bind then use.
        initComponents();
        // Replaces the bundle default that initComponents puts into nameField. Without this step,
        // the binding, which syncs from the text components to the field when it is bound, would
        // copy that default into the field's name.
        initValues();
        
        bind();
    }

    private void initValues() {
        nameField.setText(activityField.getName());
        descriptionArea.setText(activityField.getDescription());
    }

    private void bind() {
        // READ_WRITE, with the text field as source and the field as target. Edits in the text
        // field are written to "name", and name changes the field reports are shown in the text
        // field.
        nameBinding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
                nameField, nameTextField, activityField, activityFieldPropName);
        activityFieldBindingGroup.addBinding(nameBinding);

        descriptionBinding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
                descriptionArea, descriptionTextArea, activityField, activityFieldPropDescription);
        activityFieldBindingGroup.addBinding(descriptionBinding);

        // Activates both bindings at once; before this call, no edit in the form reaches the
        // field.
        activityFieldBindingGroup.bind();
    }
    
    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        nameLabel = new javax.swing.JLabel();
        nameField = new javax.swing.JTextField();
        descriptionLabel = new javax.swing.JLabel();
        descriptionPane = new javax.swing.JScrollPane();
        descriptionArea = new javax.swing.JTextArea();

        nameLabel.setText(org.openide.util.NbBundle.getMessage(ActivityFieldDataPanel.class, "ActivityFieldDataPanel.nameLabel.text")); // NOI18N

        nameField.setText(org.openide.util.NbBundle.getMessage(ActivityFieldDataPanel.class, "ActivityFieldDataPanel.nameField.text")); // NOI18N

        descriptionLabel.setText(org.openide.util.NbBundle.getMessage(ActivityFieldDataPanel.class, "ActivityFieldDataPanel.descriptionLabel.text")); // NOI18N

        // Twenty columns by five rows gives the area its preferred size; the scroll pane scrolls
        // past that.
        descriptionArea.setColumns(20);
        descriptionArea.setRows(5);
        descriptionPane.setViewportView(descriptionArea);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // Labels make up the first column, then a 40-pixel gap, then a non-resizable column
        // holding the description pane (preferred width 355) and nameField. The trailing gap,
        // preferred 266 and unbounded, takes up any extra width.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(nameLabel)
                    .addComponent(descriptionLabel))
                .addGap(40, 40, 40)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(descriptionPane, javax.swing.GroupLayout.DEFAULT_SIZE, 355, Short.MAX_VALUE)
                    .addComponent(nameField))
                .addContainerGap(266, Short.MAX_VALUE))
        );
        // The name row is aligned on its baseline. The trailing gap, preferred 185 and unbounded,
        // takes up extra height so both rows stay at the top.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(nameLabel)
                    .addComponent(nameField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(descriptionLabel)
                    .addComponent(descriptionPane, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(185, Short.MAX_VALUE))
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * The bindings also carry text set through these exposed components to the field.
     */
    public JTextArea getDescriptionArea() {
        return descriptionArea;
    }

    public JTextField getNameField() {
        return nameField;
    }     
    
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JTextArea descriptionArea;
    private javax.swing.JLabel descriptionLabel;
    private javax.swing.JScrollPane descriptionPane;
    private javax.swing.JTextField nameField;
    private javax.swing.JLabel nameLabel;
    // End of variables declaration//GEN-END:variables
}
