/*
 * Options page that shows only the bundled full logo. load and store do nothing, and valid always
 * returns true, so the panel holds no settings and accepts any state. It keeps the controller
 * passed to it.
 */
package nl.selvatec.client.twitter;

import java.awt.Image;

import javax.swing.GroupLayout;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXImagePanel;
import org.openide.util.ImageUtilities;

final class TwitterPanel extends JPanel {

    private final TwitterOptionsPanelController controller;

    TwitterPanel(TwitterOptionsPanelController controller) {
        this.controller = controller;
        initComponents();
        // Replaces the GroupLayout set in initComponents. The logo is then added under a
        // one-column MigLayout, which must be in place before add is called.
        setLayout(new MigLayout("wrap 1"));
        Image logo = ImageUtilities.loadImage("nl/selvatec/client/twitter/full_logo_blue.png");
        JXImagePanel imagePanel = new JXImagePanel();
        imagePanel.setImage(logo);
        add(imagePanel);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGap(0, 202, Short.MAX_VALUE));
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGap(0, 68, Short.MAX_VALUE));
    }// </editor-fold>                        


    void load() {
    }

    void store() {
    }

    boolean valid() {
        return true;
    }
}
