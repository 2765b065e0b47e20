/*
 * Carries the name, geometry, area and period of part of a field as a plain serializable bean. Its
 * setters fire no change events. Unlike Field and TreatmentZone, the area is set on its own rather
 * than computed from the geometry, so the two can disagree unless the caller keeps them in step.
 */
package nl.selvatec.client.field.model;

import com.vividsolutions.jts.geom.Geometry;

import java.io.Serializable;
import java.util.Date;

/**
 * The part of a field that a field plan covers in its period.
 */
public class PartField implements Serializable {

    private static final long serialVersionUID = 1L;
    private String name;
    private Geometry geometry;
    private Double areaInHectares;
    private Date startDate;
    private Date endDate;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Geometry getGeometry() {
        return geometry;
    }

    public void setGeometry(Geometry geometry) {
        this.geometry = geometry;
    }

    public Double getAreaInHectares() {
        return areaInHectares;
    }

    public void setAreaInHectares(Double areaInHectares) {
        this.areaInHectares = areaInHectares;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }
}
