/*
 * Package-private static accessors that each return one localized string, looked up by a fixed key
 * with NbBundle from the Bundle resource of this package. Methods with a parameter pass it as the
 * first MessageFormat argument, filling the {0} placeholder of the message. The results serve as
 * tooltips and icon resource paths for the drawing toolbar actions, and as the text of the start
 * and stop log lines written by the drawing controller. A key that is absent from the resource
 * surfaces as a MissingResourceException when the method is called, not when the class loads.
 */
package nl.selvatec.client.geoviewer.jxmap.map;

import org.openide.util.NbBundle;

// <editor-fold defaultstate="collapsed" desc="Generated Code">
@SuppressWarnings("ClassWithoutLogger")
class Bundle {
// <editor-fold defaultstate="collapsed" desc="Messages">
    static String LegendPanel_title_message() {
        // The key contains spaces and is passed exactly as written, so the properties entry must
        // match it character for character.
        return NbBundle.getMessage(Bundle.class, "LegendPanel title message");
    }
    static String PolygonDrawingContext_description(Object name_of_the_object_being_edited) {
        // The argument is formatted into the message, so its toString value is what appears in the
        // description.
        return NbBundle.getMessage(Bundle.class, "PolygonDrawingContext.description", name_of_the_object_being_edited);
    }
    static String SplitPolygonDrawingContext_description(Object name_of_object_being_split) {
        return NbBundle.getMessage(Bundle.class, "SplitPolygonDrawingContext.description", name_of_object_being_split);
    }
    static String app_log_start_drawing_context(Object context_description) {
        // Called from the controller when a drawing context starts, with the context's own
        // description as the argument.
        return NbBundle.getMessage(Bundle.class, "app_log_start_drawing_context", context_description);
    }
    static String app_log_stop_drawing_context(Object context_description) {
        // Counterpart of the start message, logged when a context is stopped.
        return NbBundle.getMessage(Bundle.class, "app_log_stop_drawing_context", context_description);
    }
    static String create_geometry_action_name() {
        return NbBundle.getMessage(Bundle.class, "create_geometry_action_name");
    }
    static String drawing_cancel_action_icon() {
        // Returns a resource path, not text; the actions hand it to ImageUtilities.loadImageIcon.
        return NbBundle.getMessage(Bundle.class, "drawing_cancel_action_icon");
    }
    static String drawing_cancel_action_name() {
        return NbBundle.getMessage(Bundle.class, "drawing_cancel_action_name");
    }
    static String drawing_cancel_action_tooltip() {
        return NbBundle.getMessage(Bundle.class, "drawing_cancel_action_tooltip");
    }
    static String drawing_draw_action_icon() {
        // Used by DrawAction for its large icon, so the value must name an image resource on the
        // classpath.
        return NbBundle.getMessage(Bundle.class, "drawing_draw_action_icon");
    }
    static String drawing_draw_action_name() {
        return NbBundle.getMessage(Bundle.class, "drawing_draw_action_name");
    }
    static String drawing_draw_action_tooltip() {
        // Tooltip text stored under Action.SHORT_DESCRIPTION by DrawAction.
        return NbBundle.getMessage(Bundle.class, "drawing_draw_action_tooltip");
    }
    static String drawing_finish_action_icon() {
        return NbBundle.getMessage(Bundle.class, "drawing_finish_action_icon");
    }
    static String drawing_finish_action_name() {
        return NbBundle.getMessage(Bundle.class, "drawing_finish_action_name");
    }
    static String drawing_finish_action_tooltip() {
        return NbBundle.getMessage(Bundle.class, "drawing_finish_action_tooltip");
    }
    static String drawing_navigate_action_icon() {
        // Icon path for NavigateAction, resolved the same way as the other icon keys.
        return NbBundle.getMessage(Bundle.class, "drawing_navigate_action_icon");
    }
    static String drawing_navigate_action_name() {
        return NbBundle.getMessage(Bundle.class, "drawing_navigate_action_name");
    }
    static String drawing_navigate_action_tooltip() {
        return NbBundle.getMessage(Bundle.class, "drawing_navigate_action_tooltip");
    }
    static String drawing_remove_all_action_icon() {
        // Icon path for RemoveAllAction.
        return NbBundle.getMessage(Bundle.class, "drawing_remove_all_action_icon");
    }
    static String drawing_remove_all_action_name() {
        return NbBundle.getMessage(Bundle.class, "drawing_remove_all_action_name");
    }
    static String drawing_remove_all_action_tooltip() {
        return NbBundle.getMessage(Bundle.class, "drawing_remove_all_action_tooltip");
    }
    static String drawing_remove_one_action_icon() {
        // Icon path for RemoveOneAction.
        return NbBundle.getMessage(Bundle.class, "drawing_remove_one_action_icon");
    }
    static String drawing_remove_one_action_name() {
        return NbBundle.getMessage(Bundle.class, "drawing_remove_one_action_name");
    }
    static String drawing_remove_one_action_tooltip() {
        // Tooltip for RemoveOneAction, shown on the button that removes the last point.
        return NbBundle.getMessage(Bundle.class, "drawing_remove_one_action_tooltip");
    }
    static String drawing_select_helpline_action_icon() {
        return NbBundle.getMessage(Bundle.class, "drawing_select_helpline_action_icon");
    }
    static String drawing_select_helpline_action_name() {
        return NbBundle.getMessage(Bundle.class, "drawing_select_helpline_action_name");
    }
    static String drawing_select_helpline_action_tooltip() {
        return NbBundle.getMessage(Bundle.class, "drawing_select_helpline_action_tooltip");
    }
    static String pick_location_action_name() {
        return NbBundle.getMessage(Bundle.class, "pick_location_action_name");
    }
    static String split_geometry_action_name() {
        return NbBundle.getMessage(Bundle.class, "split_geometry_action_name");
    }
    /**
     * A void method named like the class, not a constructor; it takes no part in the lookups.
     */
    private void Bundle() {
    }
// </editor-fold>
}
// </editor-fold>
