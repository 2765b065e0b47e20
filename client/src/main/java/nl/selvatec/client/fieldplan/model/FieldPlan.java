/*
 * Holds a plan's name and year as plain mutable values. It is serializable with a fixed version
 * id, and toString returns the name so that lists and combo boxes can show a plan directly.
 */
package nl.selvatec.client.fieldplan.model;

import java.io.Serializable;

/**
 * The plan of a farm's fields for one year, known by its name.
 */
public class FieldPlan implements Serializable {

    private static final long serialVersionUID = 1L;
    private String name;
    private int planYear;

    public FieldPlan(String name, int planYear) {
        this.name = name;
        this.planYear = planYear;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPlanYear() {
        return planYear;
    }

    public void setPlanYear(int planYear) {
        this.planYear = planYear;
    }

    @Override
    public String toString() {
        // Returns null when the plan was built or renamed with a null name.
        return name;
    }
}
