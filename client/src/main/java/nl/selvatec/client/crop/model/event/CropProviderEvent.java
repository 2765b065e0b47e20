/*
 * GUI event whose content is a crop provider id and whose key is a CropProviderEventKey; both are
 * fixed at construction, so a handler reads the affected provider from getContent.
 */
package nl.selvatec.client.crop.model.event;

import nl.selvatec.eventbus.GuiEvent;
import nl.selvatec.eventbus.GuiEventKey;

public class CropProviderEvent implements GuiEvent<String> {

    private final String cropProviderId;
    private final CropProviderEventKey key;

    public CropProviderEvent(String cropProviderId, CropProviderEventKey key) {
        this.cropProviderId = cropProviderId;
        this.key = key;
    }

    @Override
    public GuiEventKey getKey() {
        return key;
    }

    @Override
    public String getContent() {
        return cropProviderId;
    }

}
