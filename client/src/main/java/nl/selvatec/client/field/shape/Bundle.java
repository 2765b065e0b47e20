/*
 * Supplies the localized display strings for the shape view and the shape file type, looked up by
 * key through NbBundle.
 */
package nl.selvatec.client.field.shape;

import org.openide.util.NbBundle;

class Bundle {

    static String LBL_Shape_VISUAL() {
        return NbBundle.getMessage(Bundle.class, "LBL_Shape_VISUAL");
    }

    static String Shapetemplate_displayName() {
        return NbBundle.getMessage(Bundle.class, "Shapetemplate_displayName");
    }

    private void Bundle() {
    }
}
