/*
 * Lets layer providers be found through the default Lookup, either all of them or the one
 * registered under a given class.
 */
package nl.selvatec.client.geoviewer;

import java.util.List;

import org.openide.util.Lookup;

public interface LayerProvider extends Lookup.Provider {

    public static final class Locator {

        private Locator() {
        }

        public static List<LayerProvider> findall() {
            return (List<LayerProvider>)(List)Lookup.getDefault().lookupAll(LayerProvider.class);
        }

        public static <L extends LayerProvider> L findByClass(Class<L> clss) {
            return Lookup.getDefault().lookup(clss);
        }
    }
    
}
