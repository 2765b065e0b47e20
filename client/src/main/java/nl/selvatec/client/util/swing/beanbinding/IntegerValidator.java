package nl.selvatec.client.util.swing.beanbinding;

import org.jdesktop.beansbinding.Validator;
import org.openide.util.NbBundle;

/**
 * Accepts an Integer or no value; rejects the text that {@link IntegerConverter} could not
 * convert.
 */
public class IntegerValidator extends Validator<Object> {

    @Override
    public Validator<Object>.Result validate(Object value) {
        // Null is an empty field. Any other type is the text the converter could not read.
        if (value == null || value instanceof Integer) {
            return null;
        }
        return new Result(null, NbBundle.getMessage(IntegerValidator.class, "IntegerValidator.invalid"));
    }
}
