/*
 * Declares a registry of field providers, which can be registered, unregistered and listed.
 */
package nl.selvatec.client.field.model;

import java.util.List;

public interface FieldService {

    public void register(FieldProvider fieldProvider);

    void unregister(FieldProvider fieldProvider);

    public List<FieldProvider> getFieldProviders();
}
