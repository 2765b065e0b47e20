/*
 * Prepares a test class to run against mock platform services. Before each test class, it empties
 * a static lookup and registers, through MockServices, a dialog displayer, a global context
 * provider and a module info. Tests put objects into the global context with
 * MockContextGlobalProvider.add, and the provider hands out that same lookup as the global
 * context. createDialog records the descriptor's options in a static field and returns a mocked
 * JDialog, so no window is shown.
 */
package nl.selvatec.client.db.test;

import java.awt.Dialog;
import java.util.Set;

import javax.swing.JDialog;

import org.junit.BeforeClass;
import org.mockito.Mockito;
import org.netbeans.junit.MockServices;
import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.modules.Dependency;
import org.openide.modules.ModuleInfo;
import org.openide.modules.SpecificationVersion;
import org.openide.util.ContextGlobalProvider;
import org.openide.util.Lookup;
import org.openide.util.lookup.AbstractLookup;
import org.openide.util.lookup.InstanceContent;

public abstract class BaseContextTest {

    protected static final String TEST_MODULE = "test";

    @BeforeClass
    public static void setUpClass() throws Exception {
        // CONTENT is static and outlives a test class, so each instance is removed first to keep
        // objects added by earlier test classes out of this one.
        for (Object object : MockContextGlobalProvider.LOOKUP.lookupAll(Object.class)) {
            MockContextGlobalProvider.remove(object);
        }
        // Registration comes after the clearing, so the provider starts from an empty context.
        MockServices.setServices(new Class[]{MockDialogDisplayer.class, MockContextGlobalProvider.class, TestModuleInfo.class});
    }

    public static final class TestModuleInfo extends ModuleInfo {

        public TestModuleInfo() {
        }

        @Override
        public String getDisplayName() {
            return TEST_MODULE;
        }

        @Override
        public String getCodeNameBase() {
            return null;
        }

        @Override
        public int getCodeNameRelease() {
            return 0;
        }

        @Override
        public String getCodeName() {
            return null;
        }

        @Override
        public SpecificationVersion getSpecificationVersion() {
            return null;
        }

        @Override
        public boolean isEnabled() {
            return true;
        }

        @Override
        public Object getAttribute(String attr) {
            return null;
        }

        @Override
        public Object getLocalizedAttribute(String attr) {
            return null;
        }

        @Override
        public Set<Dependency> getDependencies() {
            return null;
        }

        @Override
        public boolean owns(Class<?> clazz) {
            // Returning true claims every class for this module, whichever class is asked about.
            return true;
        }
    }

    public static final class MockDialogDisplayer extends DialogDisplayer {

        /**
         * Holds the options of the most recent createDialog call, for tests to inspect; stays null
         * until a dialog is created.
         */
        public static Object[] options;
        
        @Override
        public Object notify(NotifyDescriptor descriptor) {
            // Any code path that calls notify makes the test fail with this exception.
            throw new UnsupportedOperationException("notify Not supported yet.");
        }

        @Override
        public Dialog createDialog(DialogDescriptor descriptor) {
            options = descriptor.getOptions();
            return Mockito.mock(JDialog.class);
        }
    }

    public static final class MockContextGlobalProvider implements ContextGlobalProvider {

        private static final InstanceContent CONTENT = new InstanceContent();
        /**
         * Backed by CONTENT, so add and remove change what createGlobalContext and getLookup
         * return.
         */
        static final Lookup LOOKUP = new AbstractLookup(CONTENT);

        @Override
        public Lookup createGlobalContext() {
            return LOOKUP;
        }

        public static void add(Object object) {
            CONTENT.add(object);
        }

        public static void remove(Object object) {
            CONTENT.remove(object);
        }

        public static Lookup getLookup() {
            return LOOKUP;
        }
    }
}
