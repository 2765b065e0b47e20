/*
 * Edits one geometry on a Visual Library scene that maps its bounding box onto a fixed drawing
 * area with one scale for both axes and the y axis flipped. The constructor splits the geometry
 * into parts, which are lists of nodes, and gives each node a widget. updateConnections draws the
 * edges again from the parts after every change. Moving a node and connecting a free node write
 * into those same parts, and the changed flag records this. getGeometry then walks the original
 * again in the same depth-first order as collectParts, so that each leaf of the original takes the
 * next part.
 */
package nl.selvatec.client.geoviewer.edit;

import com.vividsolutions.jts.algorithm.CGAlgorithms;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Envelope;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryCollection;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.LineString;
import com.vividsolutions.jts.geom.LinearRing;
import com.vividsolutions.jts.geom.MultiLineString;
import com.vividsolutions.jts.geom.MultiPoint;
import com.vividsolutions.jts.geom.MultiPolygon;
import com.vividsolutions.jts.geom.Polygon;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import org.netbeans.api.visual.action.ActionFactory;
import org.netbeans.api.visual.action.ConnectProvider;
import org.netbeans.api.visual.action.ConnectorState;
import org.netbeans.api.visual.action.MoveProvider;
import org.netbeans.api.visual.action.PopupMenuProvider;
import org.netbeans.api.visual.action.WidgetAction;
import org.netbeans.api.visual.anchor.AnchorFactory;
import org.netbeans.api.visual.widget.ConnectionWidget;
import org.netbeans.api.visual.widget.LabelWidget;
import org.netbeans.api.visual.widget.LayerWidget;
import org.netbeans.api.visual.widget.Scene;
import org.netbeans.api.visual.widget.Widget;

/**
 * The editor of one geometry: its points as {@link GeoNodeWidget}s joined in their order. The popup
 * menu adds a free point, Ctrl+drag moves a point, Shift+drag from a free point to a point of the
 * shape puts it in after that point. {@link #getGeometry()} builds the geometry back in the
 * original's structure.
 */
class GeoEditorScene extends Scene {

    /**
     * The scene's preferred size; the geometry is fitted into it less MARGIN at the left and
     * right, TOP above (room for the two hint labels) and MARGIN below.
     */
    private static final int WIDTH = 560;
    private static final int HEIGHT = 400;
    private static final int MARGIN = 20;
    private static final int TOP = 50;
    /**
     * Node widgets are placed HALF left and up from their point, and moveNode and movementFinished
     * undo that shift in the same way.
     */
    private static final int HALF = 10;
    private final GeometryFactory factory = new GeometryFactory();
    private final Geometry original;
    private final LayerWidget mainLayer = new LayerWidget(this);
    private final LayerWidget connectionLayer = new LayerWidget(this);
    private final LayerWidget interactionLayer = new LayerWidget(this);
    /**
     * The lines, rings and points of the geometry in the order of its components; rings are
     * stored without their closing point.
     */
    private final List<Part> parts = new ArrayList<Part>();
    /**
     * Points added from the popup menu that belong to no part yet; connect moves them into a part,
     * and they are left out of getGeometry until then.
     */
    private final List<GeoNode> freeNodes = new ArrayList<GeoNode>();
    private final Map<GeoNode, GeoNodeWidget> widgets = new HashMap<GeoNode, GeoNodeWidget>();
    private final Envelope extent;
    private final double scale;
    /**
     * Set only when a node of a part moves or a free node joins a part; adding or moving free
     * nodes leaves it false.
     */
    private boolean changed = false;

    /**
     * Both actions go on every node widget; ModifierAction lets a plain drag fall through, so the
     * same press can move a node with Ctrl or connect it with Shift.
     */
    private final WidgetAction moveAction = new ModifierAction(InputEvent.CTRL_DOWN_MASK,
            ActionFactory.createMoveAction(null, new NodeMoveProvider()));
    private final WidgetAction connectAction = new ModifierAction(InputEvent.SHIFT_DOWN_MASK,
            ActionFactory.createConnectAction(interactionLayer, new NodeConnectProvider()));

    GeoEditorScene(Geometry geometry) {
        this.original = geometry;
        // the points first: the connections' anchors need their widgets in the scene
        addChild(mainLayer);
        addChild(connectionLayer);
        addChild(interactionLayer);
        setBackground(Color.WHITE);
        setPreferredBounds(new Rectangle(0, 0, WIDTH, HEIGHT));
        LabelWidget moveHint = new LabelWidget(this, Bundle.geo_editor_hint_ctrl_move());
        moveHint.setPreferredLocation(new Point(5, 15));
        LabelWidget connectHint = new LabelWidget(this, Bundle.geo_editor_hint_shift_connect());
        connectHint.setPreferredLocation(new Point(5, 32));
        interactionLayer.addChild(moveHint);
        interactionLayer.addChild(connectHint);

        // A null or empty geometry gets a unit box so that the scale below stays finite.
        Envelope envelope = geometry == null || geometry.isEmpty() ? new Envelope(0, 1, 0, 1) : geometry.getEnvelopeInternal();
        extent = envelope;
        // The floor keeps a single point or a straight horizontal or vertical line from dividing
        // by zero.
        double width = Math.max(envelope.getWidth(), 1e-9);
        double height = Math.max(envelope.getHeight(), 1e-9);
        // The smaller ratio makes both axes fit. For a box 2 wide and 1 high this gives min(520 /
        // 2, 330 / 1) = 260 pixels per unit.
        scale = Math.min((WIDTH - 2 * MARGIN) / width, (HEIGHT - TOP - MARGIN) / height);

        if (geometry != null) {
            collectParts(geometry);
        }
        for (Part part : parts) {
            for (GeoNode node : part.nodes) {
                addNodeWidget(node);
            }
        }
        updateConnections();
        getActions().addAction(ActionFactory.createPopupMenuAction(new AddPointMenu()));
    }

    JComponent getEditorView() {
        return getView() != null ? getView() : createView();
    }

    boolean isChanged() {
        return changed;
    }

    /**
     * All points, those of the shape first in their order, then the free ones.
     */
    List<GeoNode> getNodes() {
        List<GeoNode> nodes = new ArrayList<GeoNode>();
        for (Part part : parts) {
            nodes.addAll(part.nodes);
        }
        nodes.addAll(freeNodes);
        return nodes;
    }

    /**
     * Adds a free point at a place of the scene; it joins the shape when it is connected.
     */
    GeoNode addPoint(Point scenePoint) {
        GeoNode node = new GeoNode(toGeo(scenePoint));
        freeNodes.add(node);
        addNodeWidget(node);
        validate();
        return node;
    }

    /**
     * Expects a node that already has a widget, so one from this scene; an unknown node makes
     * widgets.get return null.
     */
    void moveNode(GeoNode node, Point scenePoint) {
        GeoNodeWidget widget = widgets.get(node);
        widget.setPreferredLocation(new Point(scenePoint.x - HALF, scenePoint.y - HALF));
        node.setCoordinate(toGeo(scenePoint));
        widget.setToolTipText(node.toString());
        if (!freeNodes.contains(node)) {
            changed = true;
        }
        validate();
    }

    /**
     * Puts a free point into the shape beside a point of the shape (either may be given first): into
     * the nearer of the two sides at that point, or past the end of a line. Returns false when
     * neither or both points are free.
     */
    boolean connect(GeoNode a, GeoNode b) {
        // If neither node is free, free becomes b and the check below fails; if both are free, the
        // check fails on fixed.
        GeoNode free = freeNodes.contains(a) ? a : b;
        GeoNode fixed = free == a ? b : a;
        if (!freeNodes.contains(free) || freeNodes.contains(fixed)) {
            return false;
        }
        for (Part part : parts) {
            int index = part.nodes.indexOf(fixed);
            if (index >= 0) {
                int n = part.nodes.size();
                // A ring wraps around, so every one of its nodes has both neighbours; a line's
                // first node has no previous one and its last node no next one.
                boolean hasPrevious = part.closed || index > 0;
                boolean hasNext = part.closed || index < n - 1;
                boolean before;
                if (!hasPrevious || !hasNext) {
                    // the end of a line: the line grows there
                    before = !hasPrevious && hasNext;
                } else {
                    // The free node goes into the edge it lies closer to. In a ring of 4 nodes
                    // with fixed at index 0, the edges are 3 to 0 and 0 to 1; if it is nearer to
                    // the first, it is inserted at index 0, which in a ring is between node 3 and
                    // node 0. A tie puts it after.
                    before = distance(free, part.nodes.get((index + n - 1) % n), fixed)
                            < distance(free, fixed, part.nodes.get((index + 1) % n));
                }
                part.nodes.add(before ? index : index + 1, free);
                freeNodes.remove(free);
                changed = true;
                updateConnections();
                validate();
                return true;
            }
        }
        return false;
    }

    /**
     * The edited geometry in the structure of the original; the original when nothing of the
     * shape changed.
     */
    Geometry getGeometry() {
        // Without a change this returns the same object that was passed in, and null stays null.
        if (!changed || original == null) {
            return original;
        }
        return build(original, parts.iterator());
    }

    private static double distance(GeoNode point, GeoNode from, GeoNode to) {
        return CGAlgorithms.distancePointLine(point.getCoordinate(), from.getCoordinate(), to.getCoordinate());
    }

    /**
     * Maps (minX, maxY) to (MARGIN, TOP) and flips y so that north is up. With minX 0, maxY 1 and
     * scale 260, the coordinate (1, 0) becomes (280, 310).
     */
    Point toScene(Coordinate c) {
        return new Point((int) Math.round(MARGIN + (c.x - extent.getMinX()) * scale),
                (int) Math.round(TOP + (extent.getMaxY() - c.y) * scale));
    }

    /**
     * The exact inverse of toScene apart from its rounding to whole pixels.
     */
    private Coordinate toGeo(Point p) {
        return new Coordinate(extent.getMinX() + (p.x - MARGIN) / scale, extent.getMaxY() - (p.y - TOP) / scale);
    }

    /**
     * Polygon must be tested before anything else: its rings become parts in turn, first the shell
     * and then the holes. Collections recurse; every other geometry becomes one part with copied
     * coordinates.
     */
    private void collectParts(Geometry geometry) {
        if (geometry instanceof Polygon) {
            Polygon polygon = (Polygon) geometry;
            collectParts(polygon.getExteriorRing());
            for (int i = 0; i < polygon.getNumInteriorRing(); i++) {
                collectParts(polygon.getInteriorRingN(i));
            }
        } else if (geometry instanceof GeometryCollection) {
            for (int i = 0; i < geometry.getNumGeometries(); i++) {
                collectParts(geometry.getGeometryN(i));
            }
        } else {
            Part part = new Part();
            Coordinate[] coords = geometry.getCoordinates();
            // A ring repeats its first coordinate at the end; dropping it keeps each point as a
            // single node, and build adds it back.
            int n = geometry instanceof LinearRing ? coords.length - 1 : coords.length;
            for (int i = 0; i < n; i++) {
                part.nodes.add(new GeoNode(new Coordinate(coords[i])));
            }
            part.closed = geometry instanceof LinearRing;
            parts.add(part);
        }
    }

    /**
     * Relies on the parts being in the order and number that collectParts gave for this same
     * geometry; the iterator is shared across the recursion so that each leaf takes the next part.
     */
    private Geometry build(Geometry geometry, Iterator<Part> it) {
        if (geometry instanceof Polygon) {
            Polygon polygon = (Polygon) geometry;
            LinearRing shell = (LinearRing) build(polygon.getExteriorRing(), it);
            LinearRing[] holes = new LinearRing[polygon.getNumInteriorRing()];
            for (int i = 0; i < holes.length; i++) {
                holes[i] = (LinearRing) build(polygon.getInteriorRingN(i), it);
            }
            return factory.createPolygon(shell, holes);
        } else if (geometry instanceof GeometryCollection) {
            Geometry[] members = new Geometry[geometry.getNumGeometries()];
            for (int i = 0; i < members.length; i++) {
                members[i] = build(geometry.getGeometryN(i), it);
            }
            // The members are copied into typed arrays because the Multi* factory methods take
            // Polygon, LineString or Point arrays rather than Geometry ones.
            if (geometry instanceof MultiPolygon) {
                return factory.createMultiPolygon(Arrays.copyOf(members, members.length, Polygon[].class));
            } else if (geometry instanceof MultiLineString) {
                return factory.createMultiLineString(Arrays.copyOf(members, members.length, LineString[].class));
            } else if (geometry instanceof MultiPoint) {
                return factory.createMultiPoint(Arrays.copyOf(members, members.length, com.vividsolutions.jts.geom.Point[].class));
            }
            return factory.createGeometryCollection(members);
        }
        // LinearRing is tested before LineString because it is a subclass; any other leaf becomes
        // a point built from the part's first node.
        Part part = it.next();
        List<Coordinate> coords = new ArrayList<Coordinate>();
        for (GeoNode node : part.nodes) {
            coords.add(new Coordinate(node.getCoordinate()));
        }
        if (geometry instanceof LinearRing) {
            // Closes the ring again with a copy of its first node, as collectParts dropped that
            // closing point.
            coords.add(new Coordinate(coords.get(0)));
            return factory.createLinearRing(coords.toArray(new Coordinate[0]));
        } else if (geometry instanceof LineString) {
            return factory.createLineString(coords.toArray(new Coordinate[0]));
        }
        return factory.createPoint(coords.get(0));
    }

    private void addNodeWidget(GeoNode node) {
        GeoNodeWidget widget = new GeoNodeWidget(this, node);
        Point p = toScene(node.getCoordinate());
        widget.setPreferredLocation(new Point(p.x - HALF, p.y - HALF));
        widget.getActions().addAction(moveAction);
        widget.getActions().addAction(connectAction);
        widgets.put(node, widget);
        mainLayer.addChild(widget);
    }

    /**
     * Rebuilds every edge from scratch rather than patching them, so the drawing always matches
     * the current node order. A ring of 4 nodes gets 4 edges, the last one from index 3 back to 0;
     * a line of 4 gets 3.
     */
    private void updateConnections() {
        connectionLayer.removeChildren();
        for (Part part : parts) {
            int n = part.nodes.size();
            int edges = part.closed ? n : n - 1;
            for (int i = 0; i < edges; i++) {
                ConnectionWidget connection = new ConnectionWidget(this);
                connection.setLineColor(Color.BLUE);
                connection.setSourceAnchor(AnchorFactory.createCenterAnchor(widgets.get(part.nodes.get(i))));
                connection.setTargetAnchor(AnchorFactory.createCenterAnchor(widgets.get(part.nodes.get((i + 1) % n))));
                connectionLayer.addChild(connection);
            }
        }
    }

    private static final class Part {

        private final List<GeoNode> nodes = new ArrayList<GeoNode>();
        private boolean closed;
    }

    /**
     * Installed on the scene itself, so the location of the right click is handed to addPoint as a
     * scene point.
     */
    private class AddPointMenu implements PopupMenuProvider {

        @Override
        public JPopupMenu getPopupMenu(Widget widget, final Point localLocation) {
            JPopupMenu menu = new JPopupMenu();
            JMenuItem item = new JMenuItem(Bundle.geo_editor_action_add_point());
            item.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    addPoint(localLocation);
                }
            });
            menu.add(item);
            return menu;
        }
    }

    private class NodeMoveProvider implements MoveProvider {

        @Override
        public void movementStarted(Widget widget) {
        }

        /**
         * During the drag only the widget moves; the node and the changed flag are updated once,
         * at release, from the widget's final place shifted back by HALF to the point.
         */
        @Override
        public void movementFinished(Widget widget) {
            Point location = widget.getPreferredLocation();
            moveNode(((GeoNodeWidget) widget).getGeoNode(), new Point(location.x + HALF, location.y + HALF));
        }

        @Override
        public Point getOriginalLocation(Widget widget) {
            return widget.getPreferredLocation();
        }

        @Override
        public void setNewLocation(Widget widget, Point location) {
            widget.setPreferredLocation(location);
        }
    }

    private class NodeConnectProvider implements ConnectProvider {

        @Override
        public boolean isSourceWidget(Widget sourceWidget) {
            return sourceWidget instanceof GeoNodeWidget;
        }

        /**
         * Accepts exactly the pairs that connect accepts: one node free and the other in the
         * shape.
         */
        @Override
        public ConnectorState isTargetWidget(Widget sourceWidget, Widget targetWidget) {
            if (targetWidget instanceof GeoNodeWidget && targetWidget != sourceWidget) {
                boolean sourceFree = freeNodes.contains(((GeoNodeWidget) sourceWidget).getGeoNode());
                boolean targetFree = freeNodes.contains(((GeoNodeWidget) targetWidget).getGeoNode());
                return sourceFree != targetFree ? ConnectorState.ACCEPT : ConnectorState.REJECT;
            }
            return ConnectorState.REJECT;
        }

        @Override
        public boolean hasCustomTargetWidgetResolver(Scene scene) {
            return false;
        }

        @Override
        public Widget resolveTargetWidget(Scene scene, Point sceneLocation) {
            return null;
        }

        /**
         * No connection widget is added here; when connect succeeds it redraws all edges from the
         * parts.
         */
        @Override
        public void createConnection(Widget sourceWidget, Widget targetWidget) {
            connect(((GeoNodeWidget) sourceWidget).getGeoNode(), ((GeoNodeWidget) targetWidget).getGeoNode());
        }
    }

    /**
     * Hands a drag to its action only when the press holds the given modifier key.
     */
    private static final class ModifierAction extends WidgetAction.Adapter {

        private final int modifier;
        private final WidgetAction delegate;

        ModifierAction(int modifier, WidgetAction delegate) {
            this.modifier = modifier;
            this.delegate = delegate;
        }

        /**
         * The modifier is checked only on the press; later drag and release events go straight to
         * the delegate, which acts on them only if it took the press.
         */
        @Override
        public State mousePressed(Widget widget, WidgetMouseEvent event) {
            if ((event.getModifiersEx() & modifier) == 0) {
                return State.REJECTED;
            }
            return delegate.mousePressed(widget, event);
        }

        @Override
        public State mouseDragged(Widget widget, WidgetMouseEvent event) {
            return delegate.mouseDragged(widget, event);
        }

        @Override
        public State mouseReleased(Widget widget, WidgetMouseEvent event) {
            return delegate.mouseReleased(widget, event);
        }
    }
}
