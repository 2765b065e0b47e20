/*
 * Holds one crop production unit as a bean whose setters report each change to the property
 * listeners of AbstractEntity. Every setter keeps the old value, stores the new one and calls fire
 * with a literal property name, so listeners must match those exact strings. Crop, classification
 * and variety are read through the crop instance rather than stored. The actual area is summed
 * from the crop fields on each call, while the planned area is kept as a field.
 */
package nl.selvatec.client.farm.model;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import nl.selvatec.client.crop.model.Classification;
import nl.selvatec.client.crop.model.Crop;
import nl.selvatec.client.crop.model.CropInstance;
import nl.selvatec.client.crop.model.Variety;
import nl.selvatec.client.model.AbstractEntity;
import nl.selvatec.client.model.EnterpriseIdProvider;
import nl.selvatec.client.model.ItemIdType;

/**
 * A crop production unit of a farm: a crop instance (crop, classification, variety) grown for a
 * period on a planned area, on the crop fields that make up its actual area. Stored by the
 * {@link CropProductionUnitManager} in the farm's {@code CPU} folder.
 */
public class CropProductionUnit extends AbstractEntity {

    private static final long serialVersionUID = 1L;
    /**
     * File extension and item id type of this kind of entity; the constructor passes ITEM_ID_TYPE
     * to AbstractEntity.
     */
    public static final String EXT = ItemIdType.CPU.defaultExt();
    public static final ItemIdType ITEM_ID_TYPE = ItemIdType.CPU;
    private String name;
    private String description;
    private Date startDate;
    private Date endDate;
    private Double plannedAreaInHectares;
    private Color color;
    private CropInstance cropInstance;
    /**
     * Final and never replaced; getCropFields hands out this same list.
     */
    private final List<CropField> cropFields = new ArrayList<>();

    public CropProductionUnit(EnterpriseIdProvider eip) {
        super(eip, ITEM_ID_TYPE);
    }

    private void fire(String property, Object old, Object value) {
        // PropertyChangeSupport sends no event when old and new values are equal and non-null, so
        // setting the same name twice notifies listeners once.
        getPropertyChangeSupport().firePropertyChange(property, old, value);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        String old = this.name;
        this.name = name;
        fire("name", old, name);
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        String old = this.description;
        this.description = description;
        fire("description", old, description);
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        Date old = this.startDate;
        this.startDate = startDate;
        fire("startDate", old, startDate);
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        Date old = this.endDate;
        this.endDate = endDate;
        fire("endDate", old, endDate);
    }

    public Double getPlannedAreaInHectares() {
        return plannedAreaInHectares;
    }

    public void setPlannedAreaInHectares(Double plannedAreaInHectares) {
        Double old = this.plannedAreaInHectares;
        this.plannedAreaInHectares = plannedAreaInHectares;
        fire("plannedAreaInHectares", old, plannedAreaInHectares);
    }

    /**
     * @return the area of the crop fields
     */
    public Double getActualAreaInHectares() {
        // A field without an area counts as zero: fields of 2.5, none and 1.0 give 3.5, and no
        // fields at all give 0.0 rather than null.
        double area = 0;
        for (CropField cropField : cropFields) {
            area += cropField.getAreaInHectares() == null ? 0 : cropField.getAreaInHectares();
        }
        return area;
    }

    public Color getColor() {
        return color;
    }

    public void setColor(Color color) {
        Color old = this.color;
        this.color = color;
        fire("color", old, color);
    }

    public CropInstance getCropInstance() {
        return cropInstance;
    }

    public void setCropInstance(CropInstance cropInstance) {
        CropInstance old = this.cropInstance;
        this.cropInstance = cropInstance;
        fire("cropInstance", old, cropInstance);
    }

    public Crop getCrop() {
        // Null without a crop instance, so callers of getCrop, getClassification and getVariety
        // must handle null.
        return cropInstance == null ? null : cropInstance.getCrop();
    }

    public Classification getClassification() {
        return cropInstance == null ? null : cropInstance.getClassification();
    }

    public Variety getVariety() {
        return cropInstance == null ? null : cropInstance.getVariety();
    }

    public Iterable<CropField> getCropFields() {
        return cropFields;
    }

    @Override
    public String toString() {
        // Null until a name is set.
        return name;
    }
}
