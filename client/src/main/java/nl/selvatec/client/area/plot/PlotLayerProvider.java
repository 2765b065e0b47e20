/*
 * Registers with the NetBeans lookup as a LayerProvider whose own lookup holds one PlotLayer,
 * created once when the provider is instantiated.
 */
package nl.selvatec.client.area.plot;

import nl.selvatec.client.geoviewer.LayerProvider;

import org.openide.util.Lookup;
import org.openide.util.lookup.AbstractLookup;
import org.openide.util.lookup.InstanceContent;
import org.openide.util.lookup.ServiceProvider;

// Provides a single plot layer through its lookup
@ServiceProvider(service = LayerProvider.class)
public class PlotLayerProvider implements LayerProvider {

    private final InstanceContent lookupContent;
    private final Lookup lookup;

    public PlotLayerProvider() {
        lookupContent = new InstanceContent();
        lookup = new AbstractLookup(lookupContent);
        // The content backs the lookup, so adding the layer here makes it visible to anyone
        // querying getLookup.
        lookupContent.add(new PlotLayer("plot.node.name"));
    }

    @Override
    public Lookup getLookup() {
        return lookup;
    }
}
