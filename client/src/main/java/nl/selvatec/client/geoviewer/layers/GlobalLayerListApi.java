/*
 * Lets map code refresh the layer list by forwarding the call to the single LayerListTopComponent.
 */
package nl.selvatec.client.geoviewer.layers;

import nl.selvatec.client.geoviewer.LayerListApi;

public class GlobalLayerListApi implements LayerListApi{

    @Override
    public void refresh() {
        LayerListTopComponent.findInstance().refresh();
    }
    
}
