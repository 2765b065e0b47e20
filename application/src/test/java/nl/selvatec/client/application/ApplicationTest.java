/*
 * Boots the application headless through NbModuleSuite with every cluster available and the client
 * module switched on. It then searches the ModuleInfo instances in the default Lookup for the
 * client module and asserts that it is enabled.
 */
package nl.selvatec.client.application;

import java.util.logging.Level;

import junit.framework.Test;
import org.netbeans.junit.NbModuleSuite;
import org.netbeans.junit.NbTestCase;
import org.openide.modules.ModuleInfo;
import org.openide.util.Lookup;

/**
 * Loads the built application through the real module system and checks that
 * the client module is enabled.
 */
public class ApplicationTest extends NbTestCase {

    public static Test suite() {
        // clusters(".*") admits all clusters, and failOnException(SEVERE) fails the run whenever a
        // SEVERE log record is written while the application is running.
        return NbModuleSuite.createConfiguration(ApplicationTest.class)
                .gui(false)
                .enableClasspathModules(false)
                .clusters(".*")
                .enableModules("nl.selvatec.client")
                .failOnException(Level.SEVERE)
                .suite();
    }

    public ApplicationTest(String name) {
        super(name);
    }

    public void testClientModuleIsEnabled() {
        for (ModuleInfo module : Lookup.getDefault().lookupAll(ModuleInfo.class)) {
            if (module.getCodeNameBase().equals("nl.selvatec.client")) {
                assertTrue("client module enabled", module.isEnabled());
                return;
            }
        }
        // Reached only when no ModuleInfo has the client code name base; a match returns right
        // after its check.
        fail("client module not found");
    }
}
