/*
 * Broadcasts the selection and deselection of a node to every SelectDeselectHandler registered in
 * the default NetBeans Lookup. Callers use the static Event methods, which pass the same node to
 * each registered handler in lookup order.
 */
package nl.selvatec.client.util.actions;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.nodes.Node;
import org.openide.util.Lookup;

/**
 * Interface that is used to handle the selection and de-selection of nodes
 * 
 */
public interface SelectDeselectHandler {

    public void select(Node context);

    public void deselect(Node context);

    public static class Event {

        private static final Logger LOGGER = Logger.getLogger(Event.class.getName());

        public static void triggerSelect(Node context) {
            // Handlers are looked up again on each call, so ones registered later are still
            // reached. If one handler throws, only its message is logged and the loop goes on to
            // the next handler.
            for (SelectDeselectHandler selectDeselectHandler : Lookup.getDefault().lookupAll(SelectDeselectHandler.class)) {
                try {
                    selectDeselectHandler.select(context);
                } catch (Exception ex) {
                    LOGGER.log(Level.WARNING, "FIXME:Ignored exception thrown from SelectDeselectHandler.select {0}", ex.getMessage());
                }

            }
        }

        public static void triggerDeselect(Node context) {
            // This mirrors triggerSelect but calls deselect.
            for (SelectDeselectHandler selectDeselectHandler : Lookup.getDefault().lookupAll(SelectDeselectHandler.class)) {
                try {
                    selectDeselectHandler.deselect(context);
                } catch (Exception ex) {
                    LOGGER.log(Level.WARNING, "FIXME:Ignored exception thrown from SelectDeselectHandler.deselect {0}", ex.getMessage());
                }

            }
        }
    }
}
