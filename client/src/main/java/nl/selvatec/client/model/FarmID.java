/*
 * Value object for a farm. It copies the issuing agency and enterprise id from any provider at
 * construction, so later changes to that provider do not reach it. It compares, hashes and prints
 * by those two values.
 */
package nl.selvatec.client.model;

/**
 * Identifies a farm by issuing agency and enterprise id, e.g. the farm of an {@link AgroURI}.
 */
public final class FarmID implements EnterpriseIdProvider {

    private final IssuingAgency issuingAgency;
    private final String enterpriseId;

    public FarmID(EnterpriseIdProvider eip) {
        this.issuingAgency = eip.getIssuingAgency();
        this.enterpriseId = eip.getEnterpriseId();
    }

    @Override
    public IssuingAgency getIssuingAgency() {
        return issuingAgency;
    }

    @Override
    public String getEnterpriseId() {
        return enterpriseId;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof FarmID)) {
            return false;
        }
        FarmID other = (FarmID) obj;
        // The agency is compared by reference and the enterprise id by equals, so "12" and "012"
        // are different farms.
        return issuingAgency == other.issuingAgency && enterpriseId.equals(other.enterpriseId);
    }

    @Override
    public int hashCode() {
        return 31 * issuingAgency.hashCode() + enterpriseId.hashCode();
    }

    @Override
    public String toString() {
        return issuingAgency + "/" + enterpriseId;
    }
}
