/*
 * Plain serializable holder for a production unit: its id, name, acreage, field plan, race and
 * period. All of these are set through setters, with nothing checked or derived.
 */
package nl.selvatec.client.model;

import java.io.Serializable;
import java.util.Date;

import nl.selvatec.client.fieldplan.model.FieldPlan;

/**
 * A production unit: a race grown on an acreage within a field plan for a period. Operations are
 * planned on it.
 */
public class ProductionUnit implements Serializable {

    private static final long serialVersionUID = 1L;
    private long id;
    private String name;
    /**
     * A Double, so it is null when no acreage is known; callers must check before unboxing.
     */
    private Double acreage;
    private FieldPlan fieldPlan;
    private Race race;
    /**
     * Start and end are separate fields; nothing here requires start before end, or either one to
     * be set.
     */
    private Date startDate;
    private Date endDate;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return the area in hectares
     */
    public Double getAcreage() {
        return acreage;
    }

    public void setAcreage(Double acreage) {
        this.acreage = acreage;
    }

    public FieldPlan getFieldPlan() {
        return fieldPlan;
    }

    public void setFieldPlan(FieldPlan fieldPlan) {
        this.fieldPlan = fieldPlan;
    }

    public Race getRace() {
        return race;
    }

    public void setRace(Race race) {
        this.race = race;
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

    @Override
    public String toString() {
        // Shown by name, so a unit without a name prints as null in string concatenation.
        return name;
    }
}
