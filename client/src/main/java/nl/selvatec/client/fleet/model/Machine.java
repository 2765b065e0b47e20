/*
 * Holds one machine's data and reports each change as a property change named after the field,
 * using the same names that createSheet passes to reflection, so an edit in the sheet goes through
 * the setter and fires that event. Extra properties are kept in one list keyed by their
 * definition's name; putProperty replaces by that name, and the sheet wraps each one so that its
 * edits fire on the machine too. The lookup is transient and is made again on first use after the
 * machine is read back.
 */
package nl.selvatec.client.fleet.model;

import java.beans.PropertyEditor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

import nl.selvatec.client.model.AbstractEntity;
import nl.selvatec.client.model.EnterpriseIdProvider;
import nl.selvatec.client.model.ItemIdType;

import org.openide.nodes.Node;
import org.openide.nodes.PropertySupport;
import org.openide.nodes.Sheet;
import org.openide.util.Exceptions;
import org.openide.util.Lookup;
import org.openide.util.NbBundle.Messages;
import org.openide.util.lookup.Lookups;

/**
 * A machine of the farm's fleet (a vehicle or an implement): its name, type, brand and model, its
 * purchase data, its position and the extra properties that its model's wizard steps define. A
 * machine is stored as a serialised file named after it.
 */
@Messages({
    "Machine_name=Name",
    "Machine_type=Type",
    "Machine_brand=Brand",
    "Machine_model=Model",
    "Machine_year=Year",
    "Machine_purchaseDate=Purchase date",
    "Machine_purchasePrice=Purchase price",
    "Machine_mileage=Mileage",
    "Machine_longitude=Longitude",
    "Machine_latitude=Latitude"})
public abstract class Machine extends AbstractEntity {

    // Kept fixed so that stored machine files can still be read after compatible changes to the
    // class.
    private static final long serialVersionUID = 1L;
    // Also the property name createSheet passes to reflection, so it must stay equal to the
    // getName/setName pair.
    public static final String PROP_NAME = "name";
    // Fired with old and new both null; listeners read getLongitude and getLatitude for the new
    // position.
    public static final String PROP_POSITION = "position";
    private String name;
    private String type;
    private String brand;
    private String modelNumber;
    // A primitive, so it is 0 until set, while purchasePrice and mileage are boxed and may be
    // null.
    private int year;
    private Date purchaseDate;
    private Double purchasePrice;
    private Integer mileage;
    private double longitude;
    private double latitude;
    // Final and handed out as is by getProperties, so entries added through that list skip the
    // replace-by-name rule and fire no event.
    private final List<MachineProperty> properties = new ArrayList<>();
    // Not serialised; after a machine is read back it is null until getLookup builds it again.
    private transient Lookup lookup;

    protected Machine(EnterpriseIdProvider eip, ItemIdType itemIdType, String name) {
        super(eip, itemIdType);
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        String old = this.name;
        this.name = name;
        getPropertyChangeSupport().firePropertyChange(PROP_NAME, old, name);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        String old = this.type;
        this.type = type;
        // The event names are the same strings createSheet uses for reflection; renaming one
        // without the other splits them.
        getPropertyChangeSupport().firePropertyChange("type", old, type);
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        String old = this.brand;
        this.brand = brand;
        getPropertyChangeSupport().firePropertyChange("brand", old, brand);
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public void setModelNumber(String modelNumber) {
        String old = this.modelNumber;
        this.modelNumber = modelNumber;
        getPropertyChangeSupport().firePropertyChange("modelNumber", old, modelNumber);
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        int old = this.year;
        this.year = year;
        // The int values are boxed for the event.
        getPropertyChangeSupport().firePropertyChange("year", old, year);
    }

    public Date getPurchaseDate() {
        return purchaseDate;
    }

    public void setPurchaseDate(Date purchaseDate) {
        Date old = this.purchaseDate;
        this.purchaseDate = purchaseDate;
        getPropertyChangeSupport().firePropertyChange("purchaseDate", old, purchaseDate);
    }

    public Double getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(Double purchasePrice) {
        Double old = this.purchasePrice;
        this.purchasePrice = purchasePrice;
        getPropertyChangeSupport().firePropertyChange("purchasePrice", old, purchasePrice);
    }

    public Integer getMileage() {
        return mileage;
    }

    public void setMileage(Integer mileage) {
        Integer old = this.mileage;
        this.mileage = mileage;
        getPropertyChangeSupport().firePropertyChange("mileage", old, mileage);
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        double old = this.longitude;
        this.longitude = longitude;
        getPropertyChangeSupport().firePropertyChange("longitude", old, longitude);
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        double old = this.latitude;
        this.latitude = latitude;
        getPropertyChangeSupport().firePropertyChange("latitude", old, latitude);
    }

    // Sets both coordinates and fires one PROP_POSITION event; listeners of longitude or latitude
    // hear nothing from this call.
    public void setPosition(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
        getPropertyChangeSupport().firePropertyChange(PROP_POSITION, null, null);
    }

    /**
     * Adds an extra property, replacing one of the same name.
     */
    public void putProperty(MachineProperty property) {
        String propertyName = property.getMachinePropertyDefinition().getName();
        // Removes every entry with the same name and then appends, so a replaced property moves to
        // the end: with [a, b], putting a new b gives [a, b'].
        properties.removeIf(new Predicate<MachineProperty>() {

            @Override
            public boolean test(MachineProperty p) {
                return p.getMachinePropertyDefinition().getName().equals(propertyName);
            }
        });
        properties.add(property);
        // The old value is always passed as null, since the removed entry is not kept.
        getPropertyChangeSupport().firePropertyChange(propertyName, null, property.getValue());
    }

    public List<MachineProperty> getProperties() {
        return properties;
    }

    public Lookup getLookup() {
        if (lookup == null) {
            // Holds just this machine, so the lookup finds it as a Machine or as its subclass.
            lookup = Lookups.singleton(this);
        }
        return lookup;
    }

    /**
     * The machine's properties for a property sheet: the fixed ones, then the extra ones. Editing
     * a property sets it on this machine.
     */
    public Sheet createSheet() {
        Sheet sheet = Sheet.createDefault();
        Sheet.Set set = Sheet.createPropertiesSet();
        set.put(property(String.class, PROP_NAME, Bundle.Machine_name()));
        set.put(property(String.class, "type", Bundle.Machine_type()));
        set.put(property(String.class, "brand", Bundle.Machine_brand()));
        set.put(property(String.class, "modelNumber", Bundle.Machine_model()));
        // The value type must match the accessor signature exactly, int.class for
        // getYear/setYear(int) and Double.class for purchasePrice; a wrong one makes the
        // reflection constructor throw NoSuchMethodException, which property turns into an
        // IllegalStateException.
        set.put(property(int.class, "year", Bundle.Machine_year()));
        set.put(property(Date.class, "purchaseDate", Bundle.Machine_purchaseDate()));
        set.put(property(Double.class, "purchasePrice", Bundle.Machine_purchasePrice()));
        set.put(property(Integer.class, "mileage", Bundle.Machine_mileage()));
        set.put(property(double.class, "longitude", Bundle.Machine_longitude()));
        set.put(property(double.class, "latitude", Bundle.Machine_latitude()));
        sheet.put(set);
        // The extra set is added only when there are extra properties, so a machine without them
        // shows a single set.
        if (!properties.isEmpty()) {
            Sheet.Set extra = new Sheet.Set();
            extra.setName("extra");
            // The extra set is headed with the Model label.
            extra.setDisplayName(Bundle.Machine_model());
            for (MachineProperty property : properties) {
                extra.put(extraProperty(property));
            }
            sheet.put(extra);
        }
        return sheet;
    }

    private <T> Node.Property<T> property(Class<T> valueType, String property, String displayName) {
        try {
            // Finds the getter and setter named after the property on this machine, with the given
            // value type.
            PropertySupport.Reflection<T> p = new PropertySupport.Reflection<>(this, valueType, property);
            p.setName(property);
            p.setDisplayName(displayName);
            return p;
        } catch (NoSuchMethodException ex) {
            // Wrapped as unchecked so that createSheet declares no checked exception.
            throw new IllegalStateException(ex);
        }
    }

    /**
     * The extra property's editor, changes fired on this machine so that listeners save it.
     */
    private Node.Property extraProperty(final MachineProperty property) {
        final Node.Property p = property.getProperty();
        // The wrapper copies the name and the value type, uses the name as display name and has no
        // short description.
        return new PropertySupport.ReadWrite(p.getName(), p.getValueType(), p.getName(), null) {
            @Override
            public Object getValue() throws IllegalAccessException, InvocationTargetException {
                return p.getValue();
            }

            @Override
            public void setValue(Object val) throws IllegalAccessException, InvocationTargetException {
                // Read before setting so that the event carries the value the edit replaced.
                Object old = p.getValue();
                p.setValue(val);
                getPropertyChangeSupport().firePropertyChange(p.getName(), old, val);
            }

            @Override
            public PropertyEditor getPropertyEditor() {
                // Handing on the wrapped property's editor keeps editing in the sheet the same as
                // for the property itself.
                return p.getPropertyEditor();
            }
        };
    }

    @Override
    public String toString() {
        // The name; null if the machine was made without one.
        return name;
    }

    /**
     * How a machine, or a category of machines, shows: its display name and icons.
     */
    public interface MachineMetaInfo {

        String getDisplayName();

        String getSmallIconResource();

        String getLargeIconResource();
    }
}
