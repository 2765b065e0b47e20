/*
 * Registers a context action on shape files that turns the selected files into field tasks.
 * enable() allows the action only when every selected node carries a TreatmentZoneImportCookie
 * whose shape data object has no invalid shapes. performAction() passes each node's cookie to its
 * own TaskCreator, which runs on a separate single-thread executor, so the call returns before any
 * import finishes.
 */
package nl.selvatec.client.task.shape;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import nl.selvatec.client.field.shape.ShapeDataObject;
import nl.selvatec.client.field.shape.TreatmentZoneImportCookie;

import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.awt.ActionRegistration;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.actions.NodeAction;

@ActionID(category = "Tasks", id = "nl.selvatec.client.task.shape.CreateTaskFromShapeAction")
@ActionRegistration(displayName = "#CTL_CreateTaskFromShape", lazy = false)
@ActionReference(path = "Loaders/" + ShapeDataObject.MIMETYPE + "/Actions", position = 150)
public final class CreateTaskFromShapeAction extends NodeAction {

    @Override
    protected void performAction(Node[] activatedNodes) {
        // Each node gets its own one-element list, executor and TaskCreator, so three selected
        // files start three independent background imports.
        for (Node selectedNode : activatedNodes) {
            TreatmentZoneImportCookie importCookie = selectedNode.getLookup().lookup(TreatmentZoneImportCookie.class);
            List<TreatmentZoneImportCookie> selectedShapes = new ArrayList<TreatmentZoneImportCookie>();
            selectedShapes.add(importCookie);

            //Create a pool with exactly 1 processor thread.
            ExecutorService executor = Executors.newFixedThreadPool(1);
            TaskCreator creator = new TaskCreator(selectedShapes);
            // A failure of the worker is logged by the creator itself.
            executor.execute(creator);

            //no longer need the executor so shut it down now
            executor.shutdown();
        }
    }

    @Override
    protected boolean enable(Node[] activatedNodes) {
        // An empty selection skips the loop and leaves the action enabled.
        for (Node selectedNode : activatedNodes) {
            TreatmentZoneImportCookie importCookie = selectedNode.getLookup().lookup(TreatmentZoneImportCookie.class);
            if (importCookie == null) {
                return false;
            }
            ShapeDataObject dataObject = importCookie.getShapeDataObject();
            // One invalid shape in any selected file disables the action for the whole selection;
            // for example, counts of 0 and 2 invalid shapes give false.
            if (dataObject.getNumberOfInvalidShapes() > 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String getName() {
        return Bundle.CTL_CreateTaskFromShape();
    }

    @Override
    public HelpCtx getHelpCtx() {
        return HelpCtx.DEFAULT_HELP;
    }
}
