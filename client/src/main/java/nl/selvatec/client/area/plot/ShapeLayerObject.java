/*
 * Wraps an imported Shape so the geo viewer can show it as a layer object, reading the geometry,
 * name and id from the wrapped shape.
 */
package nl.selvatec.client.area.plot;

import com.vividsolutions.jts.geom.Geometry;

import nl.selvatec.client.geoviewer.LayerObject;
import nl.selvatec.client.geoviewer.LayerObjectAction;
import nl.selvatec.client.model.Shape;

public class ShapeLayerObject implements LayerObject<Geometry, Shape> {
    private final Shape shape;

    public ShapeLayerObject(Shape shape) {
        this.shape = shape;
    }

    @Override
    public Shape getObject() {
        return shape;
    }

    @Override
    public Geometry getGeometry() {
        return shape.getGeometry();
    }

    public String getKey() {
        return Long.toString(shape.getId());
    }

    @Override
    public Object getKeyAttributeValue() {
        return shape.getName();
    }

    /**
     * Joins the id and the name with a space, so id 12 with name "A" gives "12 A"; getKey uses the
     * same decimal id alone.
     */
    public String getTooltipText() {
        return Long.toString(shape.getId()) + " " + shape.getName();
    }

    public long getId() {
        return this.shape.getId();
    }

    /**
     * not implemented.
     *
     */
    public LayerObjectAction[] getActions() {
        return null;
    }

    public void save() {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
