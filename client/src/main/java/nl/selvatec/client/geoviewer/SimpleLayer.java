package nl.selvatec.client.geoviewer;

/**
 * A layer that is only a name, without palette, category or data provider.
 */
public class SimpleLayer extends BaseLayer {

    public SimpleLayer(String name) {
        // Uses BaseLayer's two-argument constructor with a null palette.
        super(null, name);
    }
}
