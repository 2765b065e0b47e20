package nl.selvatec.client.planning.tactical.wizard.spray;

import java.util.List;

import nl.selvatec.client.model.Remedy;
import nl.selvatec.client.model.RemedyAppliance;
import nl.selvatec.client.planning.tactical.wizard.PlanningWizardProperties;

import org.openide.WizardDescriptor;

/**
 * Generic spraying wizard properties for spraying action plans
 */
public class SprayWizardProperties extends PlanningWizardProperties {

    // Wizard properties
    private final static String PROP_REMEDY_APPLIANCES = "appliances";
    private final static String PROP_REMEDIES = "protections";

    /**
     * List of selected remedy appliances.
     *
     * @return the remedy appliances
     */
    static List<RemedyAppliance> getRemedyAppliances(WizardDescriptor descriptor) {
        // Unchecked cast; the value is whatever setRemedyAppliances stored, or null if it was
        // never set or was cleared.
        return (List<RemedyAppliance>) descriptor.getProperty(PROP_REMEDY_APPLIANCES);
    }

    /**
     * List of selected remedy appliances.
     *
     * @param remedyAppliances the remedy appliances to set
     */
    static void setRemedyAppliances(List<RemedyAppliance> remedyAppliances, WizardDescriptor descriptor) {
        descriptor.putProperty(PROP_REMEDY_APPLIANCES, remedyAppliances);
    }

    /**
     * Gets the selected remedies.
     *
     * @param descriptor wizard descriptor
     * @return list of {@link Remedy}
     */
    static List<Remedy> getRemedies(WizardDescriptor descriptor) {
        // Unchecked cast; returns null when no remedies have been stored under this key.
        return (List<Remedy>) descriptor.getProperty(PROP_REMEDIES);
    }

    /**
     * Sets the selected remedies.
     *
     * @param protections list of {@link Remedy}
     * @param descriptor wizard descriptor
     */
    static void setRemedies(List<Remedy> protections, WizardDescriptor descriptor) {
        descriptor.putProperty(PROP_REMEDIES, protections);
    }
}
