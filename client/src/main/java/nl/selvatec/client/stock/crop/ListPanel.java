package nl.selvatec.client.stock.crop;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

import net.miginfocom.swing.MigLayout;

import nl.selvatec.client.crop.model.CropBean;
import nl.selvatec.client.util.swing.button.ImageButton;

import org.openide.util.NbBundle;

/**
 * The ListPanel shows a list with elements of type {@code T}.
 */
public class ListPanel<T extends CropBean> extends JPanel {
    
    /**
     * Pixels moved per scroll-bar unit step. The Swing default of 1 scrolls too slowly for rows of
     * this height.
     */
    private static final int SCROLL_SPEED = 16;                                 // Speed of scrolling

    private static final int SEPARATOR_WIDTH = 300;
    public static final String PROP_ROW = "row";
    private JScrollPane pane;
    private JLabel header;
    private JSeparator separator;
    private JLabel label;
    private String headerLabel;
    private String fieldLabel;
    private JPanel rowPanel;
    // ADD button stuff
    private static final String ADD_ICON = "add.png";
    private static final String ADD_SELECTED_ICON = "add_sel.png";
    private static final String ADD_DISABLED_ICON = "add_dis.png";
    private final String ADD_DESCRIPTION = NbBundle.getMessage(ListPanel.class, "CropPanelVisual.add.button");
    private BufferedImage addImage, addSelectedImage, addDisabledImage;
    private ImageButton addButton;
    private static final Logger LOGGER = Logger.getLogger("nl.selvatec.client.stock.project.visual");   // NOI18N

    ListPanel(String headerLabel, String fieldLabel) {
        this.headerLabel = headerLabel;
        this.fieldLabel = fieldLabel;
        init();
    }

    private void init() {
        setLayout(new MigLayout("wrap 1")); // NOI18N
        setBorder(new EtchedBorder(EtchedBorder.LOWERED));

        rowPanel = new JPanel();
        rowPanel.setLayout(new MigLayout("wrap 1, insets 0 0", "max")); // NOI18N

        // Header label
        header = new JLabel(headerLabel);
        // Separator
        separator = new JSeparator(JSeparator.HORIZONTAL);
        // A height of 0 lets MigLayout choose the height. Only the width of 300 is fixed.
        separator.setPreferredSize(new Dimension(SEPARATOR_WIDTH, 0));
        // Name label
        label = new JLabel(fieldLabel);
        // Uses the same width as each row's name field, so this column label lines up above the
        // name fields.
        label.setPreferredSize(new Dimension(Row.FIELD_WIDTH, 0));

        add(header);
        add(separator);
        add(label, "gapleft 10"); // NOI18N


        // Scrollpane setup
        pane = new JScrollPane(rowPanel);
        pane.setViewportBorder(new EmptyBorder(0, 0, 0, 0));
        pane.setBorder(new EmptyBorder(0, 0, 0, 0));
        pane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        pane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        // Increase scroll speed of vertical scrollbar
        final JScrollBar vertical = pane.getVerticalScrollBar();
        vertical.setUnitIncrement(SCROLL_SPEED);
        // Increase scroll speed of horizontal scrollbar
        final JScrollBar horizontal = pane.getHorizontalScrollBar();
        horizontal.setUnitIncrement(SCROLL_SPEED);
        add(pane);

        // ADD button
        try {
            // All three images must load before the button is built. On an IOException no add
            // button is added, and getAddButton returns null.
            addImage = ImageIO.read(getClass().getResource(ADD_ICON));
            addSelectedImage = ImageIO.read(getClass().getResource(ADD_SELECTED_ICON));
            addDisabledImage = ImageIO.read(getClass().getResource(ADD_DISABLED_ICON));      
            addButton = new ImageButton(addImage, addSelectedImage, addDisabledImage, getBackground(), ADD_DESCRIPTION);
            addButton.setFocusable(true);
            add(addButton, "gapleft 30"); // NOI18N

        } catch (IOException ex) {
            LOGGER.fine("Could not load image " + ADD_ICON);   // NOI18N
        }
    }

    /**
     * Clear panel.
     */
    public void clear() {
        rowPanel.removeAll();
        revalidate();
    }
    
    /**
     * Remove a row.
     * 
     * @param row the row to remove. 
     */
    public void removeRow(Row row) {
        rowPanel.remove(row);
        revalidate();
    }

    /**
     * Add a row to the list.
     *
     * @param row the row to be added.
     */
    protected void addRow(Row row) {

        // Rows always go into rowPanel, never into this panel directly. clear, getRow and the
        // selection methods only look at rowPanel.
        rowPanel.add(row, "span"); // NOI18N
        revalidate();

        // Show the added element and scroll automatically
        final JScrollBar vertical = pane.getVerticalScrollBar();
        // Jumps to the bottom so the newly added row, which is always last, comes into view.
        vertical.setValue(vertical.getMaximum());
    }

    /**
     * Get the selected row (null if none selected).
     */
    public Row getSelectedRow() {

        // Returns the first selected row in display order, or null if no row is selected.
        for (Component row : rowPanel.getComponents()) {
            if (row instanceof Row) {
                if (((Row)row).isSelected()) {
                    return (Row) row;
                }
            }
        }
        return null;
    }

    /**
     * Select a row. 
     * @param row the row to be selected. 
     */
    public void setSelectedRow(Row row) {

        // Only the given row ends up selected. If row is null or not in this panel, every row is
        // deselected.
        for (Component component : rowPanel.getComponents()) {
            if (component instanceof Row) {
                if (component != row && ((Row) component).isSelected()) {
                    // Deselect everything except the new selected. 
                    ((Row) component).setSelected(false);
                } else if (component == row) {
                    ((Row) component).setSelected(true);
                }
            }
        }
    }

    public Row getRow(T bean) {
        for (Component component : rowPanel.getComponents()) {
            // Matches by identity (==), not equals, so only the bean instance the row was built
            // with is found. Returns null if no row holds it.
            if (((Row) component).getBean() == bean) {
                // component equals the Row we are trying to find.
                return (Row)component;
            }
        }
            return null;

    }

    
    /**
     * @return the addButton
     */
    public ImageButton getAddButton() {
        // Null when the add icons could not be loaded in init.
        return addButton;
    }
    
    
}
