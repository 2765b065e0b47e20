package nl.selvatec.client.planning.tactical;

import nl.selvatec.client.model.Module;

/**
 * The tactical planning: planning operations on production units. Its texts are in this
 * package's bundle.
 */
public class TacticalPlanningModule implements Module {

    @Override
    public String getModuleName() {
        // Marked NOI18N so that translation leaves the module name as it is.
        return "planning-tactical"; //NOI18N
    }
}
