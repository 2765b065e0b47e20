/*
 * Crop editing screen: a split pane with the crops list on the left and, on the right, the
 * varieties list, the genera list and the source panel for the chosen crop. Three ListControllers
 * turn add and remove clicks into events, and this panel applies them to the CropsStorage or to
 * the selected crop. A selection in the crops list reloads both detail lists and the source panel.
 * The panel also listens to the storage and to each crop's list properties, so a whole-list
 * replacement refreshes the matching controller.
 */
package nl.selvatec.client.stock.crop;

import java.awt.Dimension;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Collections;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

import net.miginfocom.swing.MigLayout;

import nl.selvatec.client.crop.model.Crop;
import nl.selvatec.client.crop.model.CropDefinition;
import nl.selvatec.client.crop.model.CropFactory;
import nl.selvatec.client.crop.model.Genus;
import nl.selvatec.client.crop.model.GenusFactory;
import nl.selvatec.client.crop.model.Variety;
import nl.selvatec.client.crop.model.VarietyFactory;

import org.openide.util.NbBundle;

public class CropsMainPanel extends JPanel implements PropertyChangeListener {

	private static final int LIST_WIDTH = 350;
	private static final int LIST_HEIGHT = 550;
	private final CropFactory cropFactory = new CropFactory();
	private final GenusFactory genusFactory = new GenusFactory();
	private final VarietyFactory raceFactory = new VarietyFactory();
	private ListController<CropDefinition> cropsList;
	private ListController<Genus> genusList;
	private ListController<Variety> racesList;
	private CropProperties cropPropertiesPanel;
	private JPanel cropDetailsPanel;
	private JScrollPane cropMainScrollPane;
	private JScrollPane cropDetailsScrollPane;
	/**
	 * Snapshot taken from the storage at construction. getCrops returns an unmodifiable copy, so
	 * crops added to or removed from the storage later do not show up in this list.
	 */
	private List<CropDefinition> crops;
	private CropsStorage cropsStorage;
	/**
	 * Header and row labels are resolved once from the bundle when the panel is built.
	 */
	private final String CROP_HEADER_LABEL = NbBundle.getMessage(CropsMainPanel.class, "CropPanelVisual.cropsHeader");
	private final String GENUS_HEADER_LABEL = NbBundle.getMessage(CropsMainPanel.class, "CropPanelVisual.genusHeader");
	private final String RACES_HEADER_LABEL = NbBundle.getMessage(CropsMainPanel.class, "CropPanelVisual.racesHeader");
	private final String CROP_PROPERTIES_HEADER_LABEL = NbBundle.getMessage(CropsMainPanel.class, "CropPanelVisual.propertiesHeader");
	private final String CROP_LABEL = NbBundle.getMessage(CropsMainPanel.class, "CropPanelVisual.cropLabel");
	private final String GENUS_LABEL = NbBundle.getMessage(CropsMainPanel.class, "CropPanelVisual.genusLabel");
	private final String RACES_LABEL = NbBundle.getMessage(CropsMainPanel.class, "CropPanelVisual.raceLabel");

	public CropsMainPanel(CropsStorage cropsStorage) {
		this.cropsStorage = cropsStorage;
		this.crops = cropsStorage.getCrops();

		init();
	}

	private void init() {
		this.setLayout(new MigLayout("wrap 1", "left, max", "top, max"));

		cropDetailsPanel = new JPanel(new MigLayout("wrap 1, insets 0 0 0 0"));
		cropDetailsPanel.setPreferredSize(new Dimension(LIST_WIDTH, LIST_HEIGHT));
		// The detail lists and the source panel start from crops.get(0), so the storage must hold
		// at least one crop when this panel is constructed.
		cropsList = new ListController<>(cropFactory, crops, CROP_HEADER_LABEL, CROP_LABEL);

		genusList = new ListController<>(genusFactory, crops.get(0).getGenera(), GENUS_HEADER_LABEL, GENUS_LABEL);
		racesList = new ListController<>(raceFactory, crops.get(0).getVarieties(), RACES_HEADER_LABEL, RACES_LABEL);
		cropPropertiesPanel = new CropProperties(crops.get(0), CROP_PROPERTIES_HEADER_LABEL);

		cropsList.getComponent().setPreferredSize(new Dimension(LIST_WIDTH, LIST_HEIGHT));
		// Detail heights are derived from LIST_HEIGHT. 550 / 2.5 gives 220 for each of the two
		// lists. 550 / 5 is integer division and gives 110 for the source panel.
		genusList.getComponent().setPreferredSize(new Dimension(LIST_WIDTH, (new Double(LIST_HEIGHT / 2.5)).intValue()));
		racesList.getComponent().setPreferredSize(new Dimension(LIST_WIDTH, (new Double(LIST_HEIGHT / 2.5)).intValue()));
		cropPropertiesPanel.setPreferredSize(new Dimension(LIST_WIDTH, (new Double(LIST_HEIGHT / 5)).intValue()));

		// Only the crops list reports selection here; selecting a genus or variety changes nothing
		// else on the screen.
		cropsList.addPropertyChangeListener(ListController.PROP_SELECTION, this);
		cropsList.addPropertyChangeListener(ListController.PROP_ADD_ROW, this);
		genusList.addPropertyChangeListener(ListController.PROP_ADD_ROW, this);
		racesList.addPropertyChangeListener(ListController.PROP_ADD_ROW, this);
		cropsList.addPropertyChangeListener(ListController.PROP_REMOVE_ROW, this);
		genusList.addPropertyChangeListener(ListController.PROP_REMOVE_ROW, this);
		racesList.addPropertyChangeListener(ListController.PROP_REMOVE_ROW, this);

		cropsStorage.addPropertyChangeListener(CropsStorage.PROP_CROP, this);
		// Name events from crops, genera and varieties are subscribed to, but they match no case
		// in propertyChange and so have no effect on the panel.
		for (CropDefinition crop : cropsStorage.getCrops()) {
			crop.addPropertyChangeListener("genera", this);
			crop.addPropertyChangeListener("varieties", this);
			crop.addPropertyChangeListener("name", this);
			for (Genus genus : crop.getGenera()) {
				genus.addPropertyChangeListener("name", this);
			}
			for (Variety race : crop.getVarieties()) {
				race.addPropertyChangeListener("name", this);
			}
		}

		cropMainScrollPane = new JScrollPane();
		cropMainScrollPane.setViewportView(cropsList.getComponent());
		cropDetailsPanel.add(racesList.getComponent());
		cropDetailsPanel.add(genusList.getComponent());
		cropDetailsPanel.add(cropPropertiesPanel);
		cropDetailsScrollPane = new JScrollPane();
		cropDetailsScrollPane.setViewportView(cropDetailsPanel);

		JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, cropsList.getComponent(), cropDetailsPanel);
		this.add(splitPane);
	}

	/**
	 * Selects the first crop, then loads its varieties and genera and selects the first of each.
	 * With no crops, nothing happens.
	 */
	public void comPonentOpened() {
		if (!crops.isEmpty()) {
			cropsList.setSelectedBean(crops.get(0));
			List<Variety> races = crops.get(0).getVarieties();
			racesList.setBeans(races);
			if (races != null && !races.isEmpty()) {
				Variety firstRace = races.get(0);
				if (firstRace != null) {
					racesList.setSelectedBean(firstRace);
				}
			}
			List<Genus> genera = crops.get(0).getGenera();
			genusList.setBeans(genera);
			if (genera != null && !genera.isEmpty()) {
				Genus firstGenus = genera.get(0);
				if (firstGenus != null) {
					genusList.setSelectedBean(firstGenus);
				}
			}
		}
	}

	@Override
	public void propertyChange(PropertyChangeEvent pce) {
		switch (pce.getPropertyName()) {
			// A non-null crop fills both detail lists and the source panel and enables their add
			// buttons. Null is sent when a row is removed; it empties both lists, disables adding
			// to them and blanks the source.
			case ListController.PROP_SELECTION:
				if (pce.getNewValue() != null) {
					genusList.setBeans(((CropDefinition) pce.getNewValue()).getGenera());
					genusList.setEnabled(true);
					racesList.setBeans(((CropDefinition) pce.getNewValue()).getVarieties());
					racesList.setEnabled(true);
					cropPropertiesPanel.setCrop(((CropDefinition) pce.getNewValue()));
					cropPropertiesPanel.setEnabled(true);
				} else {
					genusList.setBeans(Collections.EMPTY_LIST);
					genusList.setEnabled(false);
					racesList.setBeans(Collections.EMPTY_LIST);
					racesList.setEnabled(false);
					cropPropertiesPanel.setCrop(null);
					cropPropertiesPanel.setEnabled(true);
				}
				break;

			case ListController.PROP_ADD_ROW:
				// New genera and varieties are attached to the crop selected at the moment of the
				// click. With no crop selected, the new row stays in its list but belongs to no
				// crop. A new crop goes into the storage, and the storage's PROP_CROP event comes
				// back into this method.
				CropDefinition selectedCrop = cropsList.getSelectedBean();
				if (pce.getNewValue() instanceof Crop) {
					cropsStorage.addCrop((CropDefinition) pce.getNewValue());
					((CropDefinition) pce.getNewValue()).addPropertyChangeListener("genus", this);
					((CropDefinition) pce.getNewValue()).addPropertyChangeListener("varieties", this);
				} else if (pce.getNewValue() instanceof Genus) {
					if (selectedCrop != null) {
						selectedCrop.addGenus((Genus) pce.getNewValue());
						((Genus) pce.getNewValue()).addPropertyChangeListener("name", this);
					}
				} else if (pce.getNewValue() instanceof Variety) {
					if (selectedCrop != null) {
						selectedCrop.addVariety((Variety) pce.getNewValue());
						((Variety) pce.getNewValue()).addPropertyChangeListener("name", this);
					}
				}
				break;

			case ListController.PROP_REMOVE_ROW:
				// Removal mirrors adding: a crop leaves the storage, a genus or variety leaves the
				// selected crop, and this panel stops listening to the removed bean.
				selectedCrop = cropsList.getSelectedBean();
				if (pce.getOldValue() instanceof Crop) {
					cropsStorage.removeCrop((CropDefinition) pce.getOldValue());
					((Crop) pce.getOldValue()).removePropertyChangeListener(this);
				} else if (pce.getOldValue() instanceof Genus) {
					if (selectedCrop != null) {
						selectedCrop.removeGenus((Genus) pce.getOldValue());
						((Genus) pce.getOldValue()).removePropertyChangeListener(this);
					}
				} else if (pce.getOldValue() instanceof Variety) {
					if (selectedCrop != null) {
						selectedCrop.removeVariety((Variety) pce.getOldValue());
						((Variety) pce.getOldValue()).removePropertyChangeListener(this);
					}
				}
				break;

			case CropsStorage.PROP_CROP:
				// A whole-list replacement rebuilds the crops list. A single added crop gets a row
				// only when its source isn't user_input, since a crop made with the add button
				// already got its row from the controller before the event was fired. Removals
				// carry null as the new value and match neither branch.
				if (pce.getOldValue() instanceof List && pce.getNewValue() instanceof List) {
					cropsList.setBeans((List<CropDefinition>) pce.getNewValue());
				} else if (pce.getNewValue() != null && pce.getNewValue() instanceof Crop) {
					if (!((CropDefinition) pce.getNewValue()).getSource().equals("user_input")) {
						cropsList.addBean((CropDefinition) pce.getNewValue());
					}
				}
				break;

			case "genera":
				// Only events that carry a list as both the old and the new value rebuild the
				// genus rows from the new list.
				if (pce.getOldValue() instanceof List && pce.getNewValue() instanceof List) {
					genusList.setBeans((List<Genus>) pce.getNewValue());
				}
				break;

			case "varieties":
				// Same rule as for genera, applied to the varieties list.
				if (pce.getOldValue() instanceof List && pce.getNewValue() instanceof List) {
					racesList.setBeans((List<Variety>) pce.getNewValue());
				}
				break;
		}
	}
}
