package nl.selvatec.client.util.swing.beanbinding;

import org.jdesktop.beansbinding.Validator;
import org.openide.util.NbBundle;

/**
 * Accepts a Double or no value; rejects the text that {@link DoubleConverter} could not convert.
 */
public class DoubleValidator extends Validator<Object> {

    @Override
    public Validator<Object>.Result validate(Object value) {
        // Null is an empty field and is written as null. Any other type is unconverted text.
        if (value == null || value instanceof Double) {
            return null;
        }
        return new Result(null, NbBundle.getMessage(DoubleValidator.class, "DoubleValidator.invalid"));
    }
}
