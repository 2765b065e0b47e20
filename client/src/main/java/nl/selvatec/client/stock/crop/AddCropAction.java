/*
 * Swing action that appends a new crop definition, with localized default name and source, to the
 * shared CropStorage, which then notifies its crop-definition listeners.
 */
package nl.selvatec.client.stock.crop;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import nl.selvatec.client.crop.model.CropDefinition;

import org.openide.util.ImageUtilities;

public class AddCropAction extends AbstractAction {

    private static final String ADD_CROPDEFINITION_ACTION_TOOLTIP = Bundle.Add_crop_action_tooltip();
    private static final String ADD_CROPDEFINITION_ICON = "nl/selvatec/client/stock/crop/addcropdefinition.png";

    public AddCropAction() {
        super(Bundle.Add_crop_action_name());
        putValue(SMALL_ICON, ImageUtilities.loadImage(ADD_CROPDEFINITION_ICON));
        putValue(SHORT_DESCRIPTION, ADD_CROPDEFINITION_ACTION_TOOLTIP);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The source goes in through the constructor and the name through a setter. Each click
        // builds a fresh object, and the storage list accepts it even when an equal definition is
        // already present.
        CropDefinition cropDefinition = new CropDefinition(Bundle.Crop_default_source());
        cropDefinition.setName(Bundle.Crop_default_name());
        CropStorage.getInstance().addCrop(cropDefinition);
    }
}
