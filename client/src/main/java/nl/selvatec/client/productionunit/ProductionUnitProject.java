/*
 * Presents one production unit as a NetBeans project. The constructor fills in a missing name,
 * acreage, race, crop and field plan, so the property getters below can read them without null
 * checks, and then fixes a lookup holding the project, its state, the unit and two inner views
 * that read the same fields. The logical view is a leaf UnitNode whose property sheet edits the
 * unit; each edit goes through UnitProperty.setValue, which changes the unit and then marks the
 * project modified and saves it through ProjectManager.
 */
package nl.selvatec.client.productionunit;

import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.Calendar;
import java.util.Date;

import javax.swing.Action;
import javax.swing.Icon;

import nl.selvatec.client.fieldplan.model.FieldPlan;
import nl.selvatec.client.model.ProductionUnit;
import nl.selvatec.client.model.Race;
import nl.selvatec.client.model.crop.Crop;
import nl.selvatec.client.model.crop.CropService;
import nl.selvatec.client.planning.tactical.wizard.PlanningWizard;

import org.netbeans.api.project.Project;
import org.netbeans.api.project.ProjectInformation;
import org.netbeans.api.project.ProjectManager;
import org.netbeans.spi.project.ProjectState;
import org.netbeans.spi.project.ui.LogicalViewProvider;
import org.netbeans.spi.project.ui.support.CommonProjectActions;
import org.openide.actions.PropertiesAction;
import org.openide.filesystems.FileObject;
import org.openide.nodes.AbstractNode;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.nodes.PropertySupport;
import org.openide.nodes.Sheet;
import org.openide.util.Exceptions;
import org.openide.util.ImageUtilities;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.util.actions.SystemAction;
import org.openide.util.lookup.Lookups;

/**
 * A production-unit project: a folder whose {@code productionunit.bin} holds the unit. Its node
 * holds the unit, shows its properties for editing (saved at once) and offers the planning wizard.
 */
public class ProductionUnitProject implements Project {

    private final FileObject projectDir;
    /**
     * Marked modified before each save, because ProjectManager.saveProject only saves a project it
     * knows to be modified.
     */
    private final ProjectState state;
    private final ProductionUnit productionUnit;
    private final Lookup lookup;

    public ProductionUnitProject(FileObject projectDir, ProjectState state, ProductionUnit productionUnit) {
        this.projectDir = projectDir;
        this.state = state;
        this.productionUnit = productionUnit;
        // A new unit (an empty file) gets the folder's name and empty values, which its
        // properties then fill.
        if (productionUnit.getName() == null) {
            productionUnit.setName(projectDir.getName());
        }
        if (productionUnit.getAcreage() == null) {
            productionUnit.setAcreage(0.0);
        }
        // Called only for their side effect: they put a Race with a Crop and a FieldPlan in place
        // if missing.
        race();
        fieldPlan();
        // Info and LogicalView are inner classes, so they keep reading projectDir and
        // productionUnit through this project.
        this.lookup = Lookups.fixed(this, state, productionUnit, new Info(), new LogicalView());
    }

    public ProductionUnit getProductionUnit() {
        return productionUnit;
    }

    @Override
    public FileObject getProjectDirectory() {
        return projectDir;
    }

    @Override
    public Lookup getLookup() {
        return lookup;
    }

    private void save() {
        state.markModified();
        try {
            // A failed save is only printed; the change stays in the unit and in the node.
            ProjectManager.getDefault().saveProject(this);
        } catch (IOException ex) {
            Exceptions.printStackTrace(ex);
        }
    }

    /**
     * Returns the unit's race, creating it and its crop on first need, so callers may chain
     * getCrop() without a null check.
     */
    private Race race() {
        if (productionUnit.getRace() == null) {
            productionUnit.setRace(new Race());
        }
        if (productionUnit.getRace().getCrop() == null) {
            productionUnit.getRace().setCrop(new Crop());
        }
        return productionUnit.getRace();
    }

    private FieldPlan fieldPlan() {
        if (productionUnit.getFieldPlan() == null) {
            // A missing plan gets an empty name and, as its plan year, the calendar year current
            // at that moment.
            productionUnit.setFieldPlan(new FieldPlan("", Calendar.getInstance().get(Calendar.YEAR)));
        }
        return productionUnit.getFieldPlan();
    }

    private final class Info implements ProjectInformation {

        @Override
        public String getName() {
            // The folder name serves as the project's code name, while getDisplayName below
            // follows the unit's editable name.
            return projectDir.getName();
        }

        @Override
        public String getDisplayName() {
            return productionUnit.getName();
        }

        @Override
        public Icon getIcon() {
            return ImageUtilities.loadImageIcon(ProductionUnitProjectFactory.ICON, false);
        }

        @Override
        public Project getProject() {
            return ProductionUnitProject.this;
        }

        /**
         * No events are fired, so a later rename of the unit is not announced through this object.
         */
        @Override
        public void addPropertyChangeListener(PropertyChangeListener listener) {
        }

        @Override
        public void removePropertyChangeListener(PropertyChangeListener listener) {
        }
    }

    private final class LogicalView implements LogicalViewProvider {

        @Override
        public Node createLogicalView() {
            return new UnitNode();
        }

        @Override
        public Node findPath(Node root, Object target) {
            // No node is located, whatever target is asked for.
            return null;
        }
    }

    private final class UnitNode extends AbstractNode {

        UnitNode() {
            // The node's lookup carries the project, so project actions such as closing it act on
            // this project.
            super(Children.LEAF, Lookups.fixed(ProductionUnitProject.this, productionUnit));
            setName(projectDir.getName());
            setDisplayName(productionUnit.getName());
            setShortDescription(Bundle.ProductionUnit_displayName());
            setIconBaseWithExtension(ProductionUnitProjectFactory.ICON);
        }

        @Override
        public Action[] getActions(boolean context) {
            // The null entries show as separators between the planning wizard, close and
            // properties actions.
            return new Action[]{new PlanningWizard(), null, CommonProjectActions.closeProjectAction(), null,
                SystemAction.get(PropertiesAction.class)};
        }

        @Override
        protected Sheet createSheet() {
            Sheet sheet = Sheet.createDefault();
            Sheet.Set set = sheet.get(Sheet.PROPERTIES);
            set.put(new UnitProperty<String>("name", String.class) {

                @Override
                public String getValue() {
                    return productionUnit.getName();
                }

                @Override
                void change(String value) {
                    productionUnit.setName(value);
                    // Only the node's display name is refreshed here; the project's display name
                    // is read from the unit on each call.
                    UnitNode.this.setDisplayName(value);
                }
            });
            set.put(new UnitProperty<Double>("acreage", Double.class) {

                @Override
                public Double getValue() {
                    return productionUnit.getAcreage();
                }

                @Override
                void change(Double value) {
                    productionUnit.setAcreage(value);
                }
            });
            set.put(new UnitProperty<String>("crop", String.class) {

                @Override
                public String getValue() {
                    // Read through race(), so a missing Race or Crop is created rather than
                    // dereferenced.
                    return race().getCrop().getName();
                }

                @Override
                void change(String value) {
                    // The catalogue's crop of that name, else a crop that has only the name.
                    Crop crop = new Crop();
                    crop.setName(value);
                    // There is no break, so if several catalogue crops share the name the last one
                    // wins; e.g. entering Potato with one catalogue crop named Potato makes that
                    // very instance the race's crop.
                    for (Crop known : Lookup.getDefault().lookup(CropService.class).getCrops()) {
                        if (known.getName().equals(value)) {
                            crop = known;
                        }
                    }
                    race().setCrop(crop);
                }
            });
            set.put(new UnitProperty<String>("fieldPlan", String.class) {

                @Override
                public String getValue() {
                    return fieldPlan().getName();
                }

                @Override
                void change(String value) {
                    fieldPlan().setName(value);
                }
            });
            set.put(new UnitProperty<Integer>("planYear", Integer.class) {

                @Override
                public Integer getValue() {
                    return fieldPlan().getPlanYear();
                }

                @Override
                void change(Integer value) {
                    fieldPlan().setPlanYear(value);
                }
            });
            set.put(new UnitProperty<Date>("startDate", Date.class) {

                @Override
                public Date getValue() {
                    return productionUnit.getStartDate();
                }

                @Override
                void change(Date value) {
                    productionUnit.setStartDate(value);
                }
            });
            set.put(new UnitProperty<Date>("endDate", Date.class) {

                @Override
                public Date getValue() {
                    return productionUnit.getEndDate();
                }

                @Override
                void change(Date value) {
                    productionUnit.setEndDate(value);
                }
            });
            return sheet;
        }
    }

    /**
     * A property of the unit; a new value is saved at once.
     */
    private abstract class UnitProperty<T> extends PropertySupport.ReadWrite<T> {

        UnitProperty(String name, Class<T> type) {
            // The display name comes from the bundle key ProductionUnitProject_ plus the property
            // name, e.g. ProductionUnitProject_acreage; NbBundle throws MissingResourceException
            // if the key is absent.
            super(name, type, NbBundle.getMessage(ProductionUnitProject.class, "ProductionUnitProject_" + name), null);
        }

        @Override
        public void setValue(T value) throws IllegalAccessException, IllegalArgumentException, InvocationTargetException {
            // The unit is changed before save() runs, so what is saved already holds the new
            // value.
            change(value);
            save();
        }

        /**
         * Applies the value to the unit or to its race or field plan; persisting is left to
         * setValue.
         */
        abstract void change(T value);
    }
}
