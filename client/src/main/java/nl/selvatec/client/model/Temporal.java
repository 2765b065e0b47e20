/*
 * Describes a named item with start and end dates that can nest further such items as children.
 */
package nl.selvatec.client.model;

import java.util.Date;
import java.util.List;

public interface Temporal {

    public Date getStartDate();

    public Date getEndDate();
    
    public String getName();
    
    public List<Temporal> getTemporalChildren();
}
