/*
 * Presents a PartField as a map object. Its geometry is parsed once from the field's WKT text in
 * the constructor. The key, tooltip and id all come from the field's id, and the colour comes from
 * the palette's per-race assignment for the field's production unit.
 */
package nl.selvatec.client.area.field;

import com.vividsolutions.jts.geom.MultiPolygon;

import java.awt.Color;

import nl.selvatec.client.geoviewer.LayerObject;
import nl.selvatec.client.geoviewer.LayerObjectAction;
import nl.selvatec.client.model.PartField;
import nl.selvatec.client.util.GeometryUtil;

public class PartFieldLayerObject implements LayerObject<MultiPolygon, PartField> {

    private final MultiPolygon geometry;
    private final PartField partField;

    public PartFieldLayerObject(PartField field) {
        this.partField = field;
        // The cast requires the WKT to describe a multipolygon; any other geometry type throws
        // ClassCastException during construction.
        this.geometry = (MultiPolygon) GeometryUtil.wktToGeometry(field.getWKT());
    }

    @Override
    public MultiPolygon getGeometry() {
        return geometry;
    }

    public String getKey() {
        return Long.toString(partField.getId());
    }

    public String getTooltipText() {
        // For example, id 42 with name "North" gives "42 North".
        return Long.toString(partField.getId()) + " " + partField.getName();
    }

    @Override
    public Long getKeyAttributeValue() {
        return partField.getId();
    }

    public long getId() {
        return partField.getId();
    }

    @Override
    public PartField getObject() {
        return partField;
    }

    public LayerObjectAction[] getActions() {
        return null;
    }

    public void save() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Color getObjectColor() {
        // Fields whose production units share a race get the same colour, because the palette
        // keeps race colours in a static map across calls.
        return PartFieldPalette.getColorForRace(partField.getProductionUnit().getRace());
    }
}
