/*
 * Bordered panel that shows a header, a fixed-width separator and one label/value row with the
 * source of a crop definition. The source text is filled in from the constructor's crop. setCrop
 * can swap it later, and CropsMainPanel calls it when the selected crop changes.
 */
package nl.selvatec.client.stock.crop;

import java.awt.Dimension;
import java.beans.PropertyChangeSupport;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.border.EtchedBorder;

import net.miginfocom.swing.MigLayout;

import nl.selvatec.client.crop.model.CropDefinition;

import org.openide.util.NbBundle;

public class CropProperties extends JPanel {

	private PropertyChangeSupport propertyChangeSupport;
	private static final int SEPARATOR_WIDTH = 300;
	private JLabel cropSourceLabel;
	private JLabel header;
	private JSeparator separator;
	public static final String PROP_ROW = "row";
	private String headerLabel;
	private JPanel innerPanel;
	private CropDefinition crop;

	/**
	 * The crop must be non-null and have a non-null source, since init calls equals on that
	 * source.
	 */
	CropProperties(CropDefinition crop, String headerLabel) {
		this.crop = crop;
		this.headerLabel = headerLabel;
		init();
	}

	private void init() {
		this.setLayout(new MigLayout("wrap 1"));
		this.setBorder(new EtchedBorder(EtchedBorder.LOWERED));

		header = new JLabel(headerLabel);

		separator = new JSeparator(JSeparator.HORIZONTAL);
		separator.setPreferredSize(new Dimension(SEPARATOR_WIDTH, 0));

		this.add(header, "wrap");
		this.add(separator, "wrap");

		innerPanel = new JPanel();
		innerPanel.setLayout(new MigLayout("wrap 2, insets 0 0"));
		String cropSource = crop.getSource();

		// The raw value user_input is replaced by localized text, and any other source is shown as
		// it is.
		if (cropSource.equals("user_input")) {
			cropSourceLabel = new JLabel(NbBundle.getMessage(CropProperties.class, "stock.croplist.properties.crop_source.user_created"));
		} else {
			cropSourceLabel = new JLabel(cropSource);
		}

		innerPanel.add(new JLabel("Crop source:"));
		innerPanel.add(cropSourceLabel);
		this.add(innerPanel);
	}

	/**
	 * Null clears the value label. Putting the constant first in equals keeps a null source from
	 * throwing, and that null is passed straight to setText.
	 */
	public void setCrop(CropDefinition crop) {
		if (crop != null) {
			if ("user_input".equals(crop.getSource())) {
				cropSourceLabel.setText(NbBundle.getMessage(CropProperties.class, "stock.croplist.properties.crop_source.user_created"));
			} else {
				cropSourceLabel.setText(crop.getSource());
			}
		} else {
			cropSourceLabel.setText("");
		}
	}
}
