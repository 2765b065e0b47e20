package nl.selvatec.client.util.swing.beanbinding;

import java.text.NumberFormat;
import java.text.ParsePosition;
import org.jdesktop.beansbinding.Converter;

/**
 * Converts between a Double property and the text of a field, in the number format of the
 * default locale. Empty text converts to <code>null</code>. Text that is not a number is passed on
 * unchanged, so that {@link DoubleValidator} rejects it before it is written to the property.
 */
public class DoubleConverter extends Converter<Object, String> {

    /**
     * Uses the default locale at construction, e.g. a decimal comma in Dutch.
     */
    private final NumberFormat format = NumberFormat.getNumberInstance();

    /**
     * Shows the value with all its fraction digits.
     */
    public DoubleConverter() {
        this(340);
    }

    /**
     * Shows the value rounded to at most the given number of fraction digits.
     */
    public DoubleConverter(int maxFractionDigits) {
        // Without grouping, text with a grouping separator stops the parse early and is passed on
        // unconverted.
        format.setGroupingUsed(false);
        format.setMaximumFractionDigits(maxFractionDigits);
    }

    @Override
    public String convertForward(Object value) {
        return value == null ? "" : format.format(value);
    }

    @Override
    public Object convertReverse(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        String trimmed = text.trim();
        ParsePosition position = new ParsePosition(0);
        Number number = format.parse(trimmed, position);
        // parse reads "12abc" as 12 and stops. Requiring the whole text to be read rejects it.
        if (number == null || position.getIndex() != trimmed.length()) {
            // The untrimmed text, which the validator rejects.
            return text;
        }
        // parse may return a Long for a whole number. Converting to Double lets DoubleValidator
        // accept it.
        return number.doubleValue();
    }
}
