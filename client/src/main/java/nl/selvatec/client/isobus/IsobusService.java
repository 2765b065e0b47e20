package nl.selvatec.client.isobus;

import java.util.List;

import nl.selvatec.client.field.model.PartField;
import nl.selvatec.client.isobus.model.IsobusTaskData;

public interface IsobusService {

    /**
     * Returns the part fields referenced by the given Isobus data.
     */
    List<PartField> getPartFields(IsobusTaskData isobus);

    /**
     * The implementation returns null when no part field has this id.
     */
    PartField getPartFieldById(long id);
}
