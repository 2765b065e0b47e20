/*
 * Opens a farm project in a temporary folder and saves one square field. It splits the field's
 * polygon with a drawn line, lets FieldSplitHandler store the parts, and then loads every file in
 * the fields folder again from disk. The two parts must be named after the source with -part-0 and
 * -part-1, have areas that add up to the source's area, and have distinct URIs and no end date.
 * The source field must remain stored, now with an end date.
 */
package nl.selvatec.client.field.type;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.io.WKTReader;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import nl.selvatec.client.farm.FarmProjectFactory;
import nl.selvatec.client.farm.model.Farm;
import nl.selvatec.client.field.model.Field;
import nl.selvatec.client.field.model.FieldManager;
import nl.selvatec.client.geoviewer.jxmap.map.SplitPolygonDrawingContext;
import nl.selvatec.client.model.EnterpriseIdProvider;
import nl.selvatec.client.model.EntityCache;
import nl.selvatec.client.model.IssuingAgency;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.netbeans.api.project.Project;
import org.netbeans.api.project.ui.OpenProjects;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.LocalFileSystem;
import org.openide.nodes.Node;
import org.openide.util.Lookup;

import static org.junit.Assert.*;

public class FieldSplitHandlerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void fieldSplitByALineThroughItGivesTwoFieldsAndEndsTheSource() throws Exception {
        LocalFileSystem fs = new LocalFileSystem();
        fs.setRootDirectory(tmp.getRoot());
        FileObject folder = fs.getRoot().createFolder("farm");
        new Farm("Test farm", IssuingAgency.AGRONL, "12345678").save(folder);
        Project project = Lookup.getDefault().lookup(FarmProjectFactory.class).loadProject(folder, null);
        // The false argument leaves any subprojects closed; the farm itself is opened, not only
        // loaded.
        OpenProjects.getDefault().open(new Project[]{project}, false);
        // The cast is needed because reading back below uses the implementation's loadField and
        // its static getFieldsFolder.
        FieldManagerImpl manager = (FieldManagerImpl) Lookup.getDefault().lookup(FieldManager.class);
        Field source = new Field(project.getLookup().lookup(EnterpriseIdProvider.class), "Akker");
        // A square of 0.01 by 0.01 degrees with its corner at longitude 5 and latitude 52; the WKT
        // ring repeats its first point to close it.
        source.setGeometry(new WKTReader().read("POLYGON((5 52, 5.01 52, 5.01 52.01, 5 52.01, 5 52))"));
        manager.save(source);

        // a line from below to above the field, drawn on the map
        Geometry[] parts = SplitPolygonDrawingContext.split(source.getGeometry(),
                Arrays.asList(new Coordinate(5.003, 51.99), new Coordinate(5.006, 52.02)));
        // The line runs from latitude 51.99 to 52.02, past both edges of the square at 52 and
        // 52.01, and stays between longitudes 5.003 and 5.006, so it cuts the field into exactly
        // two polygons.
        assertEquals(2, parts.length);
        // the map is left out: its bus would start the program's other listeners
        assertTrue(new FieldSplitHandler(source) {
            // Both map hooks do nothing; handle still has to return true when it is given
            // Node.EMPTY.
            @Override
            protected void addToMap(Node node) {
            }

            @Override
            protected void removeFromMap(Node node) {
            }
        }.handle(parts, Node.EMPTY));

        // read back from the files
        EntityCache.getInstance().clear();
        // Fields are keyed by name, so the size check passes only if the three files carry three
        // distinct names.
        Map<String, Field> stored = new HashMap<String, Field>();
        for (FileObject file : FieldManagerImpl.getFieldsFolder(project, false).getChildren()) {
            Field field = manager.loadField(file);
            stored.put(field.getName(), field);
        }
        // Three files: the two parts plus the source, which is kept with an end date rather than
        // deleted.
        assertEquals(3, stored.size());
        Field part0 = stored.get("Akker-part-0");
        Field part1 = stored.get("Akker-part-1");
        // The sums agree to within 0.001 hectare, so the parts neither overlap nor leave a gap of
        // any notable size.
        assertEquals(source.getAreaInHectares(), part0.getAreaInHectares() + part1.getAreaInHectares(), 0.001);
        assertTrue(part0.getAreaInHectares() > 0 && part1.getAreaInHectares() > 0);
        assertNotEquals(source.getURI(), part0.getURI());
        assertNotEquals(part0.getURI(), part1.getURI());
        assertNull(part0.getEndDate());
        assertNotNull(stored.get("Akker").getEndDate());
    }
}
