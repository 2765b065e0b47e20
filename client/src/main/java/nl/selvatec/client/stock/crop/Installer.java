/*
 * Seeds and watches the shared crop definition storage when the module is restored, and saves a
 * definition whenever one of its watched beans reports a change. restored() registers this
 * instance on the storage and on every stored definition, classification and variety, then asks
 * the nested creator for sample definitions if the storage is empty. propertyChange keeps those
 * registrations in step with beans being added or removed, and for every event except a storage
 * add or remove it saves the definition that owns the event's source.
 */
package nl.selvatec.client.stock.crop;

import java.awt.Color;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import nl.selvatec.client.crop.model.Classification;
import nl.selvatec.client.crop.model.Crop;
import nl.selvatec.client.crop.model.CropDefinition;
import nl.selvatec.client.crop.model.Variety;
import nl.selvatec.client.model.AgroURI;
import nl.selvatec.client.model.EnterpriseIdProvider;
import nl.selvatec.client.stock.crop.storage.CropDefinitionStorage;

import org.openide.modules.ModuleInstall;

/**
 * One instance serves as the listener for the storage and for every watched bean, registered many
 * times under different property names.
 */
public class Installer extends ModuleInstall implements PropertyChangeListener {

    @Override
    public void restored() {
        // Listeners go on first so that definitions later added through the storage reach an
        // instance already listening; on an empty store the loops in registerListeners find
        // nothing to watch.
        this.registerListeners();
        this.createDummyValues();
    }

    private void createDummyValues() {
        CropDefinitionStorage storageUnit = CropDefinitionStorage.getInstance();
        // Seeding happens only when the storage holds no definitions, so a restart with stored
        // definitions leaves them as they are and adds no duplicates.
        if (storageUnit.getCropDefinitions().isEmpty()) {
            DummyCropDefinitionCreator.createDummyCropDefinitions();
        }
    }

    protected void registerListeners() {
        CropDefinitionStorage storageUnit = CropDefinitionStorage.getInstance();
        // The storage registration is unnamed, so every storage event arrives here, including the
        // cropDefinitionAddRemove events handled in propertyChange.
        storageUnit.addPropertyChangeListener(this);

        // Each object gets one named listener per property.
        for (CropDefinition cropDefinition : storageUnit.getCropDefinitions()) {
            cropDefinition.addPropertyChangeListener("name", this);
            cropDefinition.addPropertyChangeListener("source", this);
            cropDefinition.addPropertyChangeListener("color", this);
            cropDefinition.addPropertyChangeListener("classifications", this);
            cropDefinition.addPropertyChangeListener("varieties", this);
            // Children are watched only for name, source and color; adding or removing children is
            // seen through the definition's classifications and varieties properties instead.
            for (Classification classification : cropDefinition.getClassifications()) {
                classification.addPropertyChangeListener("name", this);
                classification.addPropertyChangeListener("source", this);
                classification.addPropertyChangeListener("color", this);
            }
            for (Variety variety : cropDefinition.getVarieties()) {
                variety.addPropertyChangeListener("name", this);
                variety.addPropertyChangeListener("source", this);
                variety.addPropertyChangeListener("color", this);
            }
        }
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // A null new value marks a removal, with the removed bean carried as the old value;
        // otherwise the new value is the added bean.
        if (evt.getNewValue() == null) {
            if (evt.getPropertyName().equals("cropDefinitionAddRemove")) { //if cropdefinition is deleted
                // The old value of this storage event is cast to CropDefinition, so any other type
                // here throws ClassCastException; the listener is detached from the children
                // first, then from the definition itself.
                CropDefinition toRemove = (CropDefinition) evt.getOldValue();
                for (Classification classification : toRemove.getClassifications()) {
                    classification.removePropertyChangeListener(this);
                }
                for (Variety variety : toRemove.getVarieties()) {
                    variety.removePropertyChangeListener(this);
                }
                toRemove.removePropertyChangeListener(this);
            }
            // setClassifications and setVarieties fire whole lists, which are not single beans.
            if (evt.getPropertyName().equals("classifications") && evt.getOldValue() instanceof Classification) { //if classification is deleted
                ((Classification) evt.getOldValue()).removePropertyChangeListener(this);
            }
            if (evt.getPropertyName().equals("varieties") && evt.getOldValue() instanceof Variety) { //if variety is deleted
                ((Variety) evt.getOldValue()).removePropertyChangeListener(this);
            }
        } else {
            // A definition added later gets an unnamed registration, which covers all its
            // properties rather than the five named ones.
            if (evt.getPropertyName().equals("cropDefinitionAddRemove")) { //if cropdefinition is added
                ((CropDefinition) evt.getNewValue()).addPropertyChangeListener(this);
            }
            if (evt.getPropertyName().equals("classifications") && evt.getNewValue() instanceof Classification) { //if classification is added
                ((Classification) evt.getNewValue()).addPropertyChangeListener(this);
            }
            if (evt.getPropertyName().equals("varieties") && evt.getNewValue() instanceof Variety) { //if variety is added
                ((Variety) evt.getNewValue()).addPropertyChangeListener(this);
            }
        }
        // Storage add and remove events stop here; every other event, including a child being
        // added or removed, leads to a save of the definition that owns its source.
        if (!evt.getPropertyName().equals("cropDefinitionAddRemove")) {
            saveChangedCropDefinition(evt.getSource());
        }
    }

    /**
     * Stores the definition that holds the changed bean: the definition, its crop, or one of its
     * classifications or varieties.
     */
    private void saveChangedCropDefinition(Object changed) {
        CropDefinitionStorage storageUnit = CropDefinitionStorage.getInstance();
        // Definitions are scanned in storage order and only the first match is saved; the
        // definition and crop are compared by identity, the children through contains, and a
        // source that no stored definition holds causes no save.
        for (CropDefinition cropDefinition : storageUnit.getCropDefinitions()) {
            if (cropDefinition == changed || cropDefinition.getCrop() == changed
                    || cropDefinition.getClassifications().contains(changed)
                    || cropDefinition.getVarieties().contains(changed)) {
                storageUnit.save(cropDefinition);
                return;
            }
        }
    }

    /**
     * Builds five sample definitions, each with source Dummy, a color, the classifications Class A
     * and Class B and three varieties, and hands each to the storage.
     */
    private static class DummyCropDefinitionCreator {

        public static void createDummyCropDefinitions() {
            saveCropDefinition(createDummyCropDefinition("Corn", Color.ORANGE));
            saveCropDefinition(createDummyCropDefinition("Peas", Color.GREEN));
            // Potatoes is the only sample with named varieties; the others get the three generic
            // names from the two-argument overload.
            saveCropDefinition(createDummyCropDefinition("Potatoes", new Color(0x8B4513), new String[]{"Nicola", "Opperdoeser", "Eigenheimer"}));
            saveCropDefinition(createDummyCropDefinition("Carrots", new Color(0xFF7D00)));
            saveCropDefinition(createDummyCropDefinition("Wheat", Color.YELLOW));
        }

        private static CropDefinition createDummyCropDefinition(String name, Color color) {
            return createDummyCropDefinition(name, color, new String[]{"Variety 1", "Variety 2", "Variety 3"});
        }

        private static CropDefinition createDummyCropDefinition(String name, Color color, String[] varietyNames) {
            // The identifier is built from a fixed string, the same for each sample definition.
            EnterpriseIdProvider EIP = new AgroURI("OTHER/00000000/CTN/1");
            CropDefinition cropDefinition = new CropDefinition(EIP, createDummyCrop(name));  
            cropDefinition.setSource("Dummy");
            cropDefinition.setColor(color);
            // addClassifications and addVarieties change the definition they receive and return
            // that same object, so the reassignment keeps the same reference.
            cropDefinition = addClassifications(cropDefinition);
            cropDefinition = addVarieties(cropDefinition, varietyNames);
            return cropDefinition;
        }

        private static Crop createDummyCrop(String name) {
            return new Crop(new AgroURI("OTHER/00000000/CRP/1"), name);
        }

        private static CropDefinition addClassifications(CropDefinition cropDefinition) {
            EnterpriseIdProvider EIP = new AgroURI("OTHER/00000000/CLN/1");
            // Both classifications share the one identifier object created above.
            cropDefinition.addClassification(new Classification(EIP, "Class A", "Dummy"));
            cropDefinition.addClassification(new Classification(EIP, "Class B", "Dummy"));
            return cropDefinition;
        }

        private static CropDefinition addVarieties(CropDefinition cropDefinition, String[] varietyNames) {
            EnterpriseIdProvider EIP = new AgroURI("OTHER/00000000/VTY/1");
            // One variety is added per name, in array order; an empty array leaves the definition
            // without varieties.
            for (int i = 0; i < varietyNames.length; i++) {
                cropDefinition.addVariety(new Variety(EIP, varietyNames[i]));
            }
            return cropDefinition;
        }

        private static void saveCropDefinition(CropDefinition cropDefinition) {
            // The storage saves the crop and then the definition that refers to it, and tells its
            // listeners, so the seeded definitions are watched and shown.
            CropDefinitionStorage.getInstance().addCropDefinition(cropDefinition);
        }
    }
}
