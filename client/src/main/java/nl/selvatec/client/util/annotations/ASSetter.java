/*
 * Marker annotation with no members; ASSetterHandler writes change-firing setters for marked
 * fields.
 */
package nl.selvatec.client.util.annotations;

public @interface ASSetter {
    
}
