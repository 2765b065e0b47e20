package nl.selvatec.client.stock.crop;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import net.miginfocom.swing.MigLayout;

import nl.selvatec.client.crop.model.CropBean;
import nl.selvatec.client.util.swing.button.ImageButton;

import org.openide.util.NbBundle;

/**
 * Model label in the list. 
 */
public class Row<T extends CropBean> extends JPanel implements KeyListener, ActionListener, MouseListener, PropertyChangeListener {

    /**
     * Set once in the constructor. The row listens to this bean's "name" property for as long as
     * the row exists.
     */
    private T bean; // The bean to which this Row is linked.
    private JTextField nameField;
    // Remove button stuff
    private static final String REMOVE_ICON = "delete.png";
    private static final String REMOVE_SELECTED_ICON = "delete_sel.png";
    private static final String REMOVE_DISABLED_ICON = "delete_dis.png";
    // Selection icon
    private JLabel leftIconLabel = new JLabel();
    private static final String SELECTED_ICON_LEFT = "selected_icon_left.png";
    private static final String SELECTED_ICON_LEFT_FADED = "selected_icon_left_alpha.png";
    /**
     * These field initialisers run before the constructor body. Either icon may be null if its
     * file is missing, and the label then shows nothing.
     */
    private ImageIcon leftIcon = createImageIcon(SELECTED_ICON_LEFT);
    private ImageIcon leftIconFaded = createImageIcon(SELECTED_ICON_LEFT_FADED);
    private final String DELETE_DESCRIPTION = NbBundle.getMessage(Row.class, "CropPanelVisual.delete.button");
    public static final int FIELD_WIDTH = 250; // Width of name field
    // Listeners
    private List<ActionListener> listeners = new ArrayList<>(); // The listeners registered to receive actionEvents from this Row.
    // Selection
    private boolean selected = false;
    private boolean hovered = false;
    public static final String PROP_SELECTED = "selected"; // Indicates that the row is selected or unselected.

    public boolean isSelected() {
        return selected;
    }

    /**
     * Deselecting hides the marker even while the mouse is over the row. The faded hover marker
     * returns only on the next mouseEntered.
     */
    public void setSelected(boolean selected) {
        if (selected) {
            leftIconLabel.setIcon(leftIcon);
            leftIconLabel.setVisible(true);
        } else {
            leftIconLabel.setVisible(false);
        }
        this.selected = selected;
    }

    public boolean isHovered() {
        return hovered;
    }

    /**
     * Hover never replaces the full marker of a selected row. Only an unselected row shows or
     * hides the faded one.
     */
    private void setHovered(boolean hovered) {
        if (hovered && !isSelected()) {
            leftIconLabel.setIcon(leftIconFaded);
            leftIconLabel.setVisible(true);
        } else if (!isSelected()) {
            leftIconLabel.setVisible(false);
        }
        this.hovered = hovered;
    }
    private static final Logger LOGGER = Logger.getLogger("nl.selvatec.client.stock.project");   // NOI18N

    /**
     * Creates a row for the given bean.
     *
     * @param bean the bean shown in this row.
     */
    public Row(T bean) {
        this.bean = bean;
        init();
    }

    public T getBean() {
        return bean;
    }

    /**
     * Create an ImageIcon from a path. The file is sought using class loading.
     *
     * @param path The path to the icon, without a starting "/"
     */
    protected ImageIcon createImageIcon(String path) {
        URL imgURL = getClass().getResource(path);
        if (imgURL != null) {
            return new ImageIcon(imgURL);
        } else {
            // In a MessageFormat pattern, '' prints a single quote.
            LOGGER.log(Level.FINE, "Couldn''t find file: {0}", path);     //NOI18N
            return null;
        }
    }

    /**
     * Inits this row.
     */
    private void init() {
        // Three components go in here: marker, name field and remove button.
        setLayout(new MigLayout("wrap 4, insets 0 10 10 10")); // NOI18N
        addMouseListener(this);
        // Add selection icon
        leftIconLabel.setIcon(leftIcon);
        leftIconLabel.setHorizontalAlignment(JLabel.RIGHT);
        leftIconLabel.setVisible(false);
        add(leftIconLabel);

        // Name field
        nameField = new JTextField(bean.getName());
        nameField.setPreferredSize(new Dimension(FIELD_WIDTH, 0));
        nameField.setFocusable(true);
        add(nameField);
        nameField.addKeyListener(this);
        // The name field gets the same mouse listener, so clicks on the text also request
        // selection.
        nameField.addMouseListener(this);

        // Delete button
        try {
            BufferedImage dellImage = ImageIO.read(getClass().getResource(REMOVE_ICON));
            BufferedImage dellSelImage = ImageIO.read(getClass().getResource(REMOVE_SELECTED_ICON));
            BufferedImage dellDisImage = ImageIO.read(getClass().getResource(REMOVE_DISABLED_ICON));
            ImageButton removeButton = new ImageButton(dellImage, dellSelImage, dellDisImage, getBackground(), DELETE_DESCRIPTION);
            removeButton.addActionListener(this);
            removeButton.setFocusable(true);
            add(removeButton);
        } catch (IOException ex) {
            LOGGER.fine("Could not load image " + REMOVE_ICON);   // NOI18N
        }

        // Listen to property changes.
        bean.addPropertyChangeListener("name", this);
    }

    @Override
    public void keyTyped(KeyEvent ke) {
    }

    @Override
    public void keyPressed(KeyEvent ke) {
    }

    @Override
    public void keyReleased(KeyEvent ke) {
        if (ke.getSource().equals(nameField)) {
            // Every key release writes the whole text into the bean. The bean's "name" event then
            // calls propertyChange, which leaves the field alone when the text already matches.
            bean.setName(nameField.getText());
        }
    }

    /**
     * Register an ActionListener listener (method for the Publisher role). This
     * listener will be notified when an action is performed on this object.
     */
    public void addActionListener(ActionListener actionListener) {
        listeners.add(actionListener);
    }

    public void removeActionListeners(ActionListener actionListener) {
        listeners.remove(actionListener);
    }

    /**
     * Perform an actionEvent for all listeners (method for the Publisher role).
     *
     * @param ae Event
     */
    @Override
    public void actionPerformed(ActionEvent ae) {
        // Pass on every action to the listeners, with this row as source
        for (ActionListener listener : listeners) {
            // Listeners see this row as the source, not the remove button, so they can tell which
            // row fired. The same event object is reused for every listener.
            ae.setSource(this);
            listener.actionPerformed(ae);
        }
    }

    @Override
    public void mouseClicked(MouseEvent me) {
        boolean old = selected;
        // The row does not select itself. It only asks listeners to do it, for example through
        // setSelectedRow. No event fires when the row is already selected, because old and new are
        // both true.
        firePropertyChange(PROP_SELECTED, old, true);
    }

    @Override
    public void mousePressed(MouseEvent me) {
    }

    @Override
    public void mouseReleased(MouseEvent me) {
        boolean old = selected;
        // Fires as well as mouseClicked. The second request is dropped only if a listener has
        // already selected the row.
        firePropertyChange(PROP_SELECTED, old, true);
    }

    @Override
    public void mouseEntered(MouseEvent me) {
        setHovered(true);
    }

    @Override
    public void mouseExited(MouseEvent me) {
        setHovered(false);
    }

    @Override
    public void propertyChange(PropertyChangeEvent pce) {
        // Copies the bean's name into the field when the bean fires a "name" change and the text differs.
        String name = bean.getName();
        if (!nameField.getText().equals(name)) {
            nameField.setText(name);
        }
    }
}
