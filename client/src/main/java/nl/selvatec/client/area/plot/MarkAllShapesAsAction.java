/*
 * Sets one shape type on every object of the ImportLayer found in the global action context. The
 * type is chosen by the user in a dialog whose options are the ShapeType values.
 */
package nl.selvatec.client.area.plot;

import java.awt.event.ActionEvent;

import nl.selvatec.client.area.plot.shape.ImportLayer;
import nl.selvatec.client.geoviewer.EditLayerAction;
import nl.selvatec.client.model.Shape.ShapeType;

import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.NbBundle;
import org.openide.util.Utilities;

/**
 * Gives every shape of the selected import layer the type the user chooses (e.g. PLOT, so that
 * "save import layer" stores them as plots).
 */
public class MarkAllShapesAsAction extends EditLayerAction {

    public MarkAllShapesAsAction() {
        putValue(NAME, NbBundle.getMessage(MarkAllShapesAsAction.class, "mark_all_shapes_as.action"));
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        ImportLayer layer = Utilities.actionsGlobalContext().lookup(ImportLayer.class);
        // With no import layer in the selection the action does nothing.
        if (layer == null) {
            return;
        }
        // Passing explicit options replaces the OK/Cancel buttons with one button per ShapeType,
        // and notify returns the one clicked.
        NotifyDescriptor descriptor = new NotifyDescriptor(ShapeType.values(),
                NbBundle.getMessage(MarkAllShapesAsAction.class, "mark_all_shapes_as.dialog.title"),
                NotifyDescriptor.OK_CANCEL_OPTION, NotifyDescriptor.QUESTION_MESSAGE, ShapeType.values(), null);
        Object chosen = DialogDisplayer.getDefault().notify(descriptor);
        // Closing or cancelling the dialog returns something other than a ShapeType, so only an
        // actual choice changes the shapes.
        if (chosen instanceof ShapeType) {
            for (ShapeLayerObject object : layer.getObjects()) {
                object.getObject().setType((ShapeType) chosen);
            }
        }
    }
}
