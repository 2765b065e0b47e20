/*
 * Extends the shared details form with a read-only actual-area row and a color-picker row. The
 * actual area flows one way, from the unit's actualAreaInHectares into the text field, through a
 * READ auto-binding that formats it with the class's fraction-digit limit. The color row is a
 * NetBeans PropertyPanel over a reflection property on the unit's "color". A listener on the unit
 * pushes each color change back into that property's editor and repaints the picker. The
 * superclass constructor builds and binds the base rows first, so these two rows are appended
 * below them.
 */
package nl.selvatec.client.productionunit;

import java.awt.Color;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JTextField;

import nl.selvatec.client.farm.model.CropProductionUnit;
import nl.selvatec.client.util.swing.FormRow;
import nl.selvatec.client.util.swing.beanbinding.DoubleConverter;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.openide.explorer.propertysheet.PropertyPanel;
import org.openide.nodes.Node;
import org.openide.nodes.PropertySupport;
import org.openide.util.Exceptions;

public class CropProductionUnitDataPanel extends CropProductionUnitDetailsPanel {

    /**
     * Passed to the DoubleConverter as the number of fraction digits shown for the actual area.
     */
    public static final int MAX_FRACTIONS_AREA = 2;
    private PropertyPanel colorPicker;
    private final CropProductionUnit cropProductionUnit;
    /**
     * Set by createPropertyPanel and then read by both color accessors, so it must be assigned
     * before either of them runs.
     */
    Node.Property colorProp;
    //details
    private BindingGroup cropProductionUnitBindingGroup = new BindingGroup();
    // binding fields for actual area
    private BeanProperty fieldPropActualArea = BeanProperty.create("actualAreaInHectares");
    private BeanProperty formPropActualArea = BeanProperty.create("text");
    // data
    private JTextField actualAreaField;

    public CropProductionUnitDataPanel(CropProductionUnit cropProductionUnit) {
        super(cropProductionUnit);
        this.cropProductionUnit = cropProductionUnit;
        // Created before initComponents and bind because both of them use this field.
        this.actualAreaField = new JTextField();
        initComponents();
        bind();
    }

    private void initComponents() {
        // Not editable because the binding only reads from the unit, so any typed value would
        // never reach it.
        actualAreaField.setEditable(false);
        add(new FormRow(false, Bundle.CropProductionUnitDataPanel_actual_area_label_text(),
                Bundle.CropProductionUnitDataPanel_actual_area_label_text(),
                actualAreaField));

        // Registered for the "color" property only, so changes to other properties of the unit do
        // not reach this listener.
        cropProductionUnit.addPropertyChangeListener("color", new ColorChangeListener());
        colorPicker = createPropertyPanel();

        add(new FormRow(false, Bundle.CropProductionUnitDataPanel_color_label_text(),
                Bundle.CropProductionUnitDataPanel_color_label_text(),
                colorPicker));
    }

    private void bind() {
        // READ copies from the unit into the field only, whenever actualAreaInHectares changes.
        AutoBinding actualAreaBinding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, cropProductionUnit, fieldPropActualArea,
                actualAreaField, formPropActualArea);
        actualAreaBinding.setConverter(new DoubleConverter(MAX_FRACTIONS_AREA));
        cropProductionUnitBindingGroup.addBinding(actualAreaBinding);
        // Binding the group also performs the first copy, so the field shows the current area
        // straight away.
        cropProductionUnitBindingGroup.bind();
    }

    /**
     * Creates new PropertyPanel for the color property of the crop production unit.
     */
    private PropertyPanel createPropertyPanel() {
        try {
            // PropertySupport.Reflection finds the color getter and setter on the unit's class by
            // reflection. It throws NoSuchMethodException when they are not found.
            colorProp = new PropertySupport.Reflection(cropProductionUnit, Color.class, "color");

            return new PropertyPanel(colorProp);
        } catch (NoSuchMethodException ex) {
            // The exception is reported through the NetBeans Exceptions utility, and null is
            // returned in place of a panel.
            Exceptions.printStackTrace(ex);
            return null;
        }
    }

    public Color getSelectedCropProductionUnitColor() {
        // Reads the value currently held by the property editor rather than by the unit. A null
        // value or any non-Color value yields null.
        final Object selectedColor = colorProp.getPropertyEditor().getValue();
        if (selectedColor instanceof Color) {
            return (Color) selectedColor;
        } else {
            return null;
        }
    }

    private void setSelectedCropProductionUnitColor(Color color) {
        colorProp.getPropertyEditor().setValue(color);
        // The panel is repainted so that it shows the value just placed in the editor.
        colorPicker.repaint();
    }

    /**
     * Updates the color picker when the color of the crop production unit changes.
     */
    private class ColorChangeListener implements PropertyChangeListener {

        public void propertyChange(PropertyChangeEvent pce) {
            if (pce.getPropertyName().equals("color")) {
                // The new value is cast straight to Color, so a "color" event must carry a Color
                // or null.
                setSelectedCropProductionUnitColor((Color) pce.getNewValue());
            }
        }
    }
}
