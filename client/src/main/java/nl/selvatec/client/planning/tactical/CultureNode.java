/*
 * Tree node for one Culture: a leaf whose properties come from bean introspection and whose lookup
 * holds the culture itself. Selecting the node therefore puts the Culture in the global context
 * that PlanningWizardAction reads. Its popup menu offers only a new PlanningWizardAction.
 */
package nl.selvatec.client.planning.tactical;

import java.awt.event.ActionEvent;
import java.beans.IntrospectionException;

import javax.swing.AbstractAction;
import javax.swing.Action;

import nl.selvatec.client.model.Culture;
import nl.selvatec.client.planning.wizard.PlanningWizardAction;

import org.openide.nodes.BeanNode;
import org.openide.nodes.Children;
import org.openide.util.NbBundle;
import org.openide.util.lookup.Lookups;

/**
 * Leaf node that represents a culture.
 */
public class CultureNode extends BeanNode<Culture> {

    public CultureNode(Culture culture) throws IntrospectionException {
        super(culture, Children.LEAF, Lookups.fixed(culture));
    }

    @Override
    public Action[] getActions(boolean context) {
        // A new action per call, so each gets its own lazily built wizard panels and service.
        return new Action[]{new PlanningWizardAction()};
    }

    public class openActionViewerAction extends AbstractAction {

        public openActionViewerAction() {
            super(NbBundle.getMessage(openActionViewerAction.class, "actionviewertopcomponent.open.viewer.action.title"));
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // Only when a viewer instance is found is its table refreshed before it opens;
            // otherwise nothing happens.
            ActionViewerTopcomponent actionViewerTopcomponent = ActionViewerTopcomponent.findInstance();
            if (null != actionViewerTopcomponent) {
                actionViewerTopcomponent.updateTable();
                actionViewerTopcomponent.open();
            }
        }
    }
}
