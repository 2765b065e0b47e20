/*
 * Edits geometries in a GeoEditorScene on the event thread. The first test adds two free points to
 * a square, connects one of them to a corner and drags the opposite corner, then checks the ring
 * and area of the polygon the scene returns. The second test joins a free point to a single point
 * and checks that the point keeps its coordinate. ParseException from WKT is wrapped unchecked,
 * because Runnable.run cannot throw it, so bad WKT fails the test.
 */
package nl.selvatec.client.geoviewer.edit;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.Polygon;
import com.vividsolutions.jts.io.ParseException;
import com.vividsolutions.jts.io.WKTReader;

import java.awt.EventQueue;

import java.util.Collections;
import java.util.List;

import nl.selvatec.client.geoviewer.Geometrical;
import nl.selvatec.client.geometry.model.Shape;

import org.junit.Test;

import static org.junit.Assert.*;

public class GeoEditorControllerTest {

    @Test
    public void addedAndMovedPointsChangeTheGeometryHandedBack() throws Exception {
        // the visual library's scenes live on the event thread, as in the editor dialog
        EventQueue.invokeAndWait(new Runnable() {

            @Override
            public void run() {
                try {
                    editSquare();
                } catch (ParseException ex) {
                    throw new IllegalStateException(ex);
                }
            }
        });
    }

    private void editSquare() throws ParseException {
        // A 10 by 10 square with area 100; its closing point repeats the first, which leaves four
        // distinct corners and so four nodes.
        Polygon square = (Polygon) new WKTReader().read("POLYGON((0 0, 10 0, 10 10, 0 10, 0 0))");
        Shape shape = new Shape(square);
        GeoEditorController controller = new GeoEditorController(Collections.<Geometrical>singletonList(shape));
        GeoEditorScene scene = controller.getScene(shape);
        List<GeoNode> corners = scene.getNodes();
        assertEquals(4, corners.size());

        // a free point changes nothing until it is connected
        GeoNode added = scene.addPoint(scene.toScene(new Coordinate(5, -5)));
        // assertSame: while nothing new is connected, the scene returns the very same geometry
        // object.
        assertSame(square, scene.getGeometry());
        // both free points: no connection
        GeoNode other = scene.addPoint(scene.toScene(new Coordinate(20, 5)));
        // Two free points cannot be connected to each other, but the free point (5,-5) can be
        // joined to corner 0 at (0,0).
        assertFalse(scene.connect(added, other));
        assertTrue(scene.connect(corners.get(0), added));
        // Corner 2 is (10,10), dragged to (12,12).
        scene.moveNode(corners.get(2), scene.toScene(new Coordinate(12, 12)));

        Geometry edited = scene.getGeometry();
        assertTrue(edited instanceof Polygon);
        Coordinate[] ring = edited.getCoordinates();
        // Six coordinates: five points, of which (0,0), (5,-5), (10,0) and (12,12) are checked in
        // order, plus a closing copy of the first.
        assertEquals(6, ring.length);
        assertEquals(new Coordinate(0, 0), ring[0]);
        assertEquals(5, ring[1].x, 0.1);
        assertEquals(-5, ring[1].y, 0.1);
        assertEquals(new Coordinate(10, 0), ring[2]);
        assertEquals(12, ring[3].x, 0.1);
        assertEquals(12, ring[3].y, 0.1);
        assertEquals(ring[0], ring[5]);
        // the triangle below (25) and the moved corner (2 x 10 x 2 / 2 = 20) add to the square
        assertEquals(145, edited.getArea(), 3);
    }

    @Test
    public void pointKeepsItsPlaceWhenAFreePointIsJoinedToIt() throws Exception {
        EventQueue.invokeAndWait(new Runnable() {

            @Override
            public void run() {
                try {
                    Shape shape = new Shape(new WKTReader().read("POINT(5 5)"));
                    // A POINT geometry gives the scene one node, which getNodes().get(0) picks out
                    // below.
                    GeoEditorScene scene = new GeoEditorController(Collections.<Geometrical>singletonList(shape)).getScene(shape);
                    GeoNode added = scene.addPoint(scene.toScene(new Coordinate(6, 6)));
                    assertTrue(scene.connect(added, scene.getNodes().get(0)));
                    // After the join the geometry's coordinate is still (5,5), not the added
                    // point's (6,6).
                    assertEquals(new Coordinate(5, 5), scene.getGeometry().getCoordinate());
                } catch (ParseException ex) {
                    throw new IllegalStateException(ex);
                }
            }
        });
    }
}
