/*
 * Supplies the localized display name of the shape-to-task action and its progress message, read
 * by key through NbBundle.
 */
package nl.selvatec.client.task.shape;

import org.openide.util.NbBundle;

class Bundle {

    static String CTL_CreateTaskFromShape() {
        return NbBundle.getMessage(Bundle.class, "CTL_CreateTaskFromShape");
    }

    static String TaskCreator_progress_handler_msg() {
        return NbBundle.getMessage(Bundle.class, "TaskCreator progress handler msg");
    }

    private void Bundle() {
    }
}
