/*
 * Builds crop protection records without a server by unmarshalling a fixed XML message held in a
 * string field. Each call to getOfflineCropProtections parses that string afresh through
 * OfflineMarshaller, so callers get new objects every time. It then replaces each record's crop
 * with the Crop that CropService finds for the crop name carried in the message. The CropService
 * is taken from the global Lookup when the factory is constructed, so a provider must be
 * registered by then.
 */
package nl.selvatec.client.stock.offline;

import java.util.List;

import nl.selvatec.client.model.CropProtection;
import nl.selvatec.client.model.CropProtectionMessage;
import nl.selvatec.client.model.crop.CropService;

import org.openide.util.Lookup;

/**
 *
 * Supplies a fixed list of {@link CropProtection} read from an embedded XML message.
 * 
 */
public class OfflineCropProtectionFactory  {
    
    /**
     * One marshaller per factory; it keeps no instance state, since unMarshall builds its own JAXB
     * context on each call.
     */
    private OfflineMarshaller marshaller = new OfflineMarshaller();
    /**
     * Holds three CropProtection elements with authorization numbers 4285, 4301 and 4563, all
     * naming the crop key crop.genus.solanum_tuberosum. Each carries its agent, application
     * method, waiting periods and environmental risk flags, including five organic matter bands
     * from 0.0 to 100.0. Element names must match the JAXB mappings of the model package for the
     * fields to be filled.
     */
    private String xml = "<CropProtectionMessage><CropProtection><authorizationNumber>4285</authorizationNumber><agent><name>gro-stop poeder</name><activeSubstance><name>chloorprofam</name><percentage>0</percentage></activeSubstance></agent><crop><name>crop.genus.solanum_tuberosum</name></crop><applicationMethod>knolbehandeling door poederen</applicationMethod><safetyTerm>60</safetyTerm><entryDelay>0</entryDelay><harvestDelay>0</harvestDelay><deterioration><name>ongewenste spruitvorming</name></deterioration><environmentalIssues><openCultivation><riskAquaticLife/><riskPollinators/><riskFighters/><riskApplicant/><organicMatterPercentage lowerLimit=\"0.0\" upperLimit=\"1.5\"><riskSoilLife/><riskSpringLeaching/><riskAutumnLeaching/></organicMatterPercentage><organicMatterPercentage lowerLimit=\"1.5\" upperLimit=\"3.0\"><riskSoilLife/><riskSpringLeaching/><riskAutumnLeaching/></organicMatterPercentage><organicMatterPercentage lowerLimit=\"3.0\" upperLimit=\"6.0\"><riskSoilLife/><riskSpringLeaching/><riskAutumnLeaching/></organicMatterPercentage><organicMatterPercentage lowerLimit=\"6.0\" upperLimit=\"12.0\"><riskSoilLife/><riskSpringLeaching/><riskAutumnLeaching/></organicMatterPercentage><organicMatterPercentage lowerLimit=\"12.0\" upperLimit=\"100.0\"><riskSoilLife/><riskSpringLeaching/><riskAutumnLeaching/></organicMatterPercentage></openCultivation><horticulture><roomTreatment/><otherTechniques/></horticulture></environmentalIssues></CropProtection><CropProtection><authorizationNumber>4301</authorizationNumber><agent><name>gro-stop rood</name><activeSubstance><name>chloorprofam</name><percentage>0</percentage></activeSubstance></agent><crop><name>crop.genus.solanum_tuberosum</name></crop><applicationMethod>knolbehandeling door poederen</applicationMethod><safetyTerm>60</safetyTerm><entryDelay>0</entryDelay><harvestDelay>0</harvestDelay><deterioration><name>ongewenste spruitvorming</name></deterioration><environmentalIssues><openCultivation><riskAquaticLife/><riskPollinators/><riskFighters/><riskApplicant/><organicMatterPercentage lowerLimit=\"0.0\" upperLimit=\"1.5\"><riskSoilLife/><riskSpringLeaching/><riskAutumnLeaching/></organicMatterPercentage><organicMatterPercentage lowerLimit=\"1.5\" upperLimit=\"3.0\"><riskSoilLife/><riskSpringLeaching/><riskAutumnLeaching/></organicMatterPercentage><organicMatterPercentage lowerLimit=\"3.0\" upperLimit=\"6.0\"><riskSoilLife/><riskSpringLeaching/><riskAutumnLeaching/></organicMatterPercentage><organicMatterPercentage lowerLimit=\"6.0\" upperLimit=\"12.0\"><riskSoilLife/><riskSpringLeaching/><riskAutumnLeaching/></organicMatterPercentage><organicMatterPercentage lowerLimit=\"12.0\" upperLimit=\"100.0\"><riskSoilLife/><riskSpringLeaching/><riskAutumnLeaching/></organicMatterPercentage></openCultivation><horticulture><roomTreatment/><otherTechniques/></horticulture></environmentalIssues></CropProtection><CropProtection><authorizationNumber>4563</authorizationNumber><agent><name>gro-stop fog</name><activeSubstance><name>chloorprofam</name><percentage>0</percentage></activeSubstance></agent><crop><name>crop.genus.solanum_tuberosum</name></crop><applicationMethod>knolbehandeling door nevelen</applicationMethod><safetyTerm>0</safetyTerm><entryDelay>0</entryDelay><harvestDelay>0</harvestDelay><deterioration><name>ongewenste spruitvorming</name></deterioration><environmentalIssues><openCultivation><riskAquaticLife/><riskPollinators/><riskFighters/><riskApplicant/><organicMatterPercentage lowerLimit=\"0.0\" upperLimit=\"1.5\"><riskSoilLife/><riskSpringLeaching/><riskAutumnLeaching/></organicMatterPercentage><organicMatterPercentage lowerLimit=\"1.5\" upperLimit=\"3.0\"><riskSoilLife/><riskSpringLeaching/><riskAutumnLeaching/></organicMatterPercentage><organicMatterPercentage lowerLimit=\"3.0\" upperLimit=\"6.0\"><riskSoilLife/><riskSpringLeaching/><riskAutumnLeaching/></organicMatterPercentage><organicMatterPercentage lowerLimit=\"6.0\" upperLimit=\"12.0\"><riskSoilLife/><riskSpringLeaching/><riskAutumnLeaching/></organicMatterPercentage><organicMatterPercentage lowerLimit=\"12.0\" upperLimit=\"100.0\"><riskSoilLife/><riskSpringLeaching/><riskAutumnLeaching/></organicMatterPercentage></openCultivation><horticulture><roomTreatment/><otherTechniques/></horticulture></environmentalIssues></CropProtection></CropProtectionMessage>";
    
    /**
     * Resolved once, when the factory is created; findCrop is later called with the name taken
     * from each record.
     */
    private CropService cropService = Lookup.getDefault().lookup(CropService.class);    
             
    public OfflineCropProtectionFactory() {
    }

    /**
     * Returns the list held by the parsed message itself, so the crop assignments made in the loop
     * show in the returned entries. Changes a caller makes to that list do not reach later calls,
     * because the XML is parsed again each time.
     */
    public List<CropProtection> getOfflineCropProtections(){
                
        CropProtectionMessage message = marshaller.unMarshall(xml);
        
        for (CropProtection cp:message.getCropProtection()){
            // The message carries only a crop name, under getClmCrop. findCrop maps that name, for
            // example crop.genus.solanum_tuberosum, to the application's Crop object, and setCrop
            // stores the result on the record.
            cp.setCrop(cropService.findCrop(cp.getClmCrop().getName()));
        }
        
        return message.getCropProtection(); 
    }
        
}
