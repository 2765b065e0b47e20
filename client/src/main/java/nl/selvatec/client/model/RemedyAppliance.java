/*
 * Links a remedy to an operation with the quantity and concentration to apply. Only those two
 * setters notify property listeners, and the two units have no setters here, so they stay UNKNOWN.
 */
package nl.selvatec.client.model;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;

/**
 * The use of a {@link Remedy} in an {@link Operation}: the quantity per area and the
 * concentration in the spray liquid. Changes of "quantity" and "concentration" are fired to the
 * listeners.
 */
public class RemedyAppliance implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * PropertyChangeSupport skips the event when the old and new values are equal and non-null, so
     * setting 0.0 on a fresh appliance notifies nobody.
     */
    private final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
    private Operation operation;
    private Remedy remedy;
    // 0.0 as the wizard shows them before anything is typed
    private Double quantity = 0.0;
    private Double concentration = 0.0;
    /**
     * Both units start as UNKNOWN, which getName shows as "-".
     */
    private DosageUnit dosageUnit = DosageUnit.UNKNOWN;
    private ConcentrationDosageUnit concentrationDosageUnit = ConcentrationDosageUnit.UNKNOWN;

    public Operation getOperation() {
        return operation;
    }

    public void setOperation(Operation operation) {
        // Plain assignment with no event, unlike quantity and concentration.
        this.operation = operation;
    }

    public Remedy getRemedy() {
        return remedy;
    }

    public void setRemedy(Remedy remedy) {
        this.remedy = remedy;
    }

    public Double getQuantity() {
        return quantity;
    }

    public void setQuantity(Double quantity) {
        Double old = this.quantity;
        this.quantity = quantity;
        // Fires "quantity" with the old and new values: setting 2.5 after 0.0 sends old 0.0 and
        // new 2.5, while setting null after null is still sent.
        propertyChangeSupport.firePropertyChange("quantity", old, quantity);
    }

    public Double getConcentration() {
        return concentration;
    }

    public void setConcentration(Double concentration) {
        Double old = this.concentration;
        this.concentration = concentration;
        propertyChangeSupport.firePropertyChange("concentration", old, concentration);
    }

    public DosageUnit getDosageUnit() {
        return dosageUnit;
    }

    public ConcentrationDosageUnit getConcentrationDosageUnit() {
        return concentrationDosageUnit;
    }

    /**
     * Listeners added here hear only the "quantity" and "concentration" events.
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(listener);
    }
}
