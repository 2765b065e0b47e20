/*
 * Contract for building an appliance that ties a remedy to an operation, and for listing the
 * remedies offered for a crop.
 */
package nl.selvatec.client.stock;

import java.util.List;

import nl.selvatec.client.model.Operation;
import nl.selvatec.client.model.Remedy;
import nl.selvatec.client.model.RemedyAppliance;
import nl.selvatec.client.model.crop.Crop;

public interface StockService {
    
  RemedyAppliance createAppliance(Remedy remedy, Operation operation);
  List<Remedy> getAllRemedies(Crop crop);
}
