package nl.selvatec.client.util.swing.beanbinding;

import org.jdesktop.beansbinding.Validator;
import org.openide.util.NbBundle;

/**
 * Rejects an empty text, so it is not written to the property.
 */
public class NonEmptyStringValidator extends Validator<String> {

    @Override
    public Validator<String>.Result validate(String value) {
        // Only exactly empty text fails. Whitespace-only text passes.
        if (value == null || value.isEmpty()) {
            return new Result(null, NbBundle.getMessage(NonEmptyStringValidator.class, "NonEmptyStringValidator.empty"));
        }
        return null;
    }
}
