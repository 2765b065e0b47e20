package nl.selvatec.client.model;

import java.beans.PropertyChangeListener;

/**
 * Basic interface for all entities: include the AgroURI by which the
 * entity can be identified and the entity's unique identification number.
 *
 * The ItemIdType and ItemIdNumber are to be included in the AgroURI.
 * 
 */
public interface Entity {
    
    /**
     * The property name for URI changes; pass it to the named addPropertyChangeListener to hear
     * only those events.
     */
    public static final String PROP_URI = "URI";
    
    /**
     * EnterpriseIdProvider.Util.isSameFarm compares entities through this URI.
     */
    AgroURI getURI();
    
    ItemIdType getItemIdType();
    
    /**
     * Return the entity's (unique) item id number. This may return an empty string
     * but should never return null.
     * 
     * @return the item id number
     */
    String getItemIdNumber();    
    
    
    void addPropertyChangeListener(PropertyChangeListener l);
    
    void removePropertyChangeListener(PropertyChangeListener l);
    
    void addPropertyChangeListener(String name, PropertyChangeListener l);
    
    void removePropertyChangeListener(String name, PropertyChangeListener l);

            
}
