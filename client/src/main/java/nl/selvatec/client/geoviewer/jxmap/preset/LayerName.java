/*
 * Enumerates the map layers by the names stored in the feature data, with each constant carrying
 * that exact name. Callers compare against getName(), so a stored string must match the data
 * exactly, including case, as the mixed upper- and lower-case entries show.
 */
package nl.selvatec.client.geoviewer.jxmap.preset;

/**
 * LayerName enumeration. Keys in the feature object.
 */
public enum LayerName {

    NETHERLANDS("NEDERLAND"),
    PROVINCES("PROVINCIES"),
    RIVERS("RIVIEREN"),
    AUTOROUTES("AUTOWEGEN"),
    HAMSTER_OVERDEWEG_LUTUM("hamster-overdeweg-lutum"),
    HAMSTER_OVERDEWEG_OS("hamster-overdeweg-os"),
    HAMSTER_OVERDEWEG_ZANDFRACTIE("hamster-overdeweg-zandfractie"),
    HAMSTER_OVERDEWEG_SENSOREN("sensoren_hamster"),
    REMAINING_NORTHSEA("OVERIG_NOORDZEE"),
    TWELVE_MILE_AREA("TWAALF_MIJL_ZONE"),
    WATER("WATER"),
    MOORING_BOLLARDS("MEERPALEN"),
    MOORING_BUOYS("MEERBOEIEN"),
    NAVIGATION_BUOYS("NAVIGATIEBOEIEN"),
    TRAFFICDIVISIONSSYSTEM("VERKEERSSCHEIDINGSSTELSEL"),
    EUROGEUL("EUROGEUL"),
    BUOY_BELTS("BOEISPANNEN"),
    LAND_WATERDIVISION("LAND_WATERSCHEIDING"),
    PETROLEUMPORTS("PETROLEUMHAVENS"),
    PIERS("STEIGERS");

    /**
     * Kept exactly as it appears in the data; changing it breaks the match with stored layer
     * names.
     */
    private String layer;

    LayerName(String layer) {
        this.layer = layer;
    }

    public String getName() {
        return layer;
    }
}
