/*
 * Swing action that builds a new dialog on each call. The dialog has a label and a combo box
 * holding one localized option, plus custom OK and Cancel buttons. Both buttons only hide the
 * dialog, and nothing here reads the selected option, so either button has the same effect. The
 * dialog, panel and combo fields are replaced on every call, and the button listeners work on
 * whichever dialog was created last.
 */
package nl.selvatec.client.planning.tactical.wizard;

import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;

import net.miginfocom.swing.MigLayout;

import nl.selvatec.client.planning.tactical.TacticalPlanningModule;

import org.jdesktop.swingx.JXPanel;
import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.util.NbBundle;

public class ActionTypeAction extends AbstractAction {

    private static final String DISPLAY_NAME = NbBundle.getMessage(TacticalPlanningModule.class, "action.wizard.choose.actiontype.name");
    private static final String ACTION_OPTION_ONE = NbBundle.getMessage(TacticalPlanningModule.class, "action.wizard.choose.actiontype.combobox.option1");
    private static final String LABEL_CHOICE = NbBundle.getMessage(TacticalPlanningModule.class, "action.wizard.choose.actiontype.label.choose.action");
    private static final String BUTTON_OK_TEXT = NbBundle.getMessage(TacticalPlanningModule.class, "action.wizard.choose.actiontype.button.ok");
    private static final String BUTTON_CANCEL_TEXT = NbBundle.getMessage(TacticalPlanningModule.class, "action.wizard.choose.actiontype.button.cancel");
    /**
     * Set in actionPerformed before the dialog is shown; both button listeners hide the dialog
     * held here when they are clicked.
     */
    private Dialog dlg;
    private JComboBox actionComboBox;
    /**
     * Holds exactly one entry, the localized first option.
     */
    private DefaultComboBoxModel actionModel;
    /**
     * Rebuilt on each actionPerformed; getPanel returns null before the first call.
     */
    private JXPanel panel;

    public ActionTypeAction() {
        putValue(NAME, DISPLAY_NAME);
    }

    public void actionPerformed(ActionEvent e) {
        panel = new JXPanel(new MigLayout("wrap 2"));

        actionModel = new DefaultComboBoxModel(new Object[]{
                    ACTION_OPTION_ONE
                });
        actionComboBox = new JComboBox(actionModel);

        panel.add(new JLabel(LABEL_CHOICE));
        panel.add(actionComboBox);

        DialogDescriptor dd = new DialogDescriptor(panel, DISPLAY_NAME);
        // These two buttons replace the descriptor's default options; clicking either one only
        // hides the dialog.
        dd.setOptions(new Object[]{getOkButton(), getCancelButton()});

        dlg = DialogDisplayer.getDefault().createDialog(dd);
        // A DialogDescriptor is modal by default, so this call blocks until a button hides the
        // dialog.
        dlg.setVisible(true);

    }

    private JButton getOkButton() {
        JButton jButtonOK = new JButton();
        jButtonOK.setText(BUTTON_OK_TEXT);
        jButtonOK.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                dlg.setVisible(false);
            }
        });
        return jButtonOK;
    }

    private JButton getCancelButton() {
        JButton jButtonCancel = new JButton();
        jButtonCancel.setText(BUTTON_CANCEL_TEXT);
        jButtonCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                dlg.setVisible(false);
            }
        });
        return jButtonCancel;
    }

    /**
     * Package-private accessor for the panel built most recently.
     */
    JXPanel getPanel() {
        return panel;
    }
}
