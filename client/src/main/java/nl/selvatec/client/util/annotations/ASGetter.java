/*
 * Marker annotation with no members; ASGetterHandler writes getters for marked fields.
 */
package nl.selvatec.client.util.annotations;

public @interface ASGetter {
    
}
