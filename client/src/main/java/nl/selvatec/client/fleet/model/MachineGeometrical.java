/*
 * Adapts a Machine to a map point: its geometry is built afresh from the machine's longitude (x)
 * and latitude (y), and setting a geometry writes those coordinates back to the machine.
 * Registering a listener also makes this object listen to the machine, and it passes on only
 * position and name changes, so the point layer redraws when the machine moves or is renamed. It
 * also keeps a per-object list of map actions, to which the machine's GPS action is added on
 * request.
 */
package nl.selvatec.client.fleet.model;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.CoordinateSequence;
import com.vividsolutions.jts.geom.Envelope;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.Point;
import com.vividsolutions.jts.geom.impl.CoordinateArraySequence;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;

import nl.selvatec.client.fleet.model.gps.GPSAction;
import nl.selvatec.client.geoviewer.DynamicPoint;

/**
 * Class to provide a Point Geometry to a machine, and handle the events to trigger the underlying point layer to redraw itself
 */
public abstract class MachineGeometrical implements Serializable, DynamicPoint, PropertyChangeListener {

    private Machine machine;
    private PropertyChangeSupport propertyChangeSupport;
    /**
     * Transient, so after deserialization it is null and getActions recreates it empty.
     */
    private transient List<Action> mapActions = null;

    public MachineGeometrical(Machine machine) {
        this.machine = machine;
    }

    public Point getCentroid() {

        // Longitude goes in as x and latitude as y, matching setGeometry, which reads x back as
        // longitude.
        Coordinate[] coordinates = new Coordinate[]{new Coordinate(machine.getLongitude(), machine.getLatitude())};
        CoordinateSequence coordSequence = new CoordinateArraySequence(coordinates);
        return new Point(coordSequence, new GeometryFactory());
    }

    /** 
     * Fetches the text to display as tooltip
     * @return The tooltip label
     */
    public String getTooltipText() {
        return machine.toString();
    }

    @Override
    public Point getRenderObject(Envelope layerCurrentEnvelope) {
        return getCentroid();
    }

    public Geometry getBoundingBox() {
        return null;
    }

    public String getIconLabel() {
        return machine.getName();
    }

    @Override
    public Point getGeometry() {
        return getCentroid();
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        machine.addPropertyChangeListener(this);
        getPropertyChangeSupport().addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        machine.removePropertyChangeListener(this);
        getPropertyChangeSupport().removePropertyChangeListener(listener);
    }

    private PropertyChangeSupport getPropertyChangeSupport() {
        if (propertyChangeSupport == null) {
            propertyChangeSupport = new PropertyChangeSupport(this);
        }
        return propertyChangeSupport;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // The original event is refired unchanged, so its source is still the machine, and
        // PropertyChangeSupport drops it if old and new values are equal and non-null.
        switch (evt.getPropertyName()) {
            case "longitude":
            case "latitude":
            case "position":
            case "name":
                getPropertyChangeSupport().firePropertyChange(evt);
                break;
            default:
                break;
        }

    }

    public void setPosition(double longitude, double latitude) {
        machine.setPosition(longitude, latitude);
    }

    @Override
    public void setGeometry(Point geometry) {
        setPosition(geometry.getCoordinate().x, geometry.getCoordinate().y);
    }

    /**
     * GPSAction.get returns one shared instance per machine, so the contains check keeps repeated
     * calls from adding it twice.
     */
    public Action[] getMapActions() {
        List<Action> actions = getActions(); 
        Action gpsAction = GPSAction.get(machine);
        if (!actions.contains(gpsAction)) {
            actions.add(gpsAction);
        }
        return getActions().toArray(new Action[0]);
    }

    private List<Action> getActions() {
        if (mapActions == null) {
            mapActions = new ArrayList<>();
        }
        return mapActions;
    }

    public void addMapAction(Action a) {
        getActions().add(a);
    }
}
