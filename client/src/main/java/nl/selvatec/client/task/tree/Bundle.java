/*
 * Static accessor for the localized display name of the task root node.
 */
package nl.selvatec.client.task.tree;

import org.openide.util.NbBundle;

class Bundle {

    static String TaskRootNode_display_name() {
        return NbBundle.getMessage(Bundle.class, "TaskRootNode_display_name");
    }

    private void Bundle() {
    }
}
