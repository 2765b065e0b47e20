package nl.selvatec.client.model;

import javax.persistence.EntityManager;

import nl.selvatec.client.db.test.BaseContextTest;
import nl.selvatec.client.db.test.JPASessionLocator;
import nl.selvatec.client.db.test.TestEntityManagerProvider;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.*;

/**
 * A crop protection with its agent and active substance is stored through 013's test provider
 * (unit "test", in-memory HSQLDB), committed and found again by a fresh entity manager.
 */
public class CropProtectionPersistenceTest extends BaseContextTest {

    private final TestEntityManagerProvider provider = new TestEntityManagerProvider();

    @After
    public void closeEntityManager() {
        JPASessionLocator.closeEntityManager();
    }

    @Test
    public void persistedCropProtectionIsFoundAgain() {
        ActiveSubstance substance = new ActiveSubstance();
        substance.setName("glyphosate");
        substance.setPercentage(36);
        Agent agent = new Agent();
        agent.setName("Roundup");
        agent.getActiveSubstance().add(substance);
        CropProtection cropProtection = new CropProtection.Builder().build();
        cropProtection.setAuthorizationNumber(12345);
        cropProtection.setApplicationMethod("spraying");
        cropProtection.setAgent(agent);

        EntityManager em = provider.getEntityManager(TEST_MODULE);
        em.getTransaction().begin();
        em.persist(cropProtection);
        em.getTransaction().commit();
        long id = cropProtection.getId();
        JPASessionLocator.closeEntityManager();

        EntityManager fresh = provider.getEntityManager(TEST_MODULE);
        CropProtection found = fresh.find(CropProtection.class, id);
        assertNotNull(found);
        assertNotSame(cropProtection, found);
        assertEquals("spraying", found.getApplicationMethod());
        assertEquals("Roundup", found.getAgent().getName());
        assertEquals(1, found.getAgent().getActiveSubstance().size());
        assertEquals("glyphosate", found.getAgent().getActiveSubstance().get(0).getName());
        assertEquals(36, found.getAgent().getActiveSubstance().get(0).getPercentage());

        CropProtection byNumber = fresh.createNamedQuery(CropProtection.Q_FIND_CROPPROTECTION_BY_AUTHORIZATION_NUMBER, CropProtection.class)
                .setParameter("authorizationNumber", 12345)
                .setParameter("applicationMethod", "spraying")
                .getSingleResult();
        assertEquals(id, byNumber.getId());
    }
}
