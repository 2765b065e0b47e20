/*
 * Represents one Fritzmeijer sensor file in the NetBeans data system, built on the shared
 * SensorDataObject base. Construction passes the MIME type text/csv-fritzmeijer to the inherited
 * registerEditor. The base class reaches the parsing logic through getProcessor, which builds one
 * FritzmeijerFileProcessor for this object on the first call and returns that same instance
 * afterwards.
 */
package nl.selvatec.client.sensor.fritzmeijer;

import java.io.IOException;
import java.util.logging.Logger;

import nl.selvatec.client.sensor.SensorDataObject;
import nl.selvatec.client.sensor.SensorProcessor;

import org.netbeans.core.spi.multiview.text.MultiViewEditorElement;
import org.openide.filesystems.FileObject;
import org.openide.loaders.DataObjectExistsException;
import org.openide.loaders.MultiFileLoader;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;

public class FritzmeijerDataObject extends SensorDataObject {

    private static final Logger LOG = Logger.getLogger(FritzmeijerDataObject.class.getName());

    public FritzmeijerDataObject(FileObject pf, MultiFileLoader loader) throws DataObjectExistsException, IOException {
        super(pf, loader);
        LOG.info("FritzmeijerDataObject constructor");
        registerEditor("text/csv-fritzmeijer", true);

    }

    @Override
    protected int associateLookup() {
        return 1;
    }

    /**
     * Help ID is the package name plus ".about", i.e.
     * "nl.selvatec.client.sensor.fritzmeijer.about".
     */
    @Override
    public HelpCtx getHelpCtx() {
        return new HelpCtx(FritzmeijerDataObject.class.getPackage().getName() + ".about");
    }

    /**
     * Factory for the text editor view: it wraps the given lookup in a NetBeans multiview editor
     * element.
     */
    public static MultiViewEditorElement createEditor(Lookup lkp) {
        return new MultiViewEditorElement(lkp);
    }


    @Override
    protected SensorProcessor getProcessor() {
        if (processor == null) {
            processor = new FritzmeijerFileProcessor(this);
        }
        return processor;

    }
    private FritzmeijerFileProcessor processor = null;
    }
