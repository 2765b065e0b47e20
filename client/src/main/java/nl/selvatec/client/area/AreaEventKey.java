/*
 * Defines the area GUI event keys; each key's string is its constant name.
 */
package nl.selvatec.client.area;

import nl.selvatec.eventbus.GuiEventKey;

public enum AreaEventKey implements GuiEventKey {

    IMPORT_SAVED,
    FIELD_UPDATE,
    PARTFIELD_UPDATE,
    FIELD_REMOVED,
    HELP_LINE_REMOVED,
    PLOTS_IMPORTED;

    @Override
    public String getKey() {
        // Renaming a constant changes its key string, so listeners registered by string would stop
        // matching.
        return toString();
    }
}
