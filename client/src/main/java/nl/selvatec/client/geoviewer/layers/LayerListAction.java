/*
 * A menu action that opens the single layer list window and gives it focus, labelled from the
 * bundle key CTL_LayerListAction.
 */
package nl.selvatec.client.geoviewer.layers;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.openide.util.NbBundle;
import org.openide.windows.TopComponent;

/**
 * Action which shows LayerList component.
 */
public class LayerListAction extends AbstractAction {

    public LayerListAction() {
        super(NbBundle.getMessage(LayerListAction.class, "CTL_LayerListAction"));
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        TopComponent win = LayerListTopComponent.findInstance();
        // open shows the window, and requestActive then makes it the active one.
        win.open();
        win.requestActive();
    }
}
