/*
 * Validates postal codes by country, using one regular expression per country that is matched
 * after trimming. A null country, or one not in the map, accepts anything, while a known country
 * rejects a null code.
 */
package nl.selvatec.client.model;

import java.util.EnumMap;
import java.util.Map;

/**
 * Checks a postal code against the format of its country. Countries without a known format
 * accept any postal code.
 */
public class PostalCodeValidator {

    private static final Map<Country, String> PATTERNS = new EnumMap<>(Country.class);

    static {
        // Four digits not starting with 0, an optional space and two letters of either case: "1234
        // AB" and "1234ab" pass, "0123 AB" fails.
        PATTERNS.put(Country.NL, "[1-9]\\d{3} ?[A-Za-z]{2}");
        PATTERNS.put(Country.BE, "\\d{4}");
        PATTERNS.put(Country.LU, "\\d{4}");
        PATTERNS.put(Country.AT, "\\d{4}");
        PATTERNS.put(Country.CH, "\\d{4}");
        PATTERNS.put(Country.DK, "\\d{4}");
        PATTERNS.put(Country.NO, "\\d{4}");
        PATTERNS.put(Country.DE, "\\d{5}");
        PATTERNS.put(Country.FR, "\\d{5}");
        PATTERNS.put(Country.IT, "\\d{5}");
        PATTERNS.put(Country.ES, "\\d{5}");
        PATTERNS.put(Country.FI, "\\d{5}");
        PATTERNS.put(Country.SE, "\\d{3} ?\\d{2}");
        PATTERNS.put(Country.PL, "\\d{2}-\\d{3}");
        PATTERNS.put(Country.GB, "[A-Za-z]{1,2}\\d[A-Za-z\\d]? ?\\d[A-Za-z]{2}");
        // Five digits with an optional four-digit extension, such as "12345-6789".
        PATTERNS.put(Country.US, "\\d{5}(-\\d{4})?");
    }

    /**
     * @throws ValidationException when the postal code does not match the country's format
     */
    public void validate(Country country, String postalCode) throws ValidationException {
        String pattern = country == null ? null : PATTERNS.get(country);
        // matches needs the whole string to fit, so " 1234AB " passes after trimming but "1234
        // ABC" does not.
        if (pattern != null && (postalCode == null || !postalCode.trim().matches(pattern))) {
            throw new ValidationException(Bundle.PostalCodeValidator_no_valid_postal_code(postalCode));
        }
    }

    public static class ValidationException extends Exception {

        public ValidationException(String message) {
            super(message);
        }
    }
}
