package nl.selvatec.client.geoviewer.jxmap.map;

import java.beans.PropertyChangeListener;

import javax.swing.Action;

import nl.selvatec.client.geoviewer.Layer;
import nl.selvatec.client.geoviewer.render.DrawingRenderer;

/**
 * {@link DrawingContext} provides functionality for temporary drawing on a map.
 * Users may define a {@link DrawingRenderer} that should be used while drawing.
 * By defining other {@link Action}s, users can control and tweak the
 * rendering.
 * <p/>
 * Instances of {@link DrawingContext} are meant to be single-use.
 *
 */
public interface DrawingContext {

    /**
     * Property name used for every drawing change event; old and new values are null, so listeners
     * must re-read state.
     */
    public static final String PROP_DRAWING_CONTEXT = "drawingContext";

    /**
     * Compared with a removed node's layer to cancel drawing whose layer has gone.
     */
    Layer getLayer();

    /** Can the drawing finish. */
    boolean canFinish();

    /**
     * Does the actual finish.
     * @return true when finished successfully.
     */
    boolean finish();

    /** Aborts the drawing. */
    void cancel();

    /** The renderer that should be used for drawing. */
    DrawingRenderer getRenderer();

    /** Actions to show up in the tools bar. */
    Action[] getActions();

    /** Adds a property listener for changes of the drawing. */
    void addPropertyChangeListener(PropertyChangeListener listener);

    /** Removes the property listener. */
    void removePropertyChangeListener(PropertyChangeListener listener);

    /** The description of this drawing context. */
    String getDescription();
}
