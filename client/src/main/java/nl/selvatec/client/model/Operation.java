package nl.selvatec.client.model;

import java.io.Serializable;
import java.util.Date;

/**
 * A planned operation on a production unit, of one {@link Type}.
 */
public class Operation implements Serializable {

    private static final long serialVersionUID = 1L;
    private Type type;
    private Date planDate;
    private ProductionUnit productionUnit;

    /**
     * Leaves type, date and unit null, and only planDate has a setter afterwards.
     */
    public Operation() {
    }

    public Operation(Type type, Date planDate, ProductionUnit productionUnit) {
        this.type = type;
        this.planDate = planDate;
        this.productionUnit = productionUnit;
    }

    public Type getType() {
        return type;
    }

    public Date getPlanDate() {
        return planDate;
    }

    public void setPlanDate(Date planDate) {
        this.planDate = planDate;
    }

    public ProductionUnit getProductionUnit() {
        return productionUnit;
    }

    /**
     * The kinds of operation that can be planned.
     */
    public enum Type {
        /**
         * The only kind, so every typed operation is a spray.
         */
        SPRAY
    }
}
