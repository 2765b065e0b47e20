package nl.selvatec.client.util;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.Point;
import com.vividsolutions.jts.io.ParseException;
import com.vividsolutions.jts.io.WKTReader;

import nl.selvatec.client.logging.AppLogFactory;
import nl.selvatec.client.logging.AppLogger;

import org.geotools.factory.GeoTools;
import org.geotools.geometry.jts.JTS;
import org.geotools.geometry.jts.JTSFactoryFinder;
import org.geotools.referencing.CRS;
import org.geotools.referencing.ReferencingFactoryFinder;
import org.opengis.geometry.MismatchedDimensionException;
import org.opengis.referencing.FactoryException;
import org.opengis.referencing.NoSuchAuthorityCodeException;
import org.opengis.referencing.crs.CoordinateReferenceSystem;
import org.opengis.referencing.operation.CoordinateOperation;
import org.opengis.referencing.operation.CoordinateOperationFactory;
import org.opengis.referencing.operation.TransformException;
import org.openide.util.Exceptions;

/**
 * Some utilities for geometry stuff
 *
 */
public class GeometryUtil {
    
    private static final AppLogger LOG = AppLogFactory.getLogger(GeometryUtil.class);

    /**
     * Created lazily on first use and then reused. The check is unsynchronized, so concurrent
     * first calls may each build a factory; only the last one stored is kept.
     */
    private static GeometryFactory geometryFactory;
    
    /**
     * Square meters per hectare: 25000 square meters becomes 2.5 ha.
     */
    private static final double ACREAGE_DEVIDER = 10000;
    
    /**
     * Returns the GeometryFactory needed for several conversion utilities
     * @return 
     */
    private static GeometryFactory getGeometryFactory() {
        if (geometryFactory != null) {
            return geometryFactory;
        }
        return geometryFactory = JTSFactoryFinder.getGeometryFactory(null);
    }

    /**
     * Converts a WKT String to a Geometry object.
     * 
     * @param wkt
     * @return
     */
    public static Geometry wktToGeometry(final String wkt) {
        try {
            // A new reader is made per call, while the factory is shared, so every parsed geometry
            // uses the same factory settings.
            final WKTReader wKTReader = new WKTReader(getGeometryFactory());
            return wKTReader.read(wkt);
        } catch (ParseException ex) {
            final String error = "Failed converting WKT to Geometry";
            LOG.error(error, ex);
            // The parse failure is logged and then rethrown unchecked, so callers are not forced
            // to catch it.
            throw new WktToGeometryConversionException(error, ex);
        }
    }

    /**
     * Returns a Point object, from a longitude and latitude parameter and a
     * GeometryFactory objects instance. The GeometryFactory instance ensures
     * that the Point objects created all share the same coordinate system
     * 
     * @param geometryFactory
     * @param longitude
     * @param latitude
     * @return
     */
    public static Point getPoint(final GeometryFactory geometryFactory, final double longitude,
            final double latitude) {
        final Coordinate coordinate = new Coordinate(longitude, latitude);
        // The coordinate is built as x = longitude, y = latitude, so the argument order must not
        // be swapped.
        return geometryFactory.createPoint(coordinate);
    } // getPoint()

    /**
     * Returns a Point object, from a longitude and latitude parameter. This
     * method uses the default GeometryFactory object.
     * 
     * @param longitude
     * @param latitude
     * @return
     */
    public static Point getPoint(final double longitude, final double latitude) {
        return getPoint(getGeometryFactory(), longitude, latitude);
    } // getPoint()

        
    /**
     * Converts acreage to ha. 
     *     
     * lat lon      (1 degree) = 111,229 km
     *
     * => 1 minute  (1/60 degree) = 1,852 km
     *
     * => 1 second (1/60/60) = 30,87 m
     *
     * => 1 tenth of a second (1/60/60/10) = 3,087 m
     *
     * => 1 hundredth of a second (1/60/60/100) = 30,87 cm
     */
    public static Double getAcreageInHA(Double acreage) {
        // Edit this code to be able to change from ha to a or different 
        // text-precision in the end.
        return acreage > 0 ? acreage / ACREAGE_DEVIDER : acreage;
    }
    
    /**
     * Use this only when the acreage is not known.
     * Returns 0.0 for geometries outside the Netherlands.
     * 
     * @param geometry
     * @return 
     */
    @Deprecated
    public static Double getAcreageFromGeometry(Geometry geometry) {
        // Stays null unless the geometry lies inside the bounding polygon and the transform
        // succeeds.
        Geometry transFormed = null;

        //  checking if the field resides in the Netherlands
        final String netherlandsWKT = "MULTIPOLYGON (((3.10000 51.20000, "
                + "3.10000 53.55000, 7.210000 53.55000, 7.21000 50.70000, "
                + "3.10000 51.20000)))";
        final Geometry netherLands = GeometryUtil.wktToGeometry(netherlandsWKT);
        // Only geometries fully inside this rough polygon are measured; anything touching or
        // crossing its edge falls through to 0.0.
        if (netherLands.contains(geometry)) {
            try {
                /** Using EPSG:28992
                 * since that one will give us the correct measurements on the flat 
                 * dutch lands.
                 */
                CoordinateReferenceSystem sourceCRS = CRS.decode("CRS:84");
                // The source is CRS:84, which takes longitude first, matching the x/y order
                // getPoint uses.
                CoordinateReferenceSystem targetCRS = CRS.decode("EPSG:28992");
                final CoordinateOperationFactory coFactory =
                        ReferencingFactoryFinder.getCoordinateOperationFactory(GeoTools.
                        getDefaultHints());
                final CoordinateOperation operation = coFactory.createOperation(
                        sourceCRS, targetCRS);
                // Area is computed only after projecting to meters; the area of the raw degree
                // geometry would be in square degrees.
                transFormed = JTS.transform(geometry, operation.getMathTransform());
                return transFormed.getArea(); // In square meters
            } catch (TransformException ex) {
                // Every referencing failure is printed and swallowed, so a failed transform also
                // returns 0.0 rather than throwing.
                Exceptions.printStackTrace(ex);
            } catch (MismatchedDimensionException ex) {
                Exceptions.printStackTrace(ex);
            } catch (NoSuchAuthorityCodeException ex) {
                Exceptions.printStackTrace(ex);
            } catch (FactoryException ex) {
                Exceptions.printStackTrace(ex);
            }
        }
        // Reached both for geometries outside the polygon and after any caught failure, so callers
        // cannot tell these apart.
        return 0.0;
    }
    
}
