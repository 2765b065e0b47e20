/*
 * Map layer in the AREA category, named after a field plan; it hands null, the category, that name
 * and the data provider to ObjectLayer and keeps the field plan.
 */
package nl.selvatec.client.planning.tactical;

import nl.selvatec.client.fieldplan.model.FieldPlan;
import nl.selvatec.client.geoviewer.Category;
import nl.selvatec.client.geoviewer.LayerObject;
import nl.selvatec.client.geoviewer.ObjectLayer;
import nl.selvatec.client.model.DataProvider;

public class FieldPlanLayer extends ObjectLayer<LayerObject> {

    private final FieldPlan fieldPlan;

    public FieldPlanLayer(FieldPlan fieldPlan, DataProvider dataProvider) {
        super(null, Category.AREA, fieldPlan.getName(), dataProvider);
        this.fieldPlan = fieldPlan;

    }
}
