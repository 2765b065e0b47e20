package nl.selvatec.client.planning.tactical.wizard.spray;

/**
 * Exception that is thrown when no {@link Remedy} could be found.
 *
 */
public class RemedyNotFoundException extends java.lang.Exception {

    /**
     * Creates a new instance of <code>RemedyNotFoundException</code> without
     * detail message.
     */
    public RemedyNotFoundException() {
    }

    /**
     * Constructs an instance of <code>RemedyNotFoundException</code> with the
     * specified detail message.
     *
     * @param msg the detail message.
     */
    public RemedyNotFoundException(String msg) {
        // Leaves the cause unset, so it can still be set once through initCause.
        super(msg);
    }

    /**
     * Constructs an instance of <code>RemedyNotFoundException</code> with the
     * specified detail message and specified {@link Throwable cause}.
     *
     * @param message the detail message
     * @param cause the cause
     */
    public RemedyNotFoundException(String message, Throwable cause) {
        // Keeps the cause so the stack trace shows the underlying failure beneath this one.
        super(message, cause);
    }

    /**
     * Constructs an instance of <code>RemedyNotFoundException</code> with the
     * specified {@link Throwable cause}.
     *
     * @param cause the cause
     */
    public RemedyNotFoundException(Throwable cause) {
        // With only a cause, the detail message comes from the cause's toString, or stays null
        // when the cause is null.
        super(cause);
    }
}
