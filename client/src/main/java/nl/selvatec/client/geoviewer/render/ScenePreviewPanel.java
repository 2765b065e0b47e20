/*
 * Base of the preview panels: a white ObjectScene with one layer, plus a translator that
 * subclasses use to place content, shown as the panel's only component. On every resize the scene
 * is bounded to the panel's size, subclasses get the sceneResized hook, and the scene is validated
 * and repainted.
 */
package nl.selvatec.client.geoviewer.render;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JPanel;

import org.netbeans.api.visual.model.ObjectScene;
import org.netbeans.api.visual.widget.LayerWidget;

/**
 * Panel showing an ObjectScene that always fills the panel; the base of the preview panels.
 */
abstract class ScenePreviewPanel extends JPanel {

    protected final ObjectScene scene = new ObjectScene();
    protected final LayerWidget layer = new LayerWidget(scene);
    protected final PreviewGeoTranslator translator = new PreviewGeoTranslator();

    ScenePreviewPanel() {
        super(new BorderLayout());
        scene.addChild(layer);
        scene.setBackground(Color.WHITE);
        add(scene.createView(), BorderLayout.CENTER);
        addComponentListener(new ComponentAdapter() {
            @Override
            public void componentResized(ComponentEvent e) {
                Rectangle area = new Rectangle(0, 0, getWidth(), getHeight());
                scene.setPreferredBounds(area);
                // Called before validate, so bounds a subclass sets here are laid out in the same
                // pass.
                sceneResized(area);
                scene.validate();
                scene.repaint();
            }
        });
    }

    /**
     * Called when the scene takes a new size.
     */
    protected void sceneResized(Rectangle area) {
    }
}
