package nl.selvatec.client;

import nl.selvatec.client.stock.scheduler.SchedulerActivater;

import org.openide.modules.ModuleInstall;

/**
 * The module's one installer: runs the parts' own installers in turn.
 */
public class ModuleInstaller extends ModuleInstall {

    // Static: the module system holds its installer weakly and makes it again at exit, and the parts,
    // shared class objects, may be made only once.
    private static final ModuleInstall[] parts = {
        new nl.selvatec.client.twitter.Installer(),
        new SchedulerActivater(),
        new nl.selvatec.client.stock.crop.Installer(),
    };

    @Override
    public void restored() {
        // Parts restore in array order; an exception from one skips those after it.
        for (ModuleInstall part : parts) {
            part.restored();
        }
    }
}
