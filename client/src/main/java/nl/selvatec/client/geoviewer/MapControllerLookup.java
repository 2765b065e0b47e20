/*
 * Keeps one process-wide registry of MapController objects. All static methods and the singleton
 * instance share a single InstanceContent behind one AbstractLookup, so adding or removing a
 * controller shows up in every query and result taken from it.
 */
package nl.selvatec.client.geoviewer;

import org.openide.util.Lookup;
import org.openide.util.lookup.AbstractLookup;
import org.openide.util.lookup.InstanceContent;

public class MapControllerLookup extends Lookup {

    private final static InstanceContent lookupContent = new InstanceContent();
    private final static Lookup lookup = new AbstractLookup(lookupContent);
    private final static MapControllerLookup instance = new MapControllerLookup();

    /**
     * The returned result stays live, so listeners attached to it hear of later additions and
     * removals.
     */
    public static Lookup.Result<MapController> getLookupResult() {
        return lookup.lookupResult(MapController.class);
    }

    static Lookup getLookup() {
        return lookup;
    }

    public static MapControllerLookup getInstance() {
        return instance;
    }

    public static void addMapController(MapController mapController) {
        lookupContent.add(mapController);
    }

    public static void removeMapController(MapController mapController) {
        lookupContent.remove(mapController);
    }

    /**
     * Being private, it keeps instance as the only MapControllerLookup.
     */
    private MapControllerLookup() {
    }

    /**
     * Returns a registered instance of clazz, or null when none is registered.
     */
    @Override
    public <T> T lookup(Class<T> clazz) {
        return lookup.lookup(clazz);
    }

    @Override
    public <T> Lookup.Result<T> lookup(Lookup.Template<T> tmplt) {
        return lookup.lookup(tmplt);
    }
}
