/*
 * Holds a map layer's display settings and tells listeners when a setter changes one of them. Each
 * setter fires under its own property name. Listeners can only be registered for a named property.
 * Transparency is stored as given, without clamping to the range in the class comment.
 */
package nl.selvatec.client.geoviewer;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * How a map shows one layer: visible or not, its transparency (0 opaque .. 1 invisible) and whether
 * object icons are drawn. Every change is fired under the property's name.
 */
public class LayerInfo {

    public static final String PROP_VISIBLE = "visible";
    public static final String PROP_TRANSPARENCY = "transparency";
    public static final String PROP_SHOW_ICONS = "showIcons";
    private final PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);
    private boolean showIcons;
    private boolean visible;
    private float transparency;

    public LayerInfo() {
        // Defaults: icons hidden, layer visible, transparency 0, which is fully opaque.
        this(false, true, 0f);
    }

    public LayerInfo(boolean showIcons, boolean visible, float transparency) {
        this.showIcons = showIcons;
        this.visible = visible;
        this.transparency = transparency;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        boolean old = this.visible;
        this.visible = visible;
        // Boxed booleans that are equal fire no event, so setVisible(true) on a visible layer is
        // silent.
        changeSupport.firePropertyChange(PROP_VISIBLE, old, visible);
    }

    public float getTransparency() {
        return transparency;
    }

    public void setTransparency(float transparency) {
        float old = this.transparency;
        this.transparency = transparency;
        // Equal values fire nothing, so setting 0.5f when it is already 0.5f notifies no one.
        changeSupport.firePropertyChange(PROP_TRANSPARENCY, old, transparency);
    }

    public boolean showIcons() {
        return showIcons;
    }

    public void setShowIcons(boolean showIcons) {
        boolean old = this.showIcons;
        this.showIcons = showIcons;
        changeSupport.firePropertyChange(PROP_SHOW_ICONS, old, showIcons);
    }

    /**
     * A listener hears only its named property. For example, one added for PROP_VISIBLE never sees
     * transparency changes.
     */
    public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        changeSupport.addPropertyChangeListener(propertyName, listener);
    }
}
