/*
 * Copies the shapes of the selected import layer into the database as plots and then announces a
 * new plot layer. The action reads the selected layer from the global action context and acts only
 * when that layer is an ImportLayer. The layer's plot file is looked up by name and checksum. Only
 * when no stored match exists are the file and one Plot per shape persisted and collected into a
 * PlotLayer. That layer is then published in a NewLayerEvent through a producer keyed by
 * LayerEventKey.
 */
package nl.selvatec.client.area.plot;

import java.awt.event.ActionEvent;
import java.beans.IntrospectionException;
import java.util.List;

import nl.selvatec.client.area.AreaService;
import nl.selvatec.client.geoviewer.Layer;
import nl.selvatec.client.geoviewer.LayerAction;
import nl.selvatec.client.geoviewer.LayerEventKey;
import nl.selvatec.client.geoviewer.NewLayerEvent;
import nl.selvatec.client.model.Plot;
import nl.selvatec.client.model.PlotFile;
import nl.selvatec.eventbus.BaseGuiEventProducer;

import org.openide.util.Exceptions;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.util.Utilities;

public class SaveAsPlotsAction extends LayerAction {

    public SaveAsPlotsAction() {
        putValue(NAME, NbBundle.getMessage(getClass(), "copy.import.to.plot.action"));
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Lookup globalLookup = Utilities.actionsGlobalContext();
        Layer l = globalLookup.lookup(Layer.class);
        if (l instanceof ImportLayer) {
            ImportLayer importLayer = (ImportLayer) l;
            List<ShapeLayerObject> shapeLayerObjects = importLayer.getObjects();
            AreaService areaService = new PlotAreaService();
            PlotLayer plotLayer = new PlotLayer("plot.node.name");
            PlotFile plotFile = importLayer.getPlotFile();
            // Matching on both name and checksum means that running the action again on the same
            // import saves nothing and fires no event.
            PlotFile plotFileDB = areaService.findPlotFileByNameChecksum(plotFile.getFileName(),
                    plotFile.getChecksum());
            // only store files that are not in the database yet
            if (plotFileDB == null) {
                areaService.persist(plotFile);
                for (ShapeLayerObject shapeLayerObject : shapeLayerObjects) {
                    try {
                        Shape shape = shapeLayerObject.getObject();
                        Plot plot = new Plot();
                        plot.setName(shape.getName());
                        // The plot keeps its geometry as the WKT text of the shape's geometry.
                        plot.setWKT(shape.getGeometry().toText());
                        areaService.persist(plot);
                        plotLayer.addObject(new PlotLayerObject(plot));
                    } catch (IntrospectionException ex) {
                        // A shape that throws here is reported and skipped, and the remaining
                        // shapes are still saved.
                        Exceptions.printStackTrace(ex);
                    }
                }
                NewLayerEvent event = new NewLayerEvent(plotLayer);
                new LayerEventProducer().triggerEvent(event);
            }
        }
    }

    /**
     * Bound to LayerEventKey so that the new layer reaches listeners of layer events.
     */
    private class LayerEventProducer extends BaseGuiEventProducer {

        public LayerEventProducer() {
            super(LayerEventKey.class);
        }
    }
}
