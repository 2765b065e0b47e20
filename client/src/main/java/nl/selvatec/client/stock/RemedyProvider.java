/*
 * Source of remedies that the timed updater polls and merges into the stock.
 */
package nl.selvatec.client.stock;

import java.util.List;

import nl.selvatec.client.model.Remedy;

public interface RemedyProvider {

  List<Remedy> getRemedies();
}
