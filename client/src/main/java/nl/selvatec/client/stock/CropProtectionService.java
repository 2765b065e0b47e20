/*
 * Declares the single operation that supplies a list of crop protections.
 */
package nl.selvatec.client.stock;

import java.util.List;

import nl.selvatec.client.model.CropProtection;

public interface CropProtectionService {
  
  List<CropProtection> getCropProtections() ;
}
