/*
 * Gets this package's localized node text from its resource bundle by key.
 */
package nl.selvatec.client.spray.tree;

import org.openide.util.NbBundle;

class Bundle {
    static String SprayTaskCategoryNode_display_name() {
        return NbBundle.getMessage(Bundle.class, "SprayTaskCategoryNode display name");
    }

    private void Bundle() {}
}
