/*
 * Lists the agencies that issue enterprise ids. Each has an optional pattern that an id must fully
 * match, plus a localized message describing that pattern.
 */
package nl.selvatec.client.model;

import org.openide.util.NbBundle;

public enum IssuingAgency {

    AGRONL("\\d{8}"),
    OTHER(null);
    private static final String BUNDLE_PREFIX = "IssuingAgency ";
    private final String enterpriseIdPattern;

    private IssuingAgency(String EnterpriseIdPattern) {
        this.enterpriseIdPattern = EnterpriseIdPattern;
    }

    /**
     * @return the EnterpriseIdPattern
     */
    public String getEnterpriseIdPattern() {
        return enterpriseIdPattern;
    }

    public String getPatternMessage() {
        // OTHER gets an empty message; every other constant reads the bundle key "IssuingAgency "
        // followed by its name.
        return equals(OTHER) ? "" : NbBundle.getMessage(getClass(), BUNDLE_PREFIX + this.toString());
    }
    
    public boolean isValidEnterpriseId(String enterpriseId) {
        if(enterpriseId == null || enterpriseId.isEmpty()) {
            return false;
        }
        // matches requires the whole string to match, so for AGRONL "12345678" passes and
        // "1234567" fails; a null pattern accepts any non-empty id.
        if(enterpriseIdPattern != null && !enterpriseId.matches(enterpriseIdPattern)) {
            return false;
        }
        return true;
    }
}
