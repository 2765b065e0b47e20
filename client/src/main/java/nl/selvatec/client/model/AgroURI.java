/*
 * Identifier that wraps a java.net.URI whose path has four slash-separated segments: agency,
 * enterprise id, item type and item number. The getters read these by position from an array that
 * is split lazily and kept transient, so it is rebuilt after deserialization. Equality and hashing
 * follow the wrapped URI.
 */
package nl.selvatec.client.model;

import java.io.Serializable;
import java.net.URI;
import java.net.URISyntaxException;

/**
 *
 * Format of an AgroURI:
 *
 * {IssuingAgency}/{EnterpriseId}/{ItemIdType}/{ItemIdNumber}
 *
 */
public class AgroURI implements Serializable, EnterpriseIdProvider {

    public static final String DEFAULT_ISSUING_AGENCY = "AGRONL";
    private URI uri;
    private transient String[] parts;

    public AgroURI(String identifier) {
        assert identifier != null;
        try {
            // Malformed syntax surfaces as IllegalArgumentException; a null identifier is caught
            // only when assertions are enabled.
            uri = new URI(identifier);
        } catch (URISyntaxException ex) {
            throw new IllegalArgumentException(ex);
        }
    }

    private String[] getParts() {
        if (parts == null) {
            // A leading slash would yield an empty first segment and shift every index by one.
            parts = uri.getPath().split("/");
            assert parts.length == 4;
        }
        return parts;
    }

    @Override
    public IssuingAgency getIssuingAgency() {
        return IssuingAgency.valueOf(getParts()[0]);
    }

    @Override
    public String getEnterpriseId() {
        return getParts()[1];
    }

    public ItemIdType getItemIdType() {
        return ItemIdType.valueOf(getParts()[2]);
    }

    public String getItemIdNumber() {
        return getParts()[3];
    }

    @Override
    public String toString() {
        return uri.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof AgroURI) {
            return uri.equals(((AgroURI) obj).uri);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return uri.hashCode();
    }
}
