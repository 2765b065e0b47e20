package eu.agrosense.client.grid;

import com.vividsolutions.jts.geom.Coordinate;

import nl.selvatec.client.model.EnterpriseIdProvider;

/**
 * Hands out sections of grids; found in the default Lookup.
 */
public interface GridProvider {

    /**
     * The section of the farm's own grid that covers the box from min to max. It holds the values
     * written into that grid before, and what is written into it is kept for the farm.
     */
    Grid getDefaultGridSection(EnterpriseIdProvider eip, Coordinate min, Coordinate max);

    /**
     * A section of the same cell size that belongs to no farm; its values are not kept.
     */
    Grid getTemporaryGridSection(Coordinate min, Coordinate max);
}
