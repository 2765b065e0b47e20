/*
 * Marks the fields that both the equals and hashCode handlers write code for.
 */
package nl.selvatec.client.util.annotations;

public @interface ASIdentifying {
}
