// Stand-in for GeoTools/OpenGIS (not on Maven Central): only the members the client calls.
package org.geotools.data.shapefile;

import com.linuxense.javadbf.DBFException;
import com.linuxense.javadbf.DBFReader;
import com.vividsolutions.jts.algorithm.CGAlgorithms;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.LineString;
import com.vividsolutions.jts.geom.LinearRing;
import com.vividsolutions.jts.geom.Point;
import com.vividsolutions.jts.geom.Polygon;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.geotools.data.FeatureSource;
import org.geotools.feature.FeatureCollection;
import org.geotools.feature.FeatureIterator;
import org.opengis.feature.simple.SimpleFeature;
import org.opengis.feature.simple.SimpleFeatureType;

/**
 * An ESRI shapefile (.shp with its .dbf beside it) as a data store of one feature type, named after
 * the file. Each record becomes a feature whose first attribute "the_geom" is its JTS geometry
 * (polygons as MultiPolygon, polylines as MultiLineString), followed by the .dbf columns.
 */
public class ShapefileDataStore {

    public static final String GEOMETRY_ATTRIBUTE = "the_geom";
    private static final int NULL = 0, POINT = 1, POLYLINE = 3, POLYGON = 5, MULTIPOINT = 8;
    private final File shpFile;
    private final GeometryFactory factory = new GeometryFactory();

    public ShapefileDataStore(URL url) throws IOException {
        try {
            this.shpFile = new File(url.toURI());
        } catch (URISyntaxException | IllegalArgumentException ex) {
            throw new IOException("Not a file: " + url, ex);
        }
    }

    public String[] getTypeNames() throws IOException {
        String name = shpFile.getName();
        return new String[]{name.substring(0, name.lastIndexOf('.') < 0 ? name.length() : name.lastIndexOf('.'))};
    }

    public FeatureSource<SimpleFeatureType, SimpleFeature> getFeatureSource(String typeName) throws IOException {
        if (!getTypeNames()[0].equals(typeName)) {
            throw new IOException("No type " + typeName + " in " + shpFile);
        }
        return new FeatureSource<SimpleFeatureType, SimpleFeature>() {
            @Override
            public FeatureCollection<SimpleFeatureType, SimpleFeature> getFeatures() throws IOException {
                // In this stub every getFeatures call parses the .shp and .dbf again and holds all
                // records in memory, whereas the GeoTools store reads records from the files as
                // the iterator advances.
                final List<SimpleFeature> features = read();
                return new FeatureCollection<SimpleFeatureType, SimpleFeature>() {
                    @Override
                    public FeatureIterator<SimpleFeature> features() {
                        final Iterator<SimpleFeature> it = features.iterator();
                        return new FeatureIterator<SimpleFeature>() {
                            @Override
                            public boolean hasNext() {
                                return it.hasNext();
                            }

                            @Override
                            public SimpleFeature next() {
                                return it.next();
                            }

                            // In this stub close does nothing, because the records are already in
                            // a list and the .dbf stream was closed after reading. In GeoTools,
                            // close releases the readers held open on the files, so callers still
                            // need to call it.
                            @Override
                            public void close() {
                            }
                        };
                    }
                };
            }
        };
    }

    private File sibling(String ext) {
        String name = shpFile.getName();
        String base = name.substring(0, name.length() - 4);
        for (String e : new String[]{ext, ext.toUpperCase()}) {
            File f = new File(shpFile.getParentFile(), base + "." + e);
            if (f.isFile()) {
                return f;
            }
        }
        return null;
    }

    private List<SimpleFeature> read() throws IOException {
        List<Geometry> geometries = readGeometries();
        List<String> names = new ArrayList<>();
        names.add(GEOMETRY_ATTRIBUTE);
        List<Object[]> records = new ArrayList<>();
        File dbf = sibling("dbf");
        if (dbf != null) {
            try (InputStream in = new FileInputStream(dbf)) {
                DBFReader reader = new DBFReader(in);
                for (int i = 0; i < reader.getFieldCount(); i++) {
                    names.add(reader.getField(i).getName());
                }
                Object[] row;
                while ((row = reader.nextRecord()) != null) {
                    for (int i = 0; i < row.length; i++) {
                        if (row[i] instanceof String) {
                            row[i] = ((String) row[i]).trim();
                        }
                    }
                    records.add(row);
                }
            } catch (DBFException ex) {
                throw new IOException("Cannot read " + dbf, ex);
            }
        }
        Type type = new Type(names);
        List<SimpleFeature> features = new ArrayList<>();
        for (int i = 0; i < geometries.size(); i++) {
            Object[] values = new Object[names.size()];
            values[0] = geometries.get(i);
            if (i < records.size()) {
                Object[] row = records.get(i);
                System.arraycopy(row, 0, values, 1, Math.min(row.length, values.length - 1));
            }
            features.add(new Feature(type, values));
        }
        return features;
    }

    private List<Geometry> readGeometries() throws IOException {
        ByteBuffer buf = ByteBuffer.wrap(Files.readAllBytes(shpFile.toPath()));
        if (buf.limit() < 100 || buf.order(ByteOrder.BIG_ENDIAN).getInt(0) != 9994) {
            throw new IOException("Not a shapefile: " + shpFile);
        }
        List<Geometry> geometries = new ArrayList<>();
        int pos = 100;
        while (pos + 8 <= buf.limit()) {
            buf.order(ByteOrder.BIG_ENDIAN);
            int length = buf.getInt(pos + 4) * 2;
            int start = pos + 8;
            if (start + length > buf.limit()) {
                break;
            }
            ByteBuffer rec = ByteBuffer.wrap(buf.array(), start, length).slice().order(ByteOrder.LITTLE_ENDIAN);
            geometries.add(readShape(rec));
            pos = start + length;
        }
        return geometries;
    }

    /**
     * One record's content. The Z and M types (11, 13, 15, 18 / 21, 23, 25, 28) hold the same x/y
     * layout as their plain type, followed by z and m values, which are left out.
     */
    private Geometry readShape(ByteBuffer rec) {
        int type = rec.getInt(0);
        int plain = type == NULL ? NULL : (type % 10 == 1 ? POINT : type % 10 == 3 ? POLYLINE : type % 10 == 5 ? POLYGON : MULTIPOINT);
        switch (plain) {
            case POINT:
                return factory.createPoint(new Coordinate(rec.getDouble(4), rec.getDouble(12)));
            case MULTIPOINT: {
                int n = rec.getInt(36);
                Point[] points = new Point[n];
                for (int i = 0; i < n; i++) {
                    points[i] = factory.createPoint(new Coordinate(rec.getDouble(40 + 16 * i), rec.getDouble(48 + 16 * i)));
                }
                return factory.createMultiPoint(points);
            }
            case POLYLINE:
            case POLYGON: {
                int numParts = rec.getInt(36);
                int numPoints = rec.getInt(40);
                int[] parts = new int[numParts + 1];
                for (int i = 0; i < numParts; i++) {
                    parts[i] = rec.getInt(44 + 4 * i);
                }
                parts[numParts] = numPoints;
                int points = 44 + 4 * numParts;
                List<Coordinate[]> lines = new ArrayList<>();
                for (int p = 0; p < numParts; p++) {
                    Coordinate[] coords = new Coordinate[parts[p + 1] - parts[p]];
                    for (int i = 0; i < coords.length; i++) {
                        int at = points + 16 * (parts[p] + i);
                        coords[i] = new Coordinate(rec.getDouble(at), rec.getDouble(at + 8));
                    }
                    lines.add(coords);
                }
                return plain == POLYLINE ? lines(lines) : polygons(lines);
            }
            default:
                return null;
        }
    }

    private Geometry lines(List<Coordinate[]> lines) {
        LineString[] strings = new LineString[lines.size()];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = factory.createLineString(lines.get(i));
        }
        return factory.createMultiLineString(strings);
    }

    /**
     * Clockwise rings are outer rings; a counter-clockwise ring is a hole of the outer ring that
     * holds it (or an outer ring itself when none does).
     */
    private Geometry polygons(List<Coordinate[]> rings) {
        List<LinearRing> shells = new ArrayList<>();
        List<List<LinearRing>> holes = new ArrayList<>();
        List<LinearRing> loose = new ArrayList<>();
        for (Coordinate[] coords : rings) {
            if (coords.length < 4) {
                continue;
            }
            if (!coords[0].equals2D(coords[coords.length - 1])) {
                coords = Arrays.copyOf(coords, coords.length + 1);
                coords[coords.length - 1] = new Coordinate(coords[0]);
            }
            LinearRing ring = factory.createLinearRing(coords);
            if (CGAlgorithms.isCCW(coords)) {
                loose.add(ring);
            } else {
                shells.add(ring);
                holes.add(new ArrayList<LinearRing>());
            }
        }
        for (LinearRing hole : loose) {
            int owner = -1;
            for (int i = 0; i < shells.size() && owner < 0; i++) {
                if (factory.createPolygon(shells.get(i), null).contains(hole.getStartPoint())) {
                    owner = i;
                }
            }
            if (owner < 0) {
                shells.add(hole);
                holes.add(new ArrayList<LinearRing>());
            } else {
                holes.get(owner).add(hole);
            }
        }
        Polygon[] polygons = new Polygon[shells.size()];
        for (int i = 0; i < polygons.length; i++) {
            polygons[i] = factory.createPolygon(shells.get(i), holes.get(i).toArray(new LinearRing[0]));
        }
        return factory.createMultiPolygon(polygons);
    }

    private static final class Type implements SimpleFeatureType {

        private final List<String> names;

        Type(List<String> names) {
            this.names = names;
        }

        @Override
        public int indexOf(String name) {
            return names.indexOf(name);
        }
    }

    private static final class Feature implements SimpleFeature {

        private final Type type;
        private final Object[] values;

        Feature(Type type, Object[] values) {
            this.type = type;
            this.values = values;
        }

        @Override
        public SimpleFeatureType getFeatureType() {
            return type;
        }

        @Override
        public Object getAttribute(int index) {
            return values[index];
        }
    }
}
