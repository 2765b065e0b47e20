package nl.selvatec.client.util.swing.beanbinding;

import org.jdesktop.beansbinding.Converter;

/**
 * Converts between an Integer property and the text of a field. Empty text converts to
 * <code>null</code>. Text that is not a whole number is passed on unchanged, so that
 * {@link IntegerValidator} rejects it before it is written to the property: use the two together.
 */
public class IntegerConverter extends Converter<Object, String> {

    @Override
    public String convertForward(Object value) {
        return value == null ? "" : value.toString();
    }

    @Override
    public Object convertReverse(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        try {
            // Accepts a leading sign. Decimals, blanks inside the text and values beyond the int
            // range fail and come back as text.
            return Integer.valueOf(text.trim());
        } catch (NumberFormatException ex) {
            return text;
        }
    }
}
