/*
 * Defines the single Dutch classification constant, whose display name comes from a bundle key.
 */
package nl.selvatec.client.crop.nl;

import nl.selvatec.client.crop.Classification;

import org.openide.util.NbBundle;

public enum NlClassification implements Classification {

    A("classification.NL.A");
    private final String name;

    private NlClassification(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        // Looks the key up on each call in the resource bundle of this enum's package.
        return NbBundle.getMessage(this.getClass(), name);
    }
}
