package nl.selvatec.client.util.swing.beanbinding;

import org.jdesktop.beansbinding.Validator;
import org.openide.util.NbBundle;

/**
 * Rejects no value or a value whose <code>toString()</code> is empty, e.g. an empty choice of a
 * combo box.
 */
public class ToStringNotEmptyValidator extends Validator<Object> {

    @Override
    public Validator<Object>.Result validate(Object value) {
        // Whitespace-only toString() passes. A value whose toString() returns null would throw
        // here.
        if (value == null || value.toString().isEmpty()) {
            return new Result(null, NbBundle.getMessage(ToStringNotEmptyValidator.class, "ToStringNotEmptyValidator.empty"));
        }
        return null;
    }
}
