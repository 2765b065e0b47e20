/*
 * Lays out a node list on the left and, to its right, a scrollable area that shows whatever view
 * component the owner passes to setView.
 */
package nl.selvatec.client.geoviewer.edit;

import java.awt.Component;

import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;

import org.openide.explorer.view.ListView;

/**
 * Panel with list of nodes and node editor next to it.
 *
 */
public class GeoEditorPanel extends JPanel {

    private JScrollPane jScrollPane1;
    private ListView listView1;

    public GeoEditorPanel() {
        initComponents();
    }

    /**
     * Replaces the scroll pane's content, so calling it again swaps the shown view rather than
     * adding a second one.
     */
    void setView(Component view) {
        jScrollPane1.setViewportView(view);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        listView1 = new ListView();
        jScrollPane1 = new JScrollPane();

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The list keeps a fixed 109-pixel width, while the scroll pane starts at 466 pixels and
        // takes all extra width.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(listView1, GroupLayout.PREFERRED_SIZE, 109, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 466, Short.MAX_VALUE))
        );
        // Both components stretch to the full panel height.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(listView1, GroupLayout.DEFAULT_SIZE, 355, Short.MAX_VALUE)
            .addComponent(jScrollPane1)
        );
    }// </editor-fold>//GEN-END:initComponents

}
