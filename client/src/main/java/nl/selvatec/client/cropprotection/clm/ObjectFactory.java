package nl.selvatec.client.cropprotection.clm;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java element interface
 * in this package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the Java representation
 * for XML content. The Java representation of XML content can consist of schema derived interfaces
 * and classes representing the binding of schema type definitions, element declarations and model
 * groups.  Factory methods for each of these are provided in this class.
 *
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * The namespace URI is empty, so the root CropProtectionMessage element is unqualified.
     * Incoming XML must not put it in a namespace.
     */
    private final static QName _CropProtectionMessage_QNAME = new QName("", "CropProtectionMessage");

    /**
     * JAXBContext.newInstance on this package loads this registry, and the types created here
     * become known to the context.
     */
    public ObjectFactory() {
    }

    public CropProtectionMessage createCropProtectionMessage() {
        return new CropProtectionMessage();
    }

    public Crop createCrop() {
        return new Crop();
    }

    public ActiveSubstance createActiveSubstance() {
        return new ActiveSubstance();
    }

    public Agent createAgent() {
        return new Agent();
    }

    public Horticulture createHorticulture() {
        return new Horticulture();
    }

    public EnvironmentalIssues createEnvironmentalIssues() {
        return new EnvironmentalIssues();
    }

    public Formulation createFormulation() {
        return new Formulation();
    }

    public ActiveSubstances createActiveSubstances() {
        return new ActiveSubstances();
    }

    public Deteriorations createDeteriorations() {
        return new Deteriorations();
    }

    public CropProtection createCropProtection() {
        return new CropProtection();
    }

    public AgentGroup createAgentGroup() {
        return new AgentGroup();
    }

    public OpenCultivation createOpenCultivation() {
        return new OpenCultivation();
    }

    public OrganicMatterPercentage createOrganicMatterPercentage() {
        return new OrganicMatterPercentage();
    }

    public Deterioration createDeterioration() {
        return new Deterioration();
    }

    public OrganicMatterPercentages createOrganicMatterPercentages() {
        return new OrganicMatterPercentages();
    }

    @XmlElementDecl(namespace = "", name = "CropProtectionMessage")
    public JAXBElement<CropProtectionMessage> createCropProtectionMessage(CropProtectionMessage value) {
        // A null scope marks this as a global element declaration rather than one local to another
        // type.
        return new JAXBElement<CropProtectionMessage>(_CropProtectionMessage_QNAME, CropProtectionMessage.class, null, value);
    }
}
