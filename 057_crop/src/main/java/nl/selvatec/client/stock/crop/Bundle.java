/*
 * Static accessors that each fetch one localized string by key from the resource bundle found
 * beside this class, through NbBundle.getMessage with this class as the anchor. A key missing from
 * that bundle makes the lookup throw when the accessor is called, not when the class loads.
 * Renaming a key in the properties file therefore means updating the matching accessor.
 */
package nl.selvatec.client.stock.crop;

import org.openide.util.NbBundle;

@SuppressWarnings("nls")
class Bundle {

	static String CropPanelVisual_add_button() {
		return NbBundle.getMessage(Bundle.class, "CropPanelVisual.add.button");
	}

	static String CropPanelVisual_cropLabel() {
		return NbBundle.getMessage(Bundle.class, "CropPanelVisual.cropLabel");
	}

	static String CropPanelVisual_cropsHeader() {
		return NbBundle.getMessage(Bundle.class, "CropPanelVisual.cropsHeader");
	}

	static String CropPanelVisual_delete_button() {
		return NbBundle.getMessage(Bundle.class, "CropPanelVisual.delete.button");
	}

	static String CropPanelVisual_genusHeader() {
		return NbBundle.getMessage(Bundle.class, "CropPanelVisual.genusHeader");
	}

	static String CropPanelVisual_genusLabel() {
		return NbBundle.getMessage(Bundle.class, "CropPanelVisual.genusLabel");
	}

	static String CropPanelVisual_propertiesHeader() {
		return NbBundle.getMessage(Bundle.class, "CropPanelVisual.propertiesHeader");
	}

	static String CropPanelVisual_raceLabel() {
		return NbBundle.getMessage(Bundle.class, "CropPanelVisual.raceLabel");
	}

	static String CropPanelVisual_racesHeader() {
		return NbBundle.getMessage(Bundle.class, "CropPanelVisual.racesHeader");
	}

	static String LBL_Crop_VISUAL() {
		return NbBundle.getMessage(Bundle.class, "LBL_Crop_VISUAL");
	}

	/**
	 * Resolves the same key that CropProperties looks up directly when a crop's source is
	 * user_input.
	 */
	static String stock_croplist_properties_crop_source_user_created() {
		return NbBundle.getMessage(Bundle.class, "stock.croplist.properties.crop_source.user_created");
	}

	private void Bundle() {
	}
}
