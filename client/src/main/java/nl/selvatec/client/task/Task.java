package nl.selvatec.client.task;

import java.util.ArrayList;
import java.util.List;

import nl.selvatec.client.model.AbstractEntity;
import nl.selvatec.client.model.EnterpriseIdProvider;
import nl.selvatec.client.model.ItemIdType;

import org.openide.util.Lookup;
import org.openide.util.lookup.AbstractLookup;
import org.openide.util.lookup.InstanceContent;

/**
 * A task of a farm: a named entity whose lookup holds the items it is about (fields, treatment
 * zones, vehicles, implements). The items are stored with the task; the lookup is rebuilt from
 * them after loading.
 */
public abstract class Task extends AbstractEntity implements Lookup.Provider {

    private static final long serialVersionUID = 1L;
    public static final String PROP_NAME = "name"; //NOI18N
    public static final String PROP_ITEMS = "items"; //NOI18N
    private String name;
    private final List<Object> items = new ArrayList<>();
    private transient InstanceContent content;
    private transient Lookup lookup;

    protected Task(EnterpriseIdProvider eip, ItemIdType itemIdType, String name) {
        super(eip, itemIdType);
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        String old = this.name;
        this.name = name;
        getPropertyChangeSupport().firePropertyChange(PROP_NAME, old, name);
    }

    @Override
    public synchronized Lookup getLookup() {
        if (lookup == null) {
            content = new InstanceContent();
            lookup = new AbstractLookup(content);
            for (Object item : items) {
                content.add(item);
            }
        }
        return lookup;
    }

    /**
     * Adds an item to the task once; an item it holds already is left alone.
     */
    public void add(Object item) {
        getLookup();
        if (!items.contains(item)) {
            items.add(item);
            content.add(item);
            getPropertyChangeSupport().firePropertyChange(PROP_ITEMS, null, item);
        }
    }

    @Override
    public String toString() {
        return name;
    }
}
