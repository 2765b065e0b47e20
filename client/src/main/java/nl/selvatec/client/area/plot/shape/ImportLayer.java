/*
 * Map layer that shows the shapes of one imported plot file, takes the file name as its title, and
 * offers save and mark-all actions. It listens on the provider's explorer manager: when the root
 * context is replaced, it adds the layer object of every shape node present at that moment.
 * ShapeNodeFactory also adds each object to the layer as it builds that object's node.
 */
package nl.selvatec.client.area.plot.shape;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import nl.selvatec.client.area.plot.MarkAllShapesAsAction;
import nl.selvatec.client.area.plot.PlotPalette;
import nl.selvatec.client.area.plot.SaveImportLayerAction;
import nl.selvatec.client.area.plot.ShapeLayerObject;
import nl.selvatec.client.geoviewer.Category;
import nl.selvatec.client.geoviewer.LayerAction;
import nl.selvatec.client.geoviewer.ObjectLayer;
import nl.selvatec.client.model.PlotFile;

public class ImportLayer extends ObjectLayer<ShapeLayerObject> {

    private final PlotFile plotFile;

    public ImportLayer(final PlotFile plotFile, final ImportDataProvider dataProvider) {
        super(new PlotPalette(), Category.AREA, plotFile.getFileName(), dataProvider, true);
        this.plotFile = plotFile;
        dataProvider.getExplorerManager().addPropertyChangeListener(new PropertyChangeListener() {

            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                // Only a rootContext change is handled here; other explorer manager properties,
                // such as selection, are ignored.
                if ("rootContext".equals(evt.getPropertyName())) {
                    for (ShapeNode node : dataProvider.getShapeNodes()) {
                        addObject(node.getLayerObject());
                    }
                }
            }
        });
    }

    /**
     * @return the file
     */
    public final PlotFile getPlotFile() {
        return plotFile;
    }

    @Override
    public LayerAction[] getActions() {
        return new LayerAction[]{new SaveImportLayerAction(), new MarkAllShapesAsAction()};
    }
}
