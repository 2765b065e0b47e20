/*
 * Wraps one Plot for the plot layer. Geometry, key, tooltip and key attribute all come from the
 * plot, and save goes through the PlotAreaService in the default Lookup.
 */
package nl.selvatec.client.area.plot;

import com.vividsolutions.jts.geom.MultiPolygon;

import nl.selvatec.client.geoviewer.LayerObject;
import nl.selvatec.client.geoviewer.LayerObjectAction;
import nl.selvatec.client.model.Plot;

import org.openide.util.Lookup;

/**
 * A stored plot on the plot layer.
 */
public class PlotLayerObject implements LayerObject<MultiPolygon, Plot> {

    private final Plot plot;

    public PlotLayerObject(Plot plot) {
        this.plot = plot;
    }

    @Override
    public Plot getObject() {
        return plot;
    }

    @Override
    public MultiPolygon getGeometry() {
        return plot.getGeometry();
    }

    @Override
    public String getKey() {
        // The key is the plot id in decimal, so the plot with id 42 has the key "42".
        return Long.toString(plot.getId());
    }

    @Override
    public Object getKeyAttributeValue() {
        // The plot's name serves as both the key attribute value and the tooltip.
        return plot.getName();
    }

    @Override
    public String getTooltipText() {
        return plot.getName();
    }

    @Override
    public long getId() {
        return plot.getId();
    }

    @Override
    public void save() {
        PlotAreaService service = Lookup.getDefault().lookup(PlotAreaService.class);
        // save is inherited from CommonModelService, since PlotAreaService itself does not declare
        // it.
        service.save(plot);
    }

    @Override
    public LayerObjectAction[] getActions() {
        // Plots offer no per-object actions.
        return new LayerObjectAction[0];
    }
}
