/*
 * Builds a map layer of the part fields for one date. The constructor hands a PartFieldPalette and
 * the area category to ObjectLayer, then empties the layer. It then asks a FieldAreaService for
 * that date's part fields, wraps each one in a PartFieldLayerObject and adds them all in one
 * batch.
 */
package nl.selvatec.client.area.field;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import nl.selvatec.client.geoviewer.Category;
import nl.selvatec.client.geoviewer.ObjectLayer;
import nl.selvatec.client.model.CommonModelService;
import nl.selvatec.client.model.DataProvider;
import nl.selvatec.client.model.PartField;

/**
 * Layer which holds all objects of PartFields
 */
public class PartFieldLayer extends ObjectLayer<PartFieldLayerObject> {

    private final Date date;

    public PartFieldLayer(String nodeName, Date date, DataProvider dataProvider) {
        super(new PartFieldPalette(), Category.AREA, nodeName, dataProvider, true);
        this.date = date;

        // Drops any objects present after the superclass constructor, so that the layer holds only
        // this date's fields.
        if (this.getObjects().size() > 0) {
            this.clearObjects();
        }

        // Fields are gathered first and then added in a single addObjects call.
        List<PartFieldLayerObject> objects = new ArrayList<PartFieldLayerObject>();
        CommonModelService service = new FieldAreaService();
        for (PartField field : service.findPartFieldsByDate(this.date)) {
            objects.add(new PartFieldLayerObject(field));
        }
        this.addObjects(objects);
    }
}
