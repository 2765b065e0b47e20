/*
 * Reads and writes CropProtection entities through the JPA entity manager inherited from
 * CommonModelService, calling startTransaction before any entity manager work. The three writers
 * (ending, persisting, removing) commit that transaction themselves, while the three finders only
 * run a named query and return its list without committing. Ending a protection stamps its end
 * date and merges it rather than deleting it. Lookups by crop patch every result before returning
 * it.
 */
package nl.selvatec.client.stock;

import java.util.Date;
import java.util.List;

import javax.persistence.NoResultException;
import javax.persistence.Query;

import nl.selvatec.client.model.CommonModelService;
import nl.selvatec.client.model.ConcentrationDosageUnit;
import nl.selvatec.client.model.CropProtection;
import nl.selvatec.client.model.DosageUnit;
import nl.selvatec.client.model.crop.Crop;

public class StockServiceImpl extends CommonModelService implements StockService {

  /** {@inheritDoc} */
  @Override
  public final List<CropProtection> findCropProtectionByAuthorizationNumberAndApplicationMethod(
      final int authorizationNumber, final String applicationMethod) {
    try {
      startTransaction();

      Query query = getEntityManager().createNamedQuery("findCropProtectionByAthorizationNumber");
      query.setParameter("authorizationNumber", authorizationNumber);
      query.setParameter("applicationMethod", applicationMethod);

      return query.getResultList();
    } catch (final NoResultException ex) {
      return null;
    }
  }

  /** {@inheritDoc} */
  @Override
  public boolean endCropProtection(final CropProtection cropProtection) {
    // A protection counts as ended once dateUntil is set; an already ended one is left untouched
    // and false is returned, so a second call changes nothing.
    if (cropProtection.getDateUntil() == null) {
      startTransaction();

      cropProtection.setDateUntil(new Date());
      // merge rather than persist, because the entity already exists and may be detached from this
      // entity manager.
      getEntityManager().merge(cropProtection);
      getEntityManager().getTransaction().commit();
      return true;
    }
    return false;
  }

  /** {@inheritDoc} */
  @Override
  public void persistInTransaction(final CropProtection cropProtection) {
    startTransaction();

    getEntityManager().persist(cropProtection);

    getEntityManager().getTransaction().commit();
  }

  /** {@inheritDoc} */
  @Override
  public void removeCropProtection(final CropProtection cropProtection) {
    startTransaction();

    getEntityManager().remove(cropProtection);

    getEntityManager().getTransaction().commit();
  }

  /** {@inheritDoc} */
  @Override
  public List<CropProtection> findAllCropProtections() {
    startTransaction();

    return getEntityManager().createNamedQuery("findAllCropProtections").getResultList();
  }

  /** {@inheritDoc} */
  @Override
  public List<CropProtection> getCropProtectionByCrop(final Crop crop) {
    startTransaction();
    
    Query query = getEntityManager().createNamedQuery("findCropProtectionsByCropKey");
    // Matching is on the crop's bundle key, not on the Crop object itself.
    query.setParameter("cropKey", crop.getBundleKey());
    List<CropProtection> cropProtections = query.getResultList();
    
    // Each result gets the caller's Crop instance, and both dosage units are reset to UNKNOWN,
    // overwriting whatever the query loaded.
    for(CropProtection cropProtection: cropProtections){
      cropProtection.setCrop(crop);
      cropProtection.setDosageUnit(DosageUnit.UNKNOWN);
      cropProtection.setConcentrationDosageUnit(ConcentrationDosageUnit.UNKNOWN);
    }
    return cropProtections;
  }
  
  
  protected void initExplorer() {
    // do nothing
  }

  protected String getModuleName() {
    return "stock-api";
  }
}
