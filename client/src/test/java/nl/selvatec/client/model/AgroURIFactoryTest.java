package nl.selvatec.client.model;

import org.netbeans.api.project.Project;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;
import org.openide.util.Lookup;
import org.openide.util.lookup.Lookups;

import org.junit.Test;

import static org.junit.Assert.*;

/**
 * Ids from the registered generator and URIs built for a project's enterprise id.
 */
public class AgroURIFactoryTest {

    @Test
    public void generatedIdsDifferPerCall() {
        EntityIdGenerator generator = EntityIdGenerator.Locator.getInstance();
        assertTrue(generator instanceof SimpleEntityIdGenerator);
        long first = generator.generateId(ItemIdType.FLD);
        long second = generator.generateId(ItemIdType.FLD);
        assertNotEquals(first, second);
    }

    @Test
    public void createsURIOfProjectEnterpriseId() {
        AgroURIFactory factory = AgroURIFactory.create(new FarmProject(IssuingAgency.AGRONL, "12345678"));

        AgroURI uri = factory.createURI(ItemIdType.TZN, "7");
        assertEquals("AGRONL/12345678/TZN/7", uri.toString());

        AgroURI generated = factory.createURI(ItemIdType.FLD);
        assertEquals(IssuingAgency.AGRONL, generated.getIssuingAgency());
        assertEquals("12345678", generated.getEnterpriseId());
        assertEquals(ItemIdType.FLD, generated.getItemIdType());
        assertNotEquals(generated, factory.createURI(ItemIdType.FLD));
    }

    private static final class FarmProject implements Project {

        private final Lookup lookup;

        FarmProject(final IssuingAgency agency, final String enterpriseId) {
            lookup = Lookups.singleton(new EnterpriseIdProvider() {
                @Override
                public IssuingAgency getIssuingAgency() {
                    return agency;
                }

                @Override
                public String getEnterpriseId() {
                    return enterpriseId;
                }
            });
        }

        @Override
        public FileObject getProjectDirectory() {
            return FileUtil.createMemoryFileSystem().getRoot();
        }

        @Override
        public Lookup getLookup() {
            return lookup;
        }
    }
}
