/*
 * Keeps an in-memory registry of field providers. register appends to an ArrayList, so the same
 * provider can be added twice, and unregister removes only the first matching entry.
 * getFieldProviders returns the live list, not a copy, so callers see later registrations and can
 * change it directly.
 */
package nl.selvatec.client.field;

import java.util.ArrayList;
import java.util.List;

import nl.selvatec.client.field.model.FieldProvider;
import nl.selvatec.client.field.model.FieldService;

public class FieldServiceImpl implements FieldService {

    private List<FieldProvider> fieldProviders;

    public FieldServiceImpl() {
        fieldProviders = new ArrayList<FieldProvider>();
    }

    @Override
    public void register(FieldProvider fieldProvider) {
        fieldProviders.add(fieldProvider);
    }

    @Override
    public void unregister(FieldProvider fieldProvider) {
        fieldProviders.remove(fieldProvider);
    }

    @Override
    public List<FieldProvider> getFieldProviders() {
        return fieldProviders;
    }
}
