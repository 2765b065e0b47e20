package nl.selvatec.client;

import org.openide.modules.ModuleInstall;

/**
 * The module's one installer: runs the parts' own installers in turn.
 */
public class ModuleInstaller extends ModuleInstall {

    private final ModuleInstall[] parts = {
        new nl.selvatec.client.twitter.Installer(),
        new nl.selvatec.client.stock.scheduler.SchedulerActivater(),
        new nl.selvatec.client.stock.crop.Installer(),
    };

    @Override
    public void restored() {
        for (ModuleInstall part : parts) {
            part.restored();
        }
    }
}
