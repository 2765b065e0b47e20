/*
 * Builds the layer overlay from a header with two buttons and a list framed by two scroll arrows.
 * Two flags drive its look: hidden and folded. Each button flips one flag and calls update, which
 * sets every icon, tooltip and visibility from both flags; hidden wins, and while hidden the fold
 * button is disabled. The list's own scroll bar is never shown, so the arrows move it by its unit
 * increment instead.
 */
package nl.selvatec.client.geoviewer.jxmap.layerlist;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.ScrollPaneConstants;

import org.jdesktop.swingx.JXPanel;
import org.openide.explorer.view.ListView;
import org.openide.util.ImageUtilities;

/**
 * Overlay on the map listing its layers. The list shows the nodes of the nearest
 * ExplorerManager.Provider up the component tree (the map window, with the controller's layer list
 * manager); a layer's popup holds its visibility and settings actions. The header folds the list
 * or hides the whole overlay; the arrows scroll the list. A drop target set on this panel also
 * receives what is dropped on the list.
 */
public class LayerListPanel extends JXPanel {

    private static final int LIST_WIDTH = 200;
    private static final int LIST_HEIGHT = 160;
    private final ListView listView = new ListView();
    private final JPanel headerPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 2, 2));
    private final JPanel listPanel = new JPanel(new BorderLayout());
    private final JButton foldButton = new JButton();
    private final JButton hideButton = new JButton();
    private final JButton scrollUpButton = new JButton(icon(Bundle.scroll_up_icon()));
    private final JButton scrollDownButton = new JButton(icon(Bundle.scroll_down_icon()));
    private boolean folded;
    private boolean hidden;

    public LayerListPanel() {
        setOpaque(false);
        setLayout(new BorderLayout());

        // Turns off the list's own dropping so that drops reach the drop target set through
        // setDropTarget.
        listView.setDropTarget(false);
        listView.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
        listView.setPreferredSize(new Dimension(LIST_WIDTH, LIST_HEIGHT));

        scrollUpButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                scroll(-1);
            }
        });
        scrollDownButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                scroll(1);
            }
        });
        listPanel.setBorder(BorderFactory.createEtchedBorder());
        listPanel.add(scrollUpButton, BorderLayout.NORTH);
        listPanel.add(listView, BorderLayout.CENTER);
        listPanel.add(scrollDownButton, BorderLayout.SOUTH);

        foldButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                folded = !folded;
                update();
            }
        });
        hideButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                hidden = !hidden;
                update();
            }
        });
        headerPanel.setOpaque(false);
        headerPanel.add(hideButton);
        headerPanel.add(foldButton);

        add(headerPanel, BorderLayout.NORTH);
        add(listPanel, BorderLayout.CENTER);
        // Called once here so that the buttons get their icons and tooltips before first display.
        update();
    }

    private void update() {
        // The icons and tooltips name the action that a click would do, so they show the state
        // that is not current.
        hideButton.setIcon(icon(hidden ? Bundle.show_icon() : Bundle.hide_icon()));
        hideButton.setToolTipText(hidden ? Bundle.layer_list_header_show() : Bundle.layer_list_header_hide());
        foldButton.setIcon(icon(folded ? Bundle.unfold_icon() : Bundle.fold_icon()));
        foldButton.setDisabledIcon(icon(folded ? Bundle.unfold_icon_disabled() : Bundle.fold_icon_disabled()));
        foldButton.setToolTipText(folded ? Bundle.layer_list_header_unfold() : Bundle.layer_list_header_fold());
        foldButton.setEnabled(!hidden);
        listPanel.setVisible(!hidden && !folded);
        revalidate();
        repaint();
    }

    private void scroll(int direction) {
        JScrollBar bar = listView.getVerticalScrollBar();
        // The bar exists even though it is never shown. setValue keeps the value within its range,
        // so a click at either end changes nothing.
        bar.setValue(bar.getValue() + direction * bar.getUnitIncrement(direction));
    }

    @Override
    public synchronized void setDropTarget(DropTarget dropTarget) {
        super.setDropTarget(dropTarget);
        // the list has a drop target of its own, so it hands drops on to this one
        Component list = listView.getViewport().getView();
        // The given target is the listener of both new drop targets; the last argument makes them
        // active.
        new DropTarget(list, DnDConstants.ACTION_COPY, dropTarget, true);
        new DropTarget(listPanel, DnDConstants.ACTION_COPY, dropTarget, true);
    }

    private static Icon icon(String path) {
        // False loads the image without looking for a localized variant.
        return ImageUtilities.loadImageIcon(path, false);
    }
}
