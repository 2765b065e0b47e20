// Stand-in for GeoTools/OpenGIS (not on Maven Central): only the members the client calls.
package org.opengis.referencing;

public class NoSuchAuthorityCodeException extends FactoryException {

    private final String authority;
    private final String code;

    public NoSuchAuthorityCodeException(String message, String authority, String code) {
        super(message);
        this.authority = authority;
        this.code = code;
    }

    public String getAuthority() {
        return authority;
    }

    public String getAuthorityCode() {
        return code;
    }
}
