/*
 * Wraps one imported PlotFile as an area-category layer of shape objects, titled by that file's
 * name, and offers actions to save it and to mark all its shapes.
 */
package nl.selvatec.client.area.plot;

import nl.selvatec.client.geoviewer.Category;
import nl.selvatec.client.geoviewer.LayerAction;
import nl.selvatec.client.geoviewer.ObjectLayer;
import nl.selvatec.client.model.PlotFile;

public class ImportLayer extends ObjectLayer<ShapeLayerObject> {

    private final PlotFile plotFile;

    public ImportLayer(PlotFile plotFile_) {
        super(new PlotPalette(), Category.AREA, plotFile_.getFileName(), true);
        plotFile = plotFile_;
    }

    public PlotFile getPlotFile() {
        return plotFile;
    }

    @Override
    public LayerAction[] getActions() {
        // A new array with fresh action instances is built on each call.
        return new LayerAction[]{new SaveImportLayerAction(), new MarkAllShapesAsAction()};
    }
}
