package nl.selvatec.client.util;

/**
 * Unchecked, so WKT parse failures propagate without throws clauses.
 */
public class WktToGeometryConversionException extends RuntimeException {

    /**
     * Constructs an instance of <code>WktToGeometryConversionException</code> with the specified cause.
     * @param t the cause.
     */
    public WktToGeometryConversionException(Throwable t) {
        super(t);
    }

    /**
     * Constructs an instance of <code>WktToGeometryConversionException</code> with the specified detail message.
     * @param msg the detail message.
     * @param t the cause.
     */
    public WktToGeometryConversionException(String msg, Throwable t) {
        // Used by wktToGeometry with the original ParseException as the cause.
        super(msg, t);
    }

    public WktToGeometryConversionException(String msg) {
        super(msg);
    }

    /**
     * Creates a new instance of <code>WktToGeometryConversionException</code> without detail message.
     */
    public WktToGeometryConversionException() {
        super();
    }

}
