package nl.selvatec.client.planning;

import nl.selvatec.eventbus.GuiEventKey;

/**
 * Keys of the events of planning.
 */
public enum PlanEventKey implements GuiEventKey {

    NEW_CULTURE,
    NEW_OPERATION;

    @Override
    public String getKey() {
        // The key is the constant's name, so renaming a constant changes its key.
        return toString();
    }
}
