package nl.selvatec.client.util.swing;

import javax.swing.JComponent;

/**
 * Body panel that wraps a content component under an icon and title header.
 */
public class BodyPanel extends ASBodyPanel {

    /**
     * Private: instances come only from create().
     */
    private BodyPanel(JComponent content) {
        super(content);
    }

    public static BodyPanel create(JComponent content) {
        return new BodyPanel(content);
    }
}
