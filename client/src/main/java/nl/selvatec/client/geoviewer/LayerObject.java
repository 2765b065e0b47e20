/*
 * Defines a map object that pairs a bean with a JTS geometry and offers its own actions. A helper
 * builds one action list from three sources in order: actions registered in the default Lookup,
 * the object's own actions, and any extra actions.
 */
package nl.selvatec.client.geoviewer;

import com.vividsolutions.jts.geom.Geometry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.Action;

import nl.selvatec.client.model.Bean;

import org.openide.util.Lookup;

public interface LayerObject<G extends Geometry, B extends Bean> {

    public B getObject();

    public G getGeometry();

    public String getKey();

    public Object getKeyAttributeValue();
    
    public String getTooltipText();

    public long getId();

    public void save();
    
    public LayerObjectAction[] getActions();

    static class Actions {

        private Actions() {
        }

        /**
         * Registered actions come first, then the object's own; a null or empty array from
         * getActions adds nothing.
         */
        public static Action[] mergeActions(LayerObject layerObject) {
            List<LayerObjectAction> globalActions = new ArrayList<LayerObjectAction>(Lookup.getDefault().lookupAll(LayerObjectAction.class));
            LayerObjectAction[] specificActions = layerObject.getActions();
            if (specificActions != null && specificActions.length > 0) {
                globalActions.addAll(Arrays.asList(specificActions));
            }
            return globalActions.toArray(new Action[0]);
        }

        /**
         * Works like the one-argument form but appends the given actions last. With two
         * registered, one object and two extra actions, the result holds five in that order. Null
         * or empty varargs add nothing.
         */
        public static Action[] mergeActions(LayerObject layerObject, Action... actions) {
            List<Action> globalActions = new ArrayList<Action>(Lookup.getDefault().lookupAll(LayerObjectAction.class));
            LayerObjectAction[] specificActions = layerObject.getActions();
            if (specificActions != null && specificActions.length > 0) {
                globalActions.addAll(Arrays.asList(specificActions));
            }
            if (actions != null && actions.length > 0) {
                globalActions.addAll(Arrays.asList(actions));
            }
            return globalActions.toArray(new Action[0]);
        }
    }
}
