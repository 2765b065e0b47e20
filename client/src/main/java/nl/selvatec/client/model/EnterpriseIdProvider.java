package nl.selvatec.client.model;

import org.netbeans.api.project.Project;
import org.netbeans.api.project.ui.OpenProjects;
import org.openide.util.Lookup;

/**
 * The EnterpriseIdProvider interface is meant to uniquely identify any object
 * that can be managed in a single project. An implementing domain object must
 * therefore be retrieved from a single project lookup.
 */
public interface EnterpriseIdProvider {

    /**
     * Get the IssuingAgency that is responsible for issuing the enterprise id
     * uniquely within a project.
     *
     * @return the IssuingAgency
     */
    IssuingAgency getIssuingAgency();

    /**
     * Get the Enterprise ID that uniquely identifies the item id in combination
     * with an IssuingAgency.
     *
     * @return the Enterprise ID
     */
    public String getEnterpriseId();

    /**
     * Instances of this class can find an open project in which a given item with
     * a EnterpriseIdProvider is present.
     *
     */
    public static abstract class ProjectFinder {

        /**
         * A ProjectFinder registered in the default Lookup takes precedence. Without one, a new
         * OpenProjectFinder is created on every call.
         */
        public static ProjectFinder getDefault() {
            ProjectFinder pf = Lookup.getDefault().lookup(ProjectFinder.class);
            if (pf == null) {
                pf = new OpenProjectFinder();
            }
            return pf;
        }

        /**
         * Use this if you know the default finder is the most suitable.
         * @param eip the item for which you want to find the project
         * @return the project, or null if it can't be found.
         */
        public static Project find(EnterpriseIdProvider eip) {
            // eip must not be null; the open-project search dereferences it as soon as any open
            // project has a provider.
            return getDefault().findProject(eip);
        }
        
        /**
         * Find the project associated with the given EnterpriseIdProvider.
         *
         * @param eip the item for which you want to find the project
         * @return the project, or null if it can't be found.
         */
        public abstract Project findProject(EnterpriseIdProvider eip);
        
    }
    
    /**
     * Searches the open projects' lookups for a matching Enterprise Id.
     */
    public static class OpenProjectFinder extends ProjectFinder {

        @Override
        public Project findProject(EnterpriseIdProvider eip) {
            
            // Projects are checked in the order OpenProjects returns them, and the first match is
            // returned even if later projects match too.
            for (Project project : OpenProjects.getDefault().getOpenProjects()) {
                EnterpriseIdProvider projectEip = project.getLookup().lookup(EnterpriseIdProvider.class);
                // The issuing agency is compared by reference (==) and the enterprise id with
                // equals. A project provider whose enterprise id is null throws here.
                if (projectEip != null
                        && projectEip.getIssuingAgency() == eip.getIssuingAgency()
                        && projectEip.getEnterpriseId().equals(eip.getEnterpriseId())) {
                    return project;
                }
            }
            
            // Null when no project is open or none matches.
            return null;
            
        }
        
    }
    
    /**
     * Util class allows to check whether items belong to the same farm, by
     * comparing the data found via EnterpriseIdProvider interface.
     *
     */
    public class Util {

        /**
         * Verify that eip1 and eip2 belong to the same farm using the data
         * supplied via the EnterpriseIdProvider interface.
         *
         * False if either is null.
         *
         * @param eip1
         * @param eip2
         * @return true if both have the same issuing agency and enterprise id
         */
        public static boolean isSameFarm(EnterpriseIdProvider eip1, EnterpriseIdProvider eip2) {
            // Null-safe, unlike the dereference in OpenProjectFinder.
            if (eip1 == null || eip2 == null) {
                return false;
            }
            // Uses the same matching rule as OpenProjectFinder, so "same farm" and "same project"
            // agree.
            return eip1.getIssuingAgency() == eip2.getIssuingAgency()
                    && eip1.getEnterpriseId().equals(eip2.getEnterpriseId());
        }
        
        /**
         * Verify that e1 and e2 belong to the same farm using the data supplied
         * via the EnterpriseIdProvider interface of their URIs.
         *
         * False if either is null.
         *
         * @param e1
         * @param e2
         * @return true if the URIs of both belong to the same farm
         */
        public static boolean isSameFarm(Entity e1, Entity e2) {
            // A null URI on either side also yields false rather than an exception, because both
            // overloads check for null.
            if (e1 == null || e2 == null) {
                return false;
            }
            return isSameFarm(e1.getURI(), e2.getURI());
        }
        
    }
    
}
