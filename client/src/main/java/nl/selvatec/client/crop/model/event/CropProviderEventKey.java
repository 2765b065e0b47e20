/*
 * Event keys for crop provider events, with UPDATED as the only key; its string key is the enum
 * name. getProducer builds a new producer bound to this enum class on every call.
 */
package nl.selvatec.client.crop.model.event;

import nl.selvatec.eventbus.BaseGuiEventProducer;
import nl.selvatec.eventbus.GuiEventKey;
import nl.selvatec.eventbus.GuiEventProducer;

public enum CropProviderEventKey implements GuiEventKey {

    UPDATED;

    @Override
    public String getKey() {
        return this.toString();
    }

    public static GuiEventProducer getProducer() {
        return new CropProviderEventProducer();
    }

    public static class CropProviderEventProducer extends BaseGuiEventProducer {

        public CropProviderEventProducer() {
            super(CropProviderEventKey.class);
        }
    }
}
