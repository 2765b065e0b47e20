package nl.selvatec.client.util.swing.button;

import java.awt.Color;
import java.awt.Image;
import java.awt.Insets;
import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * Button drawn only as its image on a plain background: the normal image, the selected image
 * while the mouse is over it or presses it, and the disabled image when disabled.
 */
public class ImageButton extends JButton {

    public ImageButton(Image normal, Image selected, Image disabled, Color background, String tooltip) {
        super(new ImageIcon(normal));
        ImageIcon selectedIcon = new ImageIcon(selected);
        setRolloverEnabled(true);
        setRolloverIcon(selectedIcon);
        setPressedIcon(selectedIcon);
        // Also shown while the button is in the selected state.
        setSelectedIcon(selectedIcon);
        setDisabledIcon(new ImageIcon(disabled));
        setToolTipText(tooltip);
        // No margin, so the button is sized to its image.
        setMargin(new Insets(0, 0, 0, 0));
        setBorderPainted(false);
        setFocusPainted(false);
        // The look and feel paints no button face. The opaque background behind the image is the
        // only fill.
        setContentAreaFilled(false);
        setOpaque(true);
        setBackground(background);
    }
}
