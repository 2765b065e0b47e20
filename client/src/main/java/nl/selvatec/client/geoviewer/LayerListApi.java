package nl.selvatec.client.geoviewer;

/**
 * Representing a LayerList.
 */
public interface LayerListApi {

    /**
     * Asks the implementing layer list to update its displayed layers.
     */
    void refresh();
}
