/*
 * Checks that the module installer can be garbage collected and looked up again, as at exit,
 * without the SharedClassObject logger recording any exception. The crop Installer found before
 * the collection must still be non-null. A handler collects that logger's records for the length
 * of the test and is removed before any assertion runs.
 */
package nl.selvatec.client;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import nl.selvatec.client.stock.crop.Installer;

import org.junit.Test;
import org.netbeans.junit.NbTestCase;
import org.openide.util.SharedClassObject;

import static org.junit.Assert.*;

public class ModuleInstallerTest {

    @Test
    public void installerMadeAgainAtExitMakesNoSecondCropInstaller() {
        final List<LogRecord> warnings = new ArrayList<LogRecord>();
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                warnings.add(record);
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        // The handler is attached before the first lookup, so records logged while either
        // installer is created are also collected.
        Logger.getLogger(SharedClassObject.class.getName()).addHandler(handler);
        ModuleInstaller installer = SharedClassObject.findObject(ModuleInstaller.class, true);
        // the crop list keeps its installer as its listener
        Installer crops = SharedClassObject.findObject(Installer.class, false);
        // Once the local variable is cleared, only the weak reference remains, so assertGC can
        // prove the installer is collectable; it fails the test if something still reaches it.
        Reference<ModuleInstaller> ref = new WeakReference<ModuleInstaller>(installer);
        installer = null;
        NbTestCase.assertGC("the module system holds its installer weakly", ref);
        // at exit the module system looks its installer up again
        SharedClassObject.findObject(ModuleInstaller.class, true);
        // Removed before the assertions, so a failing check does not leave the handler on a logger
        // shared with other tests.
        Logger.getLogger(SharedClassObject.class.getName()).removeHandler(handler);

        assertNotNull(crops);
        // Records without a throwable are tolerated; only a record that carries an exception fails
        // the test.
        for (LogRecord record : warnings) {
            assertNull(record.getThrown());
        }
    }
}
