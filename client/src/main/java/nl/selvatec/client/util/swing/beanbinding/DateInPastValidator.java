/*
 * Validates a bound Date property: no value and a time after the current clock each get their own
 * bundle message, and returning null accepts the value.
 */
package nl.selvatec.client.util.swing.beanbinding;

import java.util.Date;
import org.jdesktop.beansbinding.Validator;
import org.openide.util.NbBundle;

/**
 * Accepts only a date that is not later than now.
 */
public class DateInPastValidator extends Validator<Date> {

    @Override
    public Validator<Date>.Result validate(Date value) {
        if (value == null) {
            return new Result(null, NbBundle.getMessage(DateInPastValidator.class, "DateInPastValidator.empty"));
        }
        // A date equal to the current millisecond passes, because only a strictly later time is
        // refused.
        if (value.getTime() > System.currentTimeMillis()) {
            return new Result(null, NbBundle.getMessage(DateInPastValidator.class, "DateInPastValidator.future"));
        }
        return null;
    }
}
