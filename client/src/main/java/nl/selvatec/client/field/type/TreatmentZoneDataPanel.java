/*
 * Edits a TreatmentZone through three Beans Binding auto-bindings gathered in one BindingGroup.
 * The name binding is read-write between the name text field and the zone. The area binding is
 * read-only, from the zone into a label. The value binding is read-write between the zone and the
 * value text field, with a DoubleConverter and a DoubleValidator. The constructor builds the Swing
 * form, fills the fields straight from the zone and only then binds. The panel listens to the
 * value binding alone: a failed sync shows a message beside an exclamation icon, and a successful
 * sync hides both.
 */
package nl.selvatec.client.field.type;

import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTextField;

import nl.selvatec.client.field.model.TreatmentZone;
import nl.selvatec.client.util.swing.beanbinding.DoubleConverter;
import nl.selvatec.client.util.swing.beanbinding.DoubleValidator;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.BindingListener;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.PropertyStateEvent;
import org.openide.util.ImageUtilities;

/**
 * Simple JPanel with several {@link JTextField}s. Displays the treatment
 * zone's name, area and value. Name and value are editable.
 *
 */
public class TreatmentZoneDataPanel extends javax.swing.JPanel implements BindingListener {

    /**
     * The zone being edited. It is the source or target of every binding and is set before any
     * component is built.
     */
    private TreatmentZone treatMentZone;
    private Binding nameBinding;
    /**
     * The name and area bindings each get their own "text" property on the Swing side. These are
     * raw BeanProperty types, so their value types are not checked at compile time.
     */
    private BeanProperty nameTextField = BeanProperty.create("text");
    private BeanProperty treatmentZonePropName = BeanProperty.create("name");
    private Binding areaBinding;
    private BeanProperty areaTextField = BeanProperty.create("text");
    /**
     * Resolves to the zone's areaInHectares getter. The area binding only reads, so the zone needs
     * no setter for it.
     */
    private BeanProperty treatmentZonePropArea = BeanProperty.create("areaInHectares");
    private Binding valueBinding;
    private BeanProperty<JTextField, String> valueTextField = BeanProperty.create("text");
    private BeanProperty<TreatmentZone, Double> treatmentZonePropValue = BeanProperty.create("value");
    /**
     * Holds the three bindings so that bind() activates all of them with a single call.
     */
    private BindingGroup fieldBindingGroup = new BindingGroup();

    /**
     * Creates new form TreatmentZoneDataPanel
     */
    public TreatmentZoneDataPanel(TreatmentZone treatMentZone) {
        this.treatMentZone = treatMentZone;
        // The assert runs only with assertions enabled. With them off, a null zone fails with a
        // NullPointerException in initValues.
        assert treatMentZone != null : "this panel cannot be instntiated without a field";
        // Must run first because initValues and bind use the components it creates.
        initComponents();
        initValues();
        bind();
    }

    private void initValues() {
        nameField.setText(treatMentZone.getName());
        areaField.setText(String.valueOf(treatMentZone.getAreaInHectares()));
        // A null zone value is shown as "0.0". Otherwise String.valueOf prints the Double, for
        // example 12.5 becomes "12.5".
        valueField.setText(String.valueOf(treatMentZone.getValue() != null ? treatMentZone.getValue() : 0.0));
        // Both error indicators start hidden; only syncFailed makes them visible.
        exclamationLabel.setVisible(false);
        errorMessageLabel.setVisible(false);
    }

    /**
     * For the name the text component is the source and the zone the target, so binding writes
     * the current text into the zone. initValues must run first so that text is the zone's own,
     * not the form's default text. The area is read from the zone only.
     */
    private void bind() {
        // Because this binding is READ_WRITE, later edits to the zone's name also flow back into
        // the text field, not only typing into the zone.
        nameBinding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
                nameField, nameTextField,
                treatMentZone, treatmentZonePropName);
        // bind name
        fieldBindingGroup.addBinding(nameBinding);
        // READ strategy: area changes on the zone update the label, but nothing flows back from
        // the label to the zone.
        areaBinding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ,
                treatMentZone, treatmentZonePropArea,
                areaField, areaTextField);
        // The area label shows the Double area through a DoubleConverter built with 2, not through
        // String.valueOf as in initValues.
        areaBinding.setConverter(new DoubleConverter(2));
        // bind area
        fieldBindingGroup.addBinding(areaBinding);
        // bind value

        valueBinding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
                treatMentZone, treatmentZonePropValue,
                valueField, valueTextField);
        // The converter turns the zone's Double into field text and typed text back into a Double.
        valueBinding.setConverter(new DoubleConverter());
        // When the validator rejects the typed text, Beans Binding does not write it to the zone,
        // so the zone keeps its previous value and the listeners get syncFailed.
        valueBinding.setValidator(new DoubleValidator());
        // Only the value binding reports to this panel. Sync results for the name and area
        // bindings never reach the error labels.
        valueBinding.addBindingListener(this);
        fieldBindingGroup.addBinding(valueBinding);

        // activate binding
        fieldBindingGroup.bind();
    }

    @Override
    public void bindingBecameBound(Binding binding) {
    }

    @Override
    public void bindingBecameUnbound(Binding binding) {
    }

    /**
     * Shows the description from the failed sync's validation result, then reveals the message and
     * the icon together.
     */
    @Override
    public void syncFailed(Binding binding, Binding.SyncFailure syncFailure) {
        errorMessageLabel.setText(syncFailure.getValidationResult().getDescription());
        errorMessageLabel.setVisible(true);
        exclamationLabel.setVisible(true);
    }

    /**
     * Any successful sync of the value binding, in either direction, hides an error shown earlier.
     */
    @Override
    public void synced(Binding binding) {
        errorMessageLabel.setVisible(false);
        exclamationLabel.setVisible(false);
    }

    @Override
    public void sourceChanged(Binding binding, PropertyStateEvent event) {
    }

    @Override
    public void targetChanged(Binding binding, PropertyStateEvent event) {
    }

    /**
     * Static, so it is loaded once when the class initialises, before any constructor runs, even
     * though it is declared below the instance methods. The true argument asks ImageUtilities for
     * a localised variant of the image.
     */
    private static final Image ERROR_ICON = ImageUtilities.loadImage("nl/selvatec/client/field/type/exclamation.png", true);

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Creates all nine components. areaField is a JLabel, so the area cannot be typed into.
        areaLabel = new javax.swing.JLabel();
        nameLabel = new javax.swing.JLabel();
        valueField = new javax.swing.JTextField();
        areaUnitLabel = new javax.swing.JLabel();
        nameField = new javax.swing.JTextField();
        areaField = new javax.swing.JLabel();
        valueLabel = new javax.swing.JLabel();
        exclamationLabel = new javax.swing.JLabel();
        errorMessageLabel = new javax.swing.JLabel();

        areaLabel.setText(org.openide.util.NbBundle.getMessage(TreatmentZoneDataPanel.class, "TreatmentZoneDataPanel.areaLabel.text")); // NOI18N

        nameLabel.setText(org.openide.util.NbBundle.getMessage(TreatmentZoneDataPanel.class, "TreatmentZoneDataPanel.nameLabel.text")); // NOI18N

        areaUnitLabel.setText(org.openide.util.NbBundle.getMessage(TreatmentZoneDataPanel.class, "TreatmentZoneDataPanel.areaUnitLabel.text")); // NOI18N

        // This text from the bundle is overwritten by initValues before any binding starts.
        nameField.setText(org.openide.util.NbBundle.getMessage(TreatmentZoneDataPanel.class, "TreatmentZoneDataPanel.nameField.text")); // NOI18N

        areaField.setText(org.openide.util.NbBundle.getMessage(TreatmentZoneDataPanel.class, "TreatmentZoneDataPanel.areaField.text")); // NOI18N
        areaField.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 5, 1, 1));

        valueLabel.setText(org.openide.util.NbBundle.getMessage(TreatmentZoneDataPanel.class, "TreatmentZoneDataPanel.valueLabel.text")); // NOI18N

        // The icon is set once here; syncFailed and synced only toggle the label's visibility.
        exclamationLabel.setIcon(new ImageIcon(ERROR_ICON));
        exclamationLabel.setText(org.openide.util.NbBundle.getMessage(TreatmentZoneDataPanel.class, "TreatmentZoneDataPanel.exclamationLabel.text")); // NOI18N

        errorMessageLabel.setText(org.openide.util.NbBundle.getMessage(TreatmentZoneDataPanel.class, "TreatmentZoneDataPanel.errorMessageLabel.text")); // NOI18N

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // Puts the three captions in one left-hand column, followed by an 8-pixel gap and the
        // field column. The area and name fields share a column, and the value field gets a
        // preferred width of 358.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(nameLabel)
                    .addComponent(areaLabel)
                    .addComponent(valueLabel))
                .addGap(8, 8, 8)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(74, 74, 74)
                        .addComponent(exclamationLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(errorMessageLabel))
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addGroup(layout.createSequentialGroup()
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(valueField, javax.swing.GroupLayout.PREFERRED_SIZE, 358, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(javax.swing.GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                                .addGap(63, 63, 63)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                                    .addComponent(areaField, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 358, Short.MAX_VALUE)
                                    .addComponent(nameField, javax.swing.GroupLayout.Alignment.LEADING))))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(areaUnitLabel)))
                .addContainerGap(43, Short.MAX_VALUE))
        );
        // Stacks four baseline-aligned rows: name, area with its unit, value, and the error icon
        // with its message. The stretchable gap of 226 at the bottom keeps the rows at the top.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(nameLabel)
                    .addComponent(nameField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(areaLabel)
                    .addComponent(areaField)
                    .addComponent(areaUnitLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(valueLabel)
                    .addComponent(valueField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(errorMessageLabel)
                    .addComponent(exclamationLabel))
                .addContainerGap(226, Short.MAX_VALUE))
        );
    }// </editor-fold>//GEN-END:initComponents
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel areaField;
    private javax.swing.JLabel areaLabel;
    private javax.swing.JLabel areaUnitLabel;
    private javax.swing.JLabel errorMessageLabel;
    /**
     * Shows the error icon and stays hidden until syncFailed reveals it.
     */
    private javax.swing.JLabel exclamationLabel;
    private javax.swing.JTextField nameField;
    private javax.swing.JLabel nameLabel;
    private javax.swing.JTextField valueField;
    private javax.swing.JLabel valueLabel;
    // End of variables declaration//GEN-END:variables

    public JLabel getAreaField() {
        // Returns the live components themselves. Setting text on the name or value field from
        // outside goes through the read-write bindings to the zone.
        return areaField;
    }

    public JTextField getNameField() {
        return nameField;
    }

    public JTextField getValueField() {
        return valueField;
    }
}
