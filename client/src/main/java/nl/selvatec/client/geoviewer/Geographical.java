package nl.selvatec.client.geoviewer;

import com.vividsolutions.jts.geom.Envelope;

/**
 * Something that can be drawn on a map.
 *
 * @param <R> what is drawn: a geometry or a grid coverage
 */
public interface Geographical<R> {

    /**
     * The object to draw within the given envelope, or null when nothing of it lies there.
     */
    public R getRenderObject(Envelope envelope);

    /**
     * Text shown as the tooltip for this object on the map.
     */
    public String getTooltipText();
}
