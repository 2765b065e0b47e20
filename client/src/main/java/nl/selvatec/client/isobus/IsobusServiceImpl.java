/*
 * Resolves the part fields referenced by imported task data to PartField entities in the database,
 * looking each one up by a number taken from its id.
 */
package nl.selvatec.client.isobus;

import java.util.ArrayList;
import java.util.List;

import nl.selvatec.client.field.model.PartField;
import nl.selvatec.client.isobus.model.IsobusTaskData;
import nl.selvatec.client.isobus.model.Partfield;
import nl.selvatec.client.model.CommonModelService;

public final class IsobusServiceImpl extends CommonModelService implements IsobusService {

    @Override
    protected String getModuleName() {
        return IsobusModule.MODULE_NAME;
    }

    @Override
    protected void initExplorer() {
    }

    @Override
    public List<PartField> getPartFields(IsobusTaskData isobus) {
        List<PartField> partFields = new ArrayList<>();
        for (Partfield partField : isobus.getPFD()) {
            // Every "PFD" and "-" is removed and the rest must be a decimal integer, e.g. "PFD-12"
            // becomes 12; any other remainder makes parseInt throw.
            String partFieldId = partField.getId().replace("PFD", "").replace("-", "");
            PartField found = getPartFieldById(Integer.parseInt(partFieldId));
            if (found == null) {
                // One unknown part field aborts the whole call, so callers get either every match
                // in PFD order or an exception.
                throw new UnsupportedOperationException("PartField not found, must be available in system");
            }
            partFields.add(found);
        }
        return partFields;
    }

    @Override
    public PartField getPartFieldById(long id) {
        // find returns null when no row has this id, which getPartFields turns into an exception.
        return getEntityManager().find(PartField.class, id);
    }
}
