package nl.selvatec.client.planning.tactical.wizard.spray;

/**
 * Exception that is thrown when no {@link ProductionUnit} could be found.
 *
 */
public class ProductionUnitNotFoundException extends java.lang.Exception {

    /**
     * Creates a new instance of {@link ProductionUnitNotFoundException} without
     * detail message.
     */
    public ProductionUnitNotFoundException() {
    }

    /**
     * Constructs an instance of {@link ProductionUnitNotFoundException} with the
     * specified detail message.
     *
     * @param msg the detail message.
     */
    public ProductionUnitNotFoundException(String msg) {
        // Leaves the cause unset, so it can be initialised once later through initCause.
        super(msg);
    }

    /**
     * Constructs an instance of {@link ProductionUnitNotFoundException} with the
     * specified detail message and specified {@link Throwable cause}.
     *
     * @param message the detail message
     * @param cause   the cause
     */
    public ProductionUnitNotFoundException(String message, Throwable cause) {
        // Keeps the cause so the stack trace shows the underlying failure beneath this one.
        super(message, cause);
    }

    /**
     * Constructs an instance of {@link ProductionUnitNotFoundException} with the
     * specified {@link Throwable cause}.
     *
     * @param cause the cause
     */
    public ProductionUnitNotFoundException(Throwable cause) {
        // With only a cause, the detail message comes from the cause's toString, or stays null
        // when the cause is null.
        super(cause);
    }
}
