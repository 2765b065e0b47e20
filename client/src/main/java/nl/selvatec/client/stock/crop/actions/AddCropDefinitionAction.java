/*
 * Creates a new crop and its definition, with the bundle's default crop name and source, and hands
 * the definition to the shared storage. It works without a selection, so unlike the other add
 * actions it takes no lookup.
 */
package nl.selvatec.client.stock.crop.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import nl.selvatec.client.crop.model.Crop;
import nl.selvatec.client.crop.model.CropDefinition;
import nl.selvatec.client.model.AgroURI;
import nl.selvatec.client.model.EnterpriseIdProvider;
import nl.selvatec.client.stock.crop.storage.CropDefinitionStorage;

import org.openide.util.ImageUtilities;

public class AddCropDefinitionAction extends AbstractAction {

    private static final String ADD_CROPDEFINITION_ACTION_TOOLTIP = Bundle.Add_crop_action_tooltip();
    private static final String ADD_CROPDEFINITION_ICON = "nl/selvatec/client/stock/crop/addcropdefinition.png";

    public AddCropDefinitionAction() {
        super(Bundle.Add_crop_action_name());
        putValue(SMALL_ICON, ImageUtilities.loadImageIcon(ADD_CROPDEFINITION_ICON, false));
        putValue(SHORT_DESCRIPTION, ADD_CROPDEFINITION_ACTION_TOOLTIP);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        String source = Bundle.Crop_default_source();
        String name = Bundle.Crop_default_name();

        // The same identifier object is given to both the crop and its definition.
        EnterpriseIdProvider eip = new AgroURI("AGRONL/00000000/CRP/0");
        Crop crop = new Crop(eip, name);
        CropDefinition cropDefinition = new CropDefinition(eip, crop);
        cropDefinition.setSource(source);
        // Passing the definition to the storage is its only registration; listeners on the
        // storage, such as Installer, learn of it from there.
        CropDefinitionStorage.getInstance().addCropDefinition(cropDefinition);
    }
}
