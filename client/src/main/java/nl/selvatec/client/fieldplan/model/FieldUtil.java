/*
 * Builds a new part field from a field by copying its area, start and end dates, and geometry.
 */
package nl.selvatec.client.fieldplan.model;

import nl.selvatec.client.field.model.Field;
import nl.selvatec.client.field.model.PartField;

public class FieldUtil {

    public static PartField fieldToPartField(Field field) {
        PartField pf = new PartField();
        pf.setAreaInHectares(field.getAreaInHectares());
        pf.setEndDate(field.getEndDate());
        pf.setStartDate(field.getStartDate());
        pf.setGeometry(field.getGeometry());
        // The name gets a fixed prefix, so a field named "North" yields "PartField-North".
        pf.setName("PartField-"+field.getName());
        return pf;
    }

}
