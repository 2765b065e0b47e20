/*
 * Gives the map viewer's layer list and widgets a set of on/off switches, read through static
 * getters that delegate to whichever MapProperties implementation the default Lookup finds. The
 * implementation is looked up once, when the class is initialised, and kept in a static field.
 * Without one, every getter returns a fixed default: the layer list starts folded and all node and
 * widget actions stay enabled.
 */
package nl.selvatec.client.geoviewer.jxmap;

import org.openide.util.Lookup;

public abstract class MapProperties {
    /**
     * Resolved once at class initialisation, so an implementation registered later is not seen;
     * null means none was found.
     */
    private static MapProperties implementation = Lookup.getDefault().lookup(MapProperties.class);
    
    public static boolean getLayerListExpandedValue() {
        if (implementation != null) 
            return implementation.isLayerListExpanded();
        else 
            return false;
    }
    
    public static boolean getLayerNodeRemoveActionEnabledValue() {
        if (implementation != null) 
            return implementation.isLayerNodeRemoveActionEnabled();
        else 
            return true;
    }
    
    public static boolean getLayerNodeSettingsActionEnabledValue() {
        if (implementation != null) 
            return implementation.isLayerNodeSettingsActionEnabled();
        else 
            return true;
    }    
    
    public static boolean getLayerNodevisibilityActionEnabledValue() {
        if (implementation != null) 
            return implementation.isLayerNodeVisibilityActionEnabled();
        else 
            return true;
    }
    
    public static boolean getWidgetStateActionsEnabledValue() {
        if (implementation != null) 
            return implementation.widgetStateActionsEnabled();
        else 
            return true;
    }
    
    public static boolean getNodeActionsAvailableOnWidgetValue() {
        if (implementation != null) 
            return implementation.nodeActionsAvailableOnWidget();
        else 
            return true;
    }    
    
    public abstract boolean isLayerListExpanded();
    
    public abstract boolean isLayerNodeRemoveActionEnabled();
    
    public abstract boolean isLayerNodeSettingsActionEnabled();

    public abstract boolean isLayerNodeVisibilityActionEnabled();

    public abstract boolean widgetStateActionsEnabled();

    public abstract boolean nodeActionsAvailableOnWidget();
}
