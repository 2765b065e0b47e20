/*
 * Builds AgroURIs by appending an item type and an item number to a fixed "{agency}/{enterprise}/"
 * prefix. The number is either passed in or drawn from the EntityIdGenerator. create takes the
 * prefix from the project's EnterpriseIdProvider.
 */
package nl.selvatec.client.model;

import org.netbeans.api.project.Project;

public class AgroURIFactory {

    private final String baseURI;

    public AgroURIFactory(IssuingAgency issuingAgency, String enterpriseId) {
        assert issuingAgency != null;
        assert enterpriseId != null;
        baseURI = issuingAgency.name() + "/" + enterpriseId + "/";
    }

    public AgroURIFactory(EnterpriseIdProvider enterpriseIdProvider) {
        this(enterpriseIdProvider.getIssuingAgency(), enterpriseIdProvider.getEnterpriseId());
    }

    public AgroURI createURI(ItemIdType itemIdType, String itemIdNumber) {
        assert itemIdType != null;
        assert itemIdNumber != null;

        // Rejects empty numbers and numbers longer than 14 characters; for example, 14 digits pass
        // and 15 digits throw.
        if (!isValidItemIdNumber(itemIdNumber)) {
            throw new IllegalArgumentException("invalid ItemIdNumber");
        }

        StringBuilder sb = new StringBuilder(baseURI)
                .append(itemIdType.name()).append("/").append(itemIdNumber);

        return new AgroURI(sb.toString());
    }

    public AgroURI createURI(ItemIdType itemIdType) {
        assert itemIdType != null;
        // The generated long is written in decimal, so an id with 15 or more digits would fail the
        // length check and throw.
        long id = EntityIdGenerator.Locator.getInstance().generateId(itemIdType);
        return createURI(itemIdType, Long.toString(id));
    }

    void validate() {
    }

    boolean isValidItemIdNumber(String itemIdNumber) {
        if (itemIdNumber == null || itemIdNumber.equals("")) {
            return false;
        }

        int len = itemIdNumber.length();
        return len > 0 && len <= 14;
    }

    public static AgroURIFactory create(Project project) {
        EnterpriseIdProvider eip = project.getLookup().lookup(EnterpriseIdProvider.class);
        // A project without an EnterpriseIdProvider in its lookup cannot supply a prefix, so
        // creation stops with a RuntimeException.
        if (eip == null) {
            throw new RuntimeException("FIXME: Project should have an EnterpriseIdProvider in its lookup");
        }
        return new AgroURIFactory(eip);
    }
}
