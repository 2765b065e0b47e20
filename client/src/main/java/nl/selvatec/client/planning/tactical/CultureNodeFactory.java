/*
 * Supplies the CultureNode children for a field plan: createKeys copies the plan's current
 * cultures as keys, and createNodeForKey wraps each one in a node. The constructor registers a
 * GuiEventBus listener for NEW_CULTURE. Each such event calls refresh, so the keys are read again
 * from the field plan list, which PlanCultureAction fills before it fires the event.
 */
package nl.selvatec.client.planning.tactical;

import java.beans.IntrospectionException;
import java.util.List;

import nl.selvatec.client.model.Culture;
import nl.selvatec.client.model.FieldPlan;
import nl.selvatec.client.planning.PlanEventKey;
import nl.selvatec.eventbus.GuiEvent;
import nl.selvatec.eventbus.GuiEventBus;
import nl.selvatec.eventbus.GuiEventKey;
import nl.selvatec.eventbus.GuiEventListener;

import org.openide.nodes.ChildFactory;
import org.openide.nodes.Node;
import org.openide.util.Exceptions;

public class CultureNodeFactory extends ChildFactory<Culture> {

    private final FieldPlan fieldPlan;

    public CultureNodeFactory(FieldPlan fieldPlan) {
        this.fieldPlan = fieldPlan;
        GuiEventBus.addListener(new GuiEventListener() {

            @Override
            public void onEvent(GuiEvent event) {
                // refresh(true) recomputes the keys right away rather than in the background;
                // every NEW_CULTURE event triggers it, whichever field plan it carries.
                refresh(true);
            }

            @Override
            public boolean listensTo(GuiEventKey guiEventKey) {
                return PlanEventKey.NEW_CULTURE.equals(guiEventKey);
            }

            @Override
            public String getModuleName() {
                return "planning-tactical";
            }
        });
    }

    @Override
    protected Node createNodeForKey(Culture key) {
        try {
            return new CultureNode(key);
        } catch (IntrospectionException ex) {
            Exceptions.printStackTrace(ex);
            return null;
        }
    }

    @Override
    protected boolean createKeys(List<Culture> toPopulate) {
        toPopulate.addAll(fieldPlan.getCultures());
        // Returning true tells the ChildFactory that the key list is complete.
        return true;
    }
}
