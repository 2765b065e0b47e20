package nl.selvatec.client.fleet.machine;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import nl.selvatec.client.fleet.model.MachinePropertyDefinition;

/**
 * A catalogue of machine models (a manufacturer's list), registered in the default lookup under
 * a sub-interface per kind of machine. The machine wizard offers its models' types, brands and
 * model numbers, and a model's additional steps.
 */
public interface MachineDataService {

    /**
     * The overview controller reads every model's type, brand and model number with equals and
     * sorts them in TreeSets, so they are expected to be non-null. It calls this again on each
     * pass over the catalogue.
     */
    List<Model> getModels();

    /**
     * A model of the catalogue: its type, brand and model number, its catalogue properties and the
     * additional wizard steps that ask for more properties. Models are equal by type, brand and
     * model number.
     */
    public static class Model {

        private final String type;
        private final String brand;
        private final String modelNumber;
        /**
         * Insertion order of the properties is kept.
         */
        private final Map<String, Object> properties = new LinkedHashMap<>();
        private final List<StepInfo> additionalSteps = new ArrayList<>();

        public Model(String type, String brand, String modelNumber) {
            this.type = type;
            this.brand = brand;
            this.modelNumber = modelNumber;
        }

        public String getType() {
            return type;
        }

        public String getBrand() {
            return brand;
        }

        public String getModelNumber() {
            return modelNumber;
        }

        public void putProperty(String name, Object value) {
            properties.put(name, value);
        }

        /**
         * The live map is returned, so a caller's changes go straight into the model.
         */
        public Map<String, Object> getProperties() {
            return properties;
        }

        public void addAdditionalStep(StepInfo step) {
            additionalSteps.add(step);
        }

        public List<StepInfo> getAdditionalSteps() {
            return additionalSteps;
        }

        @Override
        public boolean equals(Object obj) {
            // A null argument fails the instanceof test. Properties and steps are not compared, so
            // models that differ only in those are still equal.
            if (!(obj instanceof Model)) {
                return false;
            }
            Model other = (Model) obj;
            return Objects.equals(type, other.type) && Objects.equals(brand, other.brand)
                    && Objects.equals(modelNumber, other.modelNumber);
        }

        @Override
        public int hashCode() {
            // Built from the same three fields as equals, so equal models hash alike.
            return Objects.hash(type, brand, modelNumber);
        }
    }

    /**
     * An additional wizard step: its title and the properties it asks for.
     */
    public static class StepInfo {

        private final String title;
        private final List<MachinePropertyDefinition> properties = new ArrayList<>();

        public StepInfo(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void addProperty(MachinePropertyDefinition property) {
            properties.add(property);
        }

        public List<MachinePropertyDefinition> getProperties() {
            return properties;
        }
    }
}
