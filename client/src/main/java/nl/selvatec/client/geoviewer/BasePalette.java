package nl.selvatec.client.geoviewer;

import java.awt.Color;

import org.netbeans.api.visual.model.ObjectState;

/**
 * A palette with one base colour, which subclasses set; a selected object is red, a hovered one
 * blue.
 */
public abstract class BasePalette<T> implements Palette<T> {

    private Color baseColor;

    public BasePalette(Color baseColor) {
        this.baseColor = baseColor;
    }

    public void setBaseColor(Color baseColor) {
        this.baseColor = baseColor;
    }

    /**
     * Every value gets the base colour; the value is not used.
     */
    @Override
    public Color getColorForValue(T value) {
        return baseColor;
    }

    @Override
    public Color getColorForState(ObjectState state) {
        // Selection is checked first, so an object both selected and hovered is red.
        if (state.isSelected()) {
            return Color.RED;
        } else if (state.isHovered() || state.isObjectHovered()) {
            return Color.BLUE;
        }
        return baseColor;
    }
}
