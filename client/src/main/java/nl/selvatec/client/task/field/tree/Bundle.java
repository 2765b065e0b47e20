/*
 * Looks up the localized category node label by key from the package's resource bundle.
 */
package nl.selvatec.client.task.field.tree;

import org.openide.util.NbBundle;

class Bundle {
    
    static String FieldTaskCategoryNode_display_name() {
        return NbBundle.getMessage(Bundle.class, "FieldTaskCategoryNode display name");
    }
    
    private void Bundle() {}
}
