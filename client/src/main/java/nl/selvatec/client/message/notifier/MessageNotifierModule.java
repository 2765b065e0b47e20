/*
 * Supplies the display name of the platform module that owns this class.
 */
package nl.selvatec.client.message.notifier;

import nl.selvatec.client.model.Module;

import org.openide.modules.ModuleInfo;
import org.openide.modules.Modules;

public class MessageNotifierModule implements Module {

    private static final ModuleInfo info = Modules.getDefault().ownerOf(MessageNotifierModule.class);
    /**
     * Works only because info is declared above it, and static fields initialise in order.
     */
    public static final String MODULE_NAME = MessageNotifierModule.info.getDisplayName();

    @Override
    public String getModuleName() {
        return MODULE_NAME;
    }
}
