package nl.selvatec.client.model;

/**
 * Identifies a type/category of an item stored inside a farm.
 */
public enum ItemIdType {
    
    /**
     * Constant names double as generator keys and folder names, so renaming one changes stored ids
     * and paths.
     */
    FRM, FLD, CFD, AFD, OPR, TZN, ALL, PRT, TSK, CPU, VCE, IMT, GRD, CRP, CLN, VTY, CTN, FTK, STK, SRU, OBS ;
    
    public String defaultExt() {
        // For example FLD gives the extension "fld".
        return name().toLowerCase();
    }
    
    public String defaultFolderName() {
        return name().toUpperCase();
    }
    
    /**
     * Matching of business classes and their item id type.
     * 
     * @param clazz
     * @return the matching id type or <code>null</code> when there is no matching type for this class.
     */
    public static ItemIdType fromClass(Class clazz) {
        
        final String className = clazz.getSimpleName();
        
        switch (className) {
            case "Field": return FLD;
            case "Farm": return FRM;
            case "CropField": return CFD;
            case "ActivityField": return AFD;
            case "Grid": return GRD;
            case "TreatmentZone": return TZN;
            case "Vehicle": return VCE;
            case "Implement": return IMT;
            // CropDefinition maps to CTN, not CRP.
            case "CropDefinition": return CTN;
            case "Crop": return CRP;
            case "Classification": return CLN;
            case "SensorRun": return SRU;
            case "Observation": return OBS;
            case "Variety": return VTY;
            case "FieldTask": return FTK;
            case "SprayTask": return STK;
            // Types such as OPR, ALL, PRT, TSK and CPU have no class mapping here.
            default: return null;
        }
        
    }
   
}
