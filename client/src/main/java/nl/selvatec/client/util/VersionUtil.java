/*
 * Finds the specification version of an installed module by code name, scanning the update
 * manager's units and returning "unknown" when none matches.
 */
package nl.selvatec.client.util;

import java.util.List;
import org.netbeans.api.autoupdate.UpdateElement;
import org.netbeans.api.autoupdate.UpdateManager;
import org.netbeans.api.autoupdate.UpdateUnit;

/**
 * Helper class to get the version of installed modules.
 */
public class VersionUtil {

    public static String getVersion(String codeName) {
        List<UpdateUnit> units = UpdateManager.getDefault().getUpdateUnits();
        for (UpdateUnit unit : units) {
            UpdateElement installedElement = unit.getInstalled();
            // Units that are only available and not installed have no installed element and are
            // skipped; the first installed match wins.
            if (installedElement != null && installedElement.getCodeName().equals(codeName)) {
                return installedElement.getSpecificationVersion();
            }
        }
        return "unknown";
    }
}
