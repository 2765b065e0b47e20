package nl.selvatec.client.geoviewer.jxmap.map;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;

/**
 * This component is the top layer in the chain of map layers in the geo viewer.
 * It receives the mouse and key events and passes them to the MapEventController.
 * 
 */
public class MouseAndKeyEventReceiverLayer extends JComponent {

    /**
     * One controller receives mouse, motion, wheel and key events.
     */
    public MouseAndKeyEventReceiverLayer(MapEventController mapEventController) {

        setOpaque(false);
        addMouseListener(mapEventController);
        addMouseMotionListener(mapEventController);
        addMouseWheelListener(mapEventController);
        addKeyListener(mapEventController);
        
        // Request the focus on mouse release so this layer receives key events
        addMouseListener(new MouseAdapter() {

            @Override
            public void mouseReleased(MouseEvent e) {
                // Key events reach only the focused component, so focus is requested on every
                // mouse release.
                requestFocusInWindow();
            }
        });
    }
}
