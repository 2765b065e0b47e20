/*
 * Collects the points of a line that the user clicks on a map, and supplies toolbar actions to
 * draw, navigate and undo. A location picker is created and started in the constructor, and it
 * passes each picked GeoPosition to addPoint. addPoint keeps the point only if the new segment
 * does not cross the line drawn so far. Each accepted add or removal calls a subclass hook and
 * then fires a PROP_DRAWING_CONTEXT event. The Remove actions follow those events and the Draw and
 * Navigate actions follow the picker's "active" property, so their enabled states track coords and
 * the picker. Subclasses supply canFinish, finish, the renderer and the description.
 */
package nl.selvatec.client.geoviewer.jxmap.map;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.CoordinateSequence;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.LineString;
import com.vividsolutions.jts.geom.impl.CoordinateArraySequence;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;

import nl.selvatec.client.geoviewer.SingleObjectLayer;

import org.jdesktop.swingx.JXMapViewer;
import org.jdesktop.swingx.mapviewer.GeoPosition;
import org.openide.util.ImageUtilities;

/**
 * A generic drawing context that lets a user draw a line
 *
 */
public abstract class AbstractLineDrawingContext implements DrawingContext {

    /**
     * Ordered clicked points with x = longitude and y = latitude. Within this class only addPoint,
     * removeLastPoint and removeAllPoints change it.
     */
    protected final List<Coordinate> coords = new ArrayList<Coordinate>();
    /**
     * Shared factory for the LineStrings that isValidLine builds.
     */
    protected final GeometryFactory geometryFactory = new GeometryFactory();
    /**
     * Started in the constructor, so a new context begins in drawing mode: Draw is disabled and
     * Navigate is enabled.
     */
    private final AbstractLocationPicker locationPicker;
    /**
     * Created lazily by getPropertyChangeSupport; read it through that method, not directly.
     */
    private PropertyChangeSupport propertyChangeSupport;
    private SingleObjectLayer layer;

    public AbstractLineDrawingContext(SingleObjectLayer layer, JXMapViewer mapViewer) {
        this.layer = layer;
        // Anonymous subclass whose select returns addPoint's result: true when the point was
        // accepted, false when the crossing check rejected it.
        locationPicker = new AbstractLocationPicker(mapViewer, true) {
            @Override
            public boolean select(GeoPosition position) {
                return addPoint(position);
            }
        };
        locationPicker.start();
    }

    @Override
    public SingleObjectLayer getLayer() {
        return layer;
    }

    private boolean addPoint(GeoPosition position) {
        // Coordinate takes x before y, so GeoPosition(52.1, 5.3) becomes Coordinate(5.3, 52.1).
        Coordinate coord = new Coordinate(position.getLongitude(), position.getLatitude());
        //check if new line does not go over existing lines
        if (isValidLine(coord)) {
            coords.add(coord);
            // The hook runs after the point is in coords, so a subclass sees the new list before
            // listeners are told.
            pointAdded();
            // Passing null for both the old and new value still fires, because
            // PropertyChangeSupport suppresses only equal non-null values; listeners must re-read
            // the state themselves.
            getPropertyChangeSupport().firePropertyChange(PROP_DRAWING_CONTEXT, null, null);
            return true;
        }
        return false;
    }

    /**
     * With fewer than two points there is no segment yet, so any point is accepted. Otherwise the
     * whole polyline is tested against the segment from the last point to the new one, using JTS
     * crosses. Example: for (0,0),(2,0),(2,2), the new point (1,-1) gives a segment that meets the
     * first edge at (4/3,0), so it is rejected. The new point (3,3) only touches at the shared end
     * (2,2), so it is accepted.
     */
    protected boolean isValidLine(Coordinate coord) {
        int len = coords.size();
        if (len < 2) {
            return true;
        }
        CoordinateSequence coordSequence1 = new CoordinateArraySequence(coords.toArray(new Coordinate[len]));
        CoordinateSequence coordSequence2 = new CoordinateArraySequence(new Coordinate[] {coords.get(len - 1), coord});

        LineString lineString1 = new LineString(coordSequence1, geometryFactory);
        LineString lineString2 = new LineString(coordSequence2, geometryFactory);

        return !lineString1.crosses(lineString2);
    }

    private void removeLastPoint() {
        // On an empty list no hook runs and no event fires.
        if (!coords.isEmpty()) {
            coords.remove(coords.size() - 1);
            pointRemoved();
            getPropertyChangeSupport().firePropertyChange(PROP_DRAWING_CONTEXT, null, null);
        }
    }

    private void removeAllPoints() {
        if (!coords.isEmpty()) {
            // pointRemoved is called once, however many points were cleared.
            coords.clear();
            pointRemoved();
            getPropertyChangeSupport().firePropertyChange(PROP_DRAWING_CONTEXT, null, null);
        }
    }

    protected void pointAdded() {
    }

    protected void pointRemoved() {
    }

    /**
     * Stops the picker only; the collected coords are kept.
     */
    protected void cleanup() {
        if (locationPicker.isActive()) {
            locationPicker.stop();
        }
    }

    /**
     * Package-private so that the inner actions and subclasses in this package share the one
     * support instance.
     */
    PropertyChangeSupport getPropertyChangeSupport() {
        if (propertyChangeSupport == null) {
            propertyChangeSupport = new PropertyChangeSupport(this);
        }
        return propertyChangeSupport;
    }

    @Override
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        getPropertyChangeSupport().addPropertyChangeListener(listener);
    }

    @Override
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        getPropertyChangeSupport().removePropertyChangeListener(listener);
    }

    @Override
    public void cancel() {
        // Cancelling stops picking but leaves coords and listeners as they are.
        cleanup();
    }

    @Override
    public Action[] getActions() {
        // Each call builds new action instances, and each one registers its own listeners.
        List<Action> actions = new ArrayList<Action>();
        actions.add(new DrawAction());
        actions.add(new NavigateAction());
        actions.add(new RemoveOneAction());
        actions.add(new RemoveAllAction());
        return actions.toArray(new Action[0]);
    }

    private class DrawAction extends AbstractAction {

        public DrawAction() {
            putValue(Action.SHORT_DESCRIPTION, Bundle.drawing_draw_action_tooltip());
            putValue("SwingLargeIconKey", ImageUtilities.loadImageIcon(Bundle.drawing_draw_action_icon(), true));
            // Draw is enabled only while the picker is stopped, and NavigateAction is its mirror,
            // so exactly one of the two is enabled at a time.
            setEnabled(!locationPicker.isActive());
            locationPicker.addPropertyChangeListener("active", new PropertyChangeListener() {
                @Override
                public void propertyChange(PropertyChangeEvent evt) {
                    setEnabled(!locationPicker.isActive());
                }
            });
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            locationPicker.start();
        }
    }

    private class NavigateAction extends AbstractAction {

        public NavigateAction() {
            putValue(Action.SHORT_DESCRIPTION, Bundle.drawing_navigate_action_tooltip());
            putValue("SwingLargeIconKey", ImageUtilities.loadImageIcon(Bundle.drawing_navigate_action_icon(), true));
            setEnabled(locationPicker.isActive());
            locationPicker.addPropertyChangeListener("active", new PropertyChangeListener() {
                @Override
                public void propertyChange(PropertyChangeEvent evt) {
                    setEnabled(locationPicker.isActive());
                }
            });
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            locationPicker.stop();
        }
    }

    private class RemoveOneAction extends AbstractAction {

        public RemoveOneAction() {
            putValue(Action.SHORT_DESCRIPTION, Bundle.drawing_remove_one_action_tooltip());
            putValue("SwingLargeIconKey", ImageUtilities.loadImageIcon(Bundle.drawing_remove_one_action_icon(), true));
            setEnabled(coords.size() > 0);
            // Registered without a property name, so it receives every event this context fires
            // and re-checks whether any point remains.
            AbstractLineDrawingContext.this.addPropertyChangeListener(new PropertyChangeListener() {
                @Override
                public void propertyChange(PropertyChangeEvent evt) {
                    setEnabled(coords.size() > 0);
                }
            });
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // Does nothing when no points remain.
            removeLastPoint();
        }
    }

    private class RemoveAllAction extends AbstractAction {

        public RemoveAllAction() {
            putValue(Action.SHORT_DESCRIPTION, Bundle.drawing_remove_all_action_tooltip());
            putValue("SwingLargeIconKey", ImageUtilities.loadImageIcon(Bundle.drawing_remove_all_action_icon(), true));
            setEnabled(coords.size() > 0);
            AbstractLineDrawingContext.this.addPropertyChangeListener(new PropertyChangeListener() {
                @Override
                public void propertyChange(PropertyChangeEvent evt) {
                    setEnabled(coords.size() > 0);
                }
            });
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            removeAllPoints();
        }
    }
}
